package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.taltevo.android.R;
import com.taltevo.android.card.SmartCardActivity;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;

import java.util.WeakHashMap;

/**
 * The main page of MainActivity: the launchpad of the current community as its page, a tab bar
 * whose re-tapped tab goes to the page's listener, and the e-card button that opens the smart card.
 */
public class StandardMainFragment extends Fragment {

    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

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
        tabs.setOnItemReselectedListener(new BottomNavigationView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                OnCurrentPageListener listener = mOnCurrentPageListeners.get(getCurrentPage());
                if (listener != null) {
                    listener.onCurrentPageClick();
                }
            }
        });
        if (getCurrentPage() == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.launchpad_container, CommunityLaunchpadFragment.newInstance(null)).commit();
        }
    }

    private Fragment getCurrentPage() {
        return getChildFragmentManager().findFragmentById(R.id.launchpad_container);
    }

    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        mOnCurrentPageListeners.put(fragment, listener);
    }

    /** The e-card shows as the current page asks. */
    public void updateECardVisibility(Fragment fragment, boolean visible) {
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
