package com.taltevo.android.oa.approval.fragment;

import com.taltevo.rest.flow.FlowCaseSearchType;

/** The approval home's "to approve" tab: the user's to-do flow cases. */
public class MyApprovalTaskFragment extends ApprovalTaskFragment {

    public Byte getSearchType() {
        return FlowCaseSearchType.TODO_LIST.getCode();
    }
}
