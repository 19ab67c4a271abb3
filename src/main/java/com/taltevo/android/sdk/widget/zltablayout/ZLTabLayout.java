/*
 * A Material TabLayout fed from a list of TabItems, with a three-callback listener. setTabItems
 * rebuilds every tab and stores each TabItem as its tab's tag, so callbacks can read the item back
 * from the tab. setOnTabListener replaces all selection listeners with one forwarding adapter.
 */
package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A tab bar built from TabItems, each tab at its item's position.
 */
public class ZLTabLayout extends TabLayout {

    public interface OnTabListener {
        void onTabSelected(TabLayout.Tab tab);

        void onTabUnselected(TabLayout.Tab tab);

        void onTabReselected(TabLayout.Tab tab);
    }

    public ZLTabLayout(Context context) {
        super(context);
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabItems(List<TabItem> items) {
        // Clearing first makes each call a full rebuild; a null list leaves the bar empty.
        removeAllTabs();
        if (items != null) {
            for (TabItem item : items) {
                // Inserts without selecting. An item's position must not exceed the number of tabs
                // added so far, so items should come in an order that keeps that true.
                addTab(newTab().setText(item.getName()).setTag(item), item.getPosition(), false);
            }
        }
    }

    public void setOnTabListener(final OnTabListener listener) {
        // Drops every selection listener already registered, so only the latest OnTabListener
        // hears events.
        clearOnTabSelectedListeners();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselected(tab);
            }
        });
    }
}
