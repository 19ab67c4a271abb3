/*
 * Builds a ListView over mData in code, then fetches the user's door authorizations once, in a
 * single request of up to 100 rows. The adapter holds the same list object as mData. The callback
 * refills that list in place and notifies the adapter. No further page is requested afterwards.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.AuthorizerecordAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAuthRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAuthDTO;
import com.taltevo.rest.aclink.ListDoorAuthCommand;
import com.taltevo.rest.aclink.ListDoorAuthRestResponse;

import java.util.ArrayList;

/**
 * The authorizations the user has granted.
 */
public class AuthorizerecordActivity extends BaseFragmentActivity {
    private final ArrayList<DoorAuthDTO> mData = new ArrayList<>();

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AuthorizerecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("授权记录");
        ListView listView = new ListView(this);
        final AuthorizerecordAdapter adapter = new AuthorizerecordAdapter(this, mData);
        listView.setAdapter(adapter);
        setContentView(listView);
        ListDoorAuthCommand cmd = new ListDoorAuthCommand();
        cmd.setPageSize(100);
        ListDoorAuthRequest request = new ListDoorAuthRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ListDoorAuthRestResponse resp = (ListDoorAuthRestResponse) response;
                // A reply without a body or a list leaves the current rows as they are, which is
                // empty on first load.
                if (resp.getResponse() != null && resp.getResponse().getDtos() != null) {
                    // clear then addAll keeps the list object the adapter reads, instead of
                    // assigning a new one the adapter would not see.
                    mData.clear();
                    mData.addAll(resp.getResponse().getDtos());
                    adapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // The list is left as it was.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }
}
