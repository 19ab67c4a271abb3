package com.taltevo.android.router;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The screen of a route target whose screen this app doesn't hold: a tool bar with the
 * screen's title and nothing else. Each such activity extends it.
 */
public abstract class EmptyScreenActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_route_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(titleOf(this, getIntent().getExtras()));
    }

    /** The route's "displayName" where it gives one, else the screen's class name in words. */
    public static String titleOf(Object screen, Bundle extras) {
        String name = extras == null ? null : extras.getString("displayName");
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return screen.getClass().getSimpleName().replaceAll("(Activity|Fragment)$", "")
                .replaceAll("(?<=[a-z])(?=[A-Z])", " ");
    }
}
