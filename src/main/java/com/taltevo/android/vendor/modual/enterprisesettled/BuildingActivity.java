/*
 * Lists lease building names. load asks the handler for the buildings of the route's community and
 * category, and names pulls each building's name, in response order, for the base list.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.LeaseBuildingDTO;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

/** Route target of the lease module: the buildings of the route's community (lease project) and category. */
public class BuildingActivity extends EnterpriseSettledListActivity {

    @Override
    protected void load() {
        // A missing communityId extra is sent as null instead of 0. A missing categoryId falls
        // back to 0.
        Long communityId = getIntent().hasExtra("communityId") ? getIntent().getLongExtra("communityId", 0) : null;
        mHandler.listBuildings(communityId, null, getIntent().getLongExtra("categoryId", 0));
    }

    @Override
    protected List<String> names(RestResponseBase response) {
        List<String> names = new ArrayList<>();
        for (LeaseBuildingDTO building : ((ListLeaseBuildingsRestResponse) response).getResponse().getBuildings()) {
            names.add(building.getName());
        }
        return names;
    }
}
