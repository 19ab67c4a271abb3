/*
 * Builds the AppContext for a launchpad from global state. The launchpad type lives in one static
 * field that starts at 1. Every context gets the current community id, and only type 2 may also
 * get an organization id.
 */
package com.taltevo.android.app;

import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.user.AddressUserType;

/**
 * The context a launchpad shows: type 1 (community launchpad) the current community; type 2
 * (address launchpad) also the organization of the current address.
 */
public class ContextHelper {

    /**
     * Static and unsynchronized; it stays 1 until setCurrentLaunchpadType is called.
     */
    private static int sCurrentLaunchpadType = 1;

    public static void setCurrentLaunchpadType(int launchpadType) {
        sCurrentLaunchpadType = launchpadType;
    }

    public static int getCurrentLaunchpadType() {
        return sCurrentLaunchpadType;
    }

    public static AppContext getAppContext(int launchpadType) {
        AppContext context = new AppContext();
        context.setCommunityId(CommunityHelper.getCommunityId());
        // Example: type 2 with a current address of organization type gives community id plus that
        // address's id as organization id; type 1, no address, or any other address type gives the
        // community id alone.
        if (launchpadType == 2) {
            AddressModel address = AddressHelper.getCurrent();
            // equals is called on the enum's code, so an address with a null type simply fails the
            // test.
            if (address != null && AddressUserType.ORGANIZATION.getCode().equals(address.getType())) {
                context.setOrganizationId(address.getId());
            }
        }
        return context;
    }
}
