package com.taltevo.android.vendor.modual.newsfeed;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class NewsInDetailActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, String newsToken) {
        Bundle bundle = new Bundle();
        bundle.putString("newsToken", newsToken);
        Router.startActivity(context, NewsInDetailActivity.class, bundle);
    }
}
