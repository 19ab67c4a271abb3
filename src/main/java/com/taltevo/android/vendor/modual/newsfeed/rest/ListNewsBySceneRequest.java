package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.news.ListNewsRestResponse;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

/**
 * Fetches the news of the scene and replaces the cached list kept under the api key and the
 * request's tag.
 */
public class ListNewsBySceneRequest extends RestRequestBase {

    private int mPreviousCacheCount;

    public ListNewsBySceneRequest(Context context, ListNewsBySceneCommand command) {
        super(context, command);
        setApi("/ui/news/listNewsByScene");
        setResponseClazz(ListNewsRestResponse.class);
    }

    /** How many news the cache held before this request's result replaced them. */
    public int getPreviousCacheCount() {
        return mPreviousCacheCount;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListNewsRestResponse response = (ListNewsRestResponse) getRestResponse();
        mPreviousCacheCount = NewsCache.getNewsCountByApiKey(getContext(), getApiKey(), getTag());
        if (response.getResponse() != null) {
            NewsCache.update(getContext(), getApiKey(), getTag(), response.getResponse().getNewsList());
        }
    }
}
