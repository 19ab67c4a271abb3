package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.router.EmptyScreenActivity;

/** The search screen (route search/main); this app holds no more of it than its start. */
public class SearchActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
