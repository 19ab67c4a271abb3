package com.taltevo.android.oa.approval.fragment;

import androidx.fragment.app.Fragment;

/** The approval home's list of flow cases of one search type (its "searchType" argument). */
public class ApprovalTaskFragment extends Fragment {

    /** Reloads the list; the first commit has no list behind it yet. */
    public void onRefresh() {
    }
}
