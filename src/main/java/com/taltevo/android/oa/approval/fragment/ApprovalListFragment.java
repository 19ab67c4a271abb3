package com.taltevo.android.oa.approval.fragment;

import androidx.fragment.app.Fragment;

/** The approval home's first tab, the forms that can be submitted; the first commit has no more of it. */
public class ApprovalListFragment extends Fragment {
}
