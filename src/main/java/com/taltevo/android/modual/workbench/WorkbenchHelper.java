/*
 * Resolves which work address the workbench acts for. setCurrent stores the pick as JSON in a
 * private preferences file. getCurrent reads the pick back and matches it by id against the cached
 * valid work addresses, so a stored pick that is no longer valid falls back to the first cached
 * one. getOrgId and getCompanyName take their values from getCurrent and return null when no
 * address is available.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * The organization of the workbench: the work address the user picked, kept in the preferences,
 * else the first work address in the cache.
 */
public class WorkbenchHelper {

    private static final String KEY_CURRENT = "current_organization";

    private static SharedPreferences preferences() {
        return TaltevoApp.getContext().getSharedPreferences("workbench_helper", Context.MODE_PRIVATE);
    }

    public static AddressModel getCurrent() {
        AddressModel current = GsonHelper.fromJson(preferences().getString(KEY_CURRENT, null), AddressModel.class);
        List<AddressModel> addresses = AddressCache.getSupportWorkBenchValidAddresses(TaltevoApp.getContext());
        if (current != null) {
            for (AddressModel address : addresses) {
                Object id = address.getId();
                // The entry from the cache is returned rather than the stored copy, so fields
                // changed since the pick show up.
                if (id != null && id.equals(current.getId())) {
                    return address;
                }
            }
        }
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    public static void setCurrent(AddressModel model) {
        preferences().edit().putString(KEY_CURRENT, model == null ? null : GsonHelper.toJson(model)).apply();
    }

    public static Long getOrgId() {
        AddressModel current = getCurrent();
        return current == null ? null : current.getId();
    }

    public static String getCompanyName() {
        AddressModel current = getCurrent();
        return current == null ? null : current.getDisplayName();
    }
}
