package com.taltevo.android.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The screen of a route target fragment whose screen this app doesn't hold: hosted by
 * FragmentLaunch, it shows only its title. Each such fragment extends it.
 */
public abstract class EmptyScreenFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle(EmptyScreenActivity.titleOf(this, getArguments()));
    }
}
