package com.taltevo.android.vendor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserConfigAfterStartupRequest;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * The launcher: a tool bar over StandardMainFragment, which hosts the launchpad. With nobody logged on it opens
 * LogonActivity first. For the logged-on user (at once, or back from the logon) it requests the user's config, and
 * shows the launchpad once an address is current: when none is, after the address sync has made one current. When
 * another user logs on over it (the previous one logged off), it starts again for that user, whose address sync
 * replaces the previous user's current address and community.
 */
public class MainActivity extends AppCompatActivity implements AddressHelper.OnAddressChangedListener {

    private StandardMainFragment mMainFragment;
    /** The user that the start ran for; null before it has. */
    private Long mStartedUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mMainFragment = (StandardMainFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (!LogonHelper.isLoggedIn()) {
            LogonActivity.actionActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Long uid = LocalPreferences.getUid(this);
        if (!uid.equals(mStartedUid) && LogonHelper.isLoggedIn()) {
            boolean anotherUser = mStartedUid != null;
            mStartedUid = uid;
            RestRequestManager.addRequest(new GetUserConfigAfterStartupRequest(this).call(), this);
            if (anotherUser) {
                CommunityHelper.setCurrent(null);
                AddressHelper.setCurrent(null);
            }
            if (AddressHelper.getCurrent() == null) {
                AddressHelper.addAddressListener(this);
                DataSync.startService(this, 2);
            } else {
                onAddressChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        AddressHelper.removeAddressListener(this);
        super.onDestroy();
    }

    @Override
    public void onAddressChanged() {
        AddressHelper.removeAddressListener(this);
        if (mMainFragment == null) {
            mMainFragment = new StandardMainFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mMainFragment).commitNow();
        }
    }

    public StandardMainFragment getMainFragment() {
        return mMainFragment;
    }

    /** The launchpad draws its own title bar. */
    public void hideToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
