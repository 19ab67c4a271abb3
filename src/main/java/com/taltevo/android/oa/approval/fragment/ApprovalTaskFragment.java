/*
 * Lists the flow cases found by a search request built from the fragment arguments. onViewCreated
 * calls onRefresh, which builds the search command and sends it, and onRestComplete fills the
 * title adapter and the parallel mFlowCases list in the same order. Each row shows the case title
 * on its first line and the applier name and status text on its second, read by position from
 * mFlowCases. A tapped row opens the workflow detail route with the case id and module id.
 */
package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.rest.SearchFlowCasesRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The flow cases of the "searchType" argument (e.g. those the user applied for) in the module and organization of
 * the arguments; a tap opens the case.
 */
public class ApprovalTaskFragment extends BaseFragment implements RestCallback {

    protected View mHeader;
    private final List<FlowCaseDTO> mFlowCases = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_list, container, false);
        mHeader = view.findViewById(R.id.layout_header);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        TextView empty = (TextView) view.findViewById(R.id.tv_empty);
        // The hint text comes from the arguments and shows through the empty view whenever the
        // adapter holds no rows.
        empty.setText(getArguments() == null ? null : getArguments().getString("emptyHint"));
        listView.setEmptyView(empty);
        // The adapter holds only titles, which go to text1; getView fills text2 from mFlowCases at
        // the same position, which works because both lists are filled together.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text2)).setText(mFlowCases.get(position).getApplierName()
                        + "  " + mFlowCases.get(position).getStatusText());
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Router.open(new Route.Builder(getActivity()).path("zl://workflow/detail")
                        .withParam("flowCaseId", mFlowCases.get(position).getId())
                        .withParam("moduleId", getArguments().getLong("moduleId", 52000L)).build());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRefresh();
    }

    public Byte getSearchType() {
        // With no searchType argument, getByte gives 0.
        return getArguments().getByte("searchType");
    }

    public void onRefresh() {
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        cmd.setFlowCaseSearchType(getSearchType());
        // Defaults to 52000 when the argument is absent, the same default the click handler passes
        // to the detail route.
        cmd.setModuleId(getArguments().getLong("moduleId", 52000L));
        // An organizationId argument that is absent, 0 or negative falls back to the workbench
        // organization: 0 sends WorkbenchHelper.getOrgId(), which is null when no work address
        // exists.
        long organizationId = getArguments().getLong("organizationId", 0L);
        cmd.setOrganizationId(organizationId > 0 ? organizationId : WorkbenchHelper.getOrgId());
        SearchFlowCasesRequest request = new SearchFlowCasesRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<FlowCaseDTO> flowCases = ((SearchFlowCasesRestResponse) response).getResponse();
        // Cleared before refilling, so a refresh replaces the rows; a null list leaves the list
        // empty and the empty hint showing.
        mFlowCases.clear();
        mAdapter.clear();
        if (flowCases != null) {
            mFlowCases.addAll(flowCases);
            for (FlowCaseDTO flowCase : flowCases) {
                mAdapter.add(flowCase.getTitle());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error is not handled here; rows from an earlier reply stay.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
