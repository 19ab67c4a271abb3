/*
 * Shows the launchpad's news-flash widget, a short list of news read from a local cache and
 * refreshed over the network. bindView reads the widget's instance config, sends a list request
 * whose results land in the news cache, and starts a CursorLoader that queries that cache by api
 * key and tag into NewsFlashAdapter. A ChangeNotifier restarts the loader whenever the news cache
 * URI changes, so new network results reach the list through the cache rather than through the
 * REST callback. newView must run before bindView, which uses the list view it inflates, and
 * onDestroy unregisters the observer and destroys the loader.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashAdapter;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.NewsFlash;
import com.taltevo.rest.news.BriefNewsDTO;
import com.taltevo.rest.news.ListNewsResponse;
import com.taltevo.rest.news.ListNewsRestResponse;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

import java.util.List;

public class NewsFlashView extends LaunchPadBaseView implements
		ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>, RestCallback {
	@SuppressWarnings("unused")
	private static final String TAG = NewsFlashView.class.getSimpleName();
	private FragmentActivity mContext;
	private ChangeNotifier mObserver;
	/**
	 * 加载器的key
	 */
	private final int LOADER = hashCode();
	private LinearLayout mView;
	private ListView mListView;
	private NewsFlashAdapter mAdapter;
	private ListNewsBySceneRequest mRequest;
	/**
	 * Used both as the request tag in updateData and as the tag column filter in onCreateLoader,
	 * so the two must stay equal.
	 */
	private String mCacheTag = Widget.NEWS_FLASH.getCode();

	private TextView mTvMore;
	private Long mCategoryId;
	/**
	 * Upper bound on how many items are shown, whatever the config asks for.
	 */
	private static final int LIMIT_COUNT = 5;
	/**
	 * Stays 0 when the config cannot be read, which makes bindView hide the widget.
	 */
	private int mNewsSize;
	/**
	 * Null until bindView sets it; updateData and apiKey both read it, so they must run after
	 * that.
	 */
	private Integer mPageSize;


	/**
	 * Keeps the FragmentActivity because its support LoaderManager drives the cache query.
	 */
	public NewsFlashView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
		super(context, handler, requestHandler);
		mContext = context;
	}

	@Override
	public View newView() {
		mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_newsflash, null);
		mListView = (ListView) mView.findViewById(R.id.list);
		mTvMore = (TextView) mView.findViewById(R.id.tv_more);
		// Opens the full news-flash list filtered by the same category as this widget.
		mTvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Route route = new Route.Builder(mContext)
						.path("zl://park-service/newsflash")
						.withParam("categoryId", mCategoryId)
						.build();
				Router.open(route);
			}
		});
		// Starts hidden; onLoadFinished shows it only when more rows are cached than are
		// displayed.
		mTvMore.setVisibility(View.GONE);
		return mView;
	}

	@Override
	public void bindView() {
		//设置ListView适配器
		mAdapter = new NewsFlashAdapter(mContext, mListView);
		mListView.setAdapter(mAdapter);
		//ListView点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's items are cast to News, and its newsToken opens the detail screen.
				News news = (News) mListView.getItemAtPosition(position);
				NewsInDetailActivity.actionActivity(mContext, news.newsToken);
			}
		});
		//初始化ContentListener，注册的uri发生改变时，会回调onContentDirty方法
		mObserver = new ChangeNotifier(mContext, new Uri[]{CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, CacheProvider.CacheUri.CONTENT_NEWS_CACHE}, this);
		//注册ContentObserver
		mObserver.register();
		//读取配置并加载数据
		NewsFlash data = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), NewsFlash.class);
		if (data != null) {
			mCategoryId = data.getCategoryId() != null ? Long.valueOf(data.getCategoryId().intValue()) : null;
			mNewsSize = data.getNewsSize() == null ? NewsFlashView.LIMIT_COUNT : data.getNewsSize().intValue();
		}
		if (mNewsSize == 0) {
			hide();
		}else {
			if (mNewsSize > NewsFlashView.LIMIT_COUNT) {
				mNewsSize = NewsFlashView.LIMIT_COUNT;
			}
			// Asks for one more item than shown when the cap is reached, e.g. size 5 gives page
			// size 6 and size 3 gives 5, so the cache can hold more rows than the list shows and
			// the more link can appear.
			mPageSize = mNewsSize == NewsFlashView.LIMIT_COUNT ? NewsFlashView.LIMIT_COUNT + 1 : NewsFlashView.LIMIT_COUNT;
			updateData();
		}
		//初始化加载器
		Loader<Cursor> loader = mContext.getSupportLoaderManager().getLoader(LOADER);
		if (loader == null) {
			mContext.getSupportLoaderManager().initLoader(LOADER, null, this);
		} else {
			mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
		}
	}


	/**
	 * 更新数据（网络请求快讯列表）
	 */
	@Override
	public void updateData() {
		super.updateData();
		//构建请求命令
		ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
		cmd.setPageAnchor(null);
		cmd.setPageSize(mPageSize);
		cmd.setCategoryId(mCategoryId);
		cmd.setSceneToken(SceneHelper.getToken());
		//取消请求
		cancelUpdateData();
		//构造请求
		mRequest = new ListNewsBySceneRequest(mContext, cmd);
		mRequest.setTag(mCacheTag);
		mRequest.setRestCallback(this);
		mRequestHandler.call(mRequest.call());
	}

	/**
	 * 取消更新数据（取消网络请求）
	 */
	@Override
	public void cancelUpdateData() {
		// 取消上次请求
		if (null != mRequest) {
			// The callback is cleared before cancelling so a late reply cannot reach this view.
			mRequest.setRestCallback(null);
			mRequest.cancel();
			mRequest = null;
		}
		super.cancelUpdateData();
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		ListNewsResponse listNewsResponse = (ListNewsResponse) ((ListNewsRestResponse)response).getResponse();
		List<BriefNewsDTO> dtos = listNewsResponse.getNewsList();
		// The empty status is set only when nothing was cached before and the reply is also empty;
		// otherwise the cache change drives onLoadFinished.
		if (((ListNewsBySceneRequest) request).getPreviousCacheCount() == 0 && (dtos == null || dtos.size() == 0)) {
			updateStatus(4);
		}
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
		// Shows the error status only when the list has nothing to show, so cached items stay
		// visible after a failed refresh.
		if (mAdapter == null || mAdapter.isEmpty()) {
			updateStatus(3);
		}
		return true;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
			case QUIT:
				// Handles a quit request the same way as an error.
				if (mAdapter == null || mAdapter.isEmpty()) {
					updateStatus(3);
				}
				break;
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Selects only rows cached for this widget's request parameters and tag.
		String where = "api_key = '" + apiKey()
				+"'" + " AND " + "tag = '" + mCacheTag + "'";
		// top_flag DESC puts flagged items first, and LIMIT caps the cursor at the number shown.
		String order = "top_flag DESC LIMIT " + mNewsSize;
		return  new CursorLoader(mContext, CacheProvider.CacheUri.CONTENT_NEWS_CACHE, NewsCache.PROJECTION, where, null, order);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		if (mAdapter != null) {
			if (data != null && data.getCount() > 0) {
				updateStatus(2);
				// Counts all cached rows for the key, not just the limited cursor; with size 5 and
				// 6 cached rows the more link is shown.
				int newsCount = NewsCache.getNewsCountByApiKey(mContext,apiKey(),mCacheTag);
				if (newsCount > mNewsSize) {
					mTvMore.setVisibility(View.VISIBLE);
				}else {
					mTvMore.setVisibility(View.GONE);
				}
			}else {
				updateStatus(4);
			}
			// Swaps the cursor even when it is empty, so stale rows are cleared.
			mAdapter.changeCursor(data);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if (mAdapter != null) {
			mAdapter.changeCursor(null);
		}
	}

	@Override
	public void onContentDirty(Uri uri) {
		// Changes to the launchpad-items URI are ignored here; only news cache changes reload the
		// list.
		if (!mContext.isFinishing() && uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE) {
			//快讯缓存变化后重新加载
			if (!mContext.isFinishing()) {
				mContext.getSupportLoaderManager().restartLoader(LOADER, null, this);
			}
		}
	}

	/**
	 * 当销毁该View时调用
	 */
	@Override
	public void onDestroy() {
		//一定要注意，反注册系统监听器，否则会造成内存泄漏。
		if (mObserver != null) {
			mObserver.unregister();
		}
		// The loader is keyed by this instance's hashCode, so only this widget's loader is
		// destroyed.
		mContext.getSupportLoaderManager().destroyLoader(LOADER);
		mView = null;
		super.onDestroy();
	}
	/**
	 * 根据接口返回apikey,用于查询指定缓存
	 */
	private String apiKey() {
		//构建请求命令
		ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		cmd.setCategoryId(mCategoryId);
		cmd.setPageSize(mPageSize);
		String apiKey = new ListNewsBySceneRequest(mContext, cmd).getApiKey();
		return apiKey;
	}
}
