/*
 * Lists the approvals returned by a list request built from the fragment arguments. onCreateView
 * sets up a ListView with a string adapter of approval names, and onViewCreated builds the command
 * and sends the request. onRestComplete refills both the name adapter and the parallel mApprovals
 * list, so a row position indexes the matching approval. A tapped row opens the create route with
 * that approval's id.
 */
package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.approval.rest.ListGeneralApprovalRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralApprovalDTO;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;
import com.taltevo.rest.general_approval.ListGeneralApprovalRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval forms the organization offers (owner, module and status from the arguments); a tap opens the form.
 */
public class ApprovalListFragment extends BaseFragment implements RestCallback {

    /**
     * Kept in the same order as the adapter's names; the click handler relies on this to map a row
     * position to an approval id.
     */
    private final List<GeneralApprovalDTO> mApprovals = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Router.open(new Route.Builder(getActivity()).path("zl://approval/create")
                        .withParam("approvalId", mApprovals.get(position).getId()).build());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty bundle, so every field below takes its default: 0 for
        // the owner id and the status, null for the strings, and 52000 for the module id.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(args.getLong("ownerId"));
        cmd.setOwnerType(args.getString("ownerType"));
        cmd.setModuleId(args.getLong("moduleId", 52000L));
        cmd.setModuleType(args.getString("moduleType"));
        cmd.setStatus(args.getByte("status"));
        ListGeneralApprovalRequest request = new ListGeneralApprovalRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<GeneralApprovalDTO> approvals = ((ListGeneralApprovalRestResponse) response).getResponse();
        // Both lists are cleared before refilling, so a repeated reply replaces the rows instead
        // of adding to them; a null list leaves them empty.
        mApprovals.clear();
        mAdapter.clear();
        if (approvals != null) {
            mApprovals.addAll(approvals);
            for (GeneralApprovalDTO approval : approvals) {
                mAdapter.add(approval.getApprovalName());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error is not handled here; the list keeps its previous rows.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
