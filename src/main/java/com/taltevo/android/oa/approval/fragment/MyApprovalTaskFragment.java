/*
 * Lists the user's approval cases, to-do or done, as chosen in a radio header. A check change
 * stores the chosen search code and calls onRefresh; getSearchType returns the stored code.
 */
package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.rest.flow.FlowCaseSearchType;

/**
 * The cases the user approves: the to-do ones (their count from the "todoSignal" argument) or the done ones.
 */
public class MyApprovalTaskFragment extends ApprovalTaskFragment {

    /**
     * Starts at the to-do code, so getSearchType reports to-do until the header changes.
     */
    private byte mSearchType = FlowCaseSearchType.TODO_LIST.getCode();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeader.setVisibility(View.VISIBLE);
        RadioButton todo = (RadioButton) view.findViewById(R.id.rb_todo);
        todo.setText(getString(R.string.approval_todo, getArguments().getInt("todoSignal")));
        ((RadioGroup) mHeader).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, selects to-do.
                mSearchType = checkedId == R.id.rb_done ? FlowCaseSearchType.DONE_LIST.getCode()
                        : FlowCaseSearchType.TODO_LIST.getCode();
                onRefresh();
            }
        });
        return view;
    }

    @Override
    public Byte getSearchType() {
        return mSearchType;
    }
}
