package com.taltevo.android.vendor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;

/** The launcher: a tool bar over StandardMainFragment, which hosts the launchpad. */
public class MainActivity extends AppCompatActivity {

    private StandardMainFragment mMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mMainFragment = (StandardMainFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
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
