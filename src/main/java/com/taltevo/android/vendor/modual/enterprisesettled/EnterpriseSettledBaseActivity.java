/*
 * Lists lease project names. load asks for every lease project in the app's namespace for the
 * route's category, and names pulls each project's name, in response order, for the base list.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsRestResponse;

import java.util.ArrayList;
import java.util.List;

/** Route target of the lease module: the lease projects of the route's category. */
public class EnterpriseSettledBaseActivity extends EnterpriseSettledListActivity {

    @Override
    protected void load() {
        // The namespace comes from the app's base config. The four nulls leave those filters
        // unset, and a missing categoryId extra becomes 0.
        mHandler.listAllLeaseProjects(TaltevoApp.getBaseConfig().getNamespace(), null, null, null, null,
                getIntent().getLongExtra("categoryId", 0));
    }

    @Override
    protected List<String> names(RestResponseBase response) {
        List<String> names = new ArrayList<>();
        for (LeaseProjectDTO project : ((ListLeaseProjectsRestResponse) response).getResponse().getLeaseProjects()) {
            names.add(project.getName());
        }
        return names;
    }
}
