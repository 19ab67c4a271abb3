/*
 * Shows one launchpad at a time in the launchpad container through the child FragmentManager and
 * swaps it when a tab is selected. The shown page is always looked up from the container and never
 * kept in a field. Pages register listeners for re-taps of their tab. Nested child fragments are
 * watched so that the lucency launchpad inside the opaque one gets taps on its parent's tool bar.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The main page of MainActivity: a tab bar of the community launchpad and the address launchpad (the opaque one, which
 * embeds the lucency one; its title opens the address switch), whose re-tapped tab goes to the shown page's listener
 * (or its embedded launchpad's), and the e-card button that opens the smart card.
 */
public class StandardMainFragment extends Fragment {

    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

    /**
     * Keys are held weakly, so a page that goes away drops out without an unregister call.
     * Registering the same fragment again replaces its listener.
     */
    private final WeakHashMap<Fragment, OnCurrentPageListener> mOnCurrentPageListeners = new WeakHashMap<>();
    private View mECard;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mECard = view.findViewById(R.id.e_card);
        mECard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartCardActivity.actionActivity(getContext());
            }
        });
        BottomNavigationView tabs = (BottomNavigationView) view.findViewById(R.id.main_tabs);
        tabs.setOnItemSelectedListener(new BottomNavigationView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showPage(item.getItemId());
                return true;
            }
        });
        tabs.setOnItemReselectedListener(new BottomNavigationView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                Fragment page = getCurrentPage();
                for (Map.Entry<Fragment, OnCurrentPageListener> entry : mOnCurrentPageListeners.entrySet()) {
                    // Matches the shown page and any registered fragment directly inside it, so a
                    // re-tap on the address tab also reaches the embedded lucency launchpad's
                    // listener.
                    if (entry.getKey() == page || entry.getKey().getParentFragment() == page) {
                        entry.getValue().onCurrentPageClick();
                    }
                }
            }
        });
        // The true flag makes the callbacks recursive. That is needed to see the lucency launchpad
        // created in the opaque launchpad's own child manager.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull final Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof LucencyNavigatorLaunchpadFragment && f.getParentFragment() instanceof OpaqueNavigatorLaunchpadFragment) {
                    // By now the parent's view exists, and its tool bar click is rerouted to the
                    // child.
                    f.getParentFragment().getView().findViewById(R.id.tool_bar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((LucencyNavigatorLaunchpadFragment) f).onClick();
                        }
                    });
                }
            }
        }, true);
        // After recreation the child manager restores the last page into the container, so a page
        // is built only when none is there. The selected tab then picks which page.
        if (getCurrentPage() == null) {
            showPage(tabs.getSelectedItemId());
        }
    }

    /** The tab's launchpad, shown (and so current) in place of the other. */
    private void showPage(int tabId) {
        // Community is the default for every tab id other than the address tab. For
        // main_tab_address an OpaqueNavigatorLaunchpadFragment is built instead, with layoutId 0
        // and the address tab title.
        Fragment page = CommunityLaunchpadFragment.newInstance(null);
        if (tabId == R.id.main_tab_address) {
            Bundle args = new Bundle();
            args.putLong("layoutId", 0L);
            args.putString(BaseFragmentActivity.KEY_DISPLAY_NAME, getString(R.string.launchpad_tab_address));
            page = Fragment.instantiate(getContext(), OpaqueNavigatorLaunchpadFragment.class.getName(), args);
        }
        page.setUserVisibleHint(true);
        // replace removes the page already in the container, so only one launchpad is held there
        // at a time.
        getChildFragmentManager().beginTransaction().replace(R.id.launchpad_container, page).commit();
    }

    private Fragment getCurrentPage() {
        return getChildFragmentManager().findFragmentById(R.id.launchpad_container);
    }

    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        mOnCurrentPageListeners.put(fragment, listener);
    }

    /** The e-card shows as the current page asks. */
    public void updateECardVisibility(Fragment fragment, boolean visible) {
        // Only the shown page may change the e-card, so a page being replaced can't hide it for
        // the next one. Before onViewCreated, mECard is null and the call is ignored.
        if (mECard != null && fragment == getCurrentPage()) {
            mECard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The e-card fades while the page scrolls. */
    public void updateECardAlpha(boolean scrolling) {
        if (mECard != null) {
            mECard.setAlpha(scrolling ? 0.5f : 1f);
        }
    }
}
