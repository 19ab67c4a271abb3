/*
 * Keeps the current community as Gson JSON in the same "address_helper" preferences file as
 * AddressHelper, and tells every registered listener after each setCurrent, on the caller's
 * thread. wrap turns a server CommunityInfoDTO into the CommunityModel stored here, and
 * getCommunityId gives its id or null.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current community: kept in the preferences and announced to the listeners on change.
 */
public class CommunityHelper {

    public interface OnCommunityChangedListener {
        void onCommunityChanged();
    }

    /**
     * The key differs from AddressHelper's "current_address" because both helpers write to one
     * preferences file.
     */
    private static final String KEY_CURRENT = "current_community";
    /**
     * A copy-on-write list, so a listener can add or remove listeners while setCurrent is
     * notifying.
     */
    private static final List<OnCommunityChangedListener> listeners = new CopyOnWriteArrayList<>();

    private static SharedPreferences preferences() {
        return TaltevoApp.getContext().getSharedPreferences("address_helper", Context.MODE_PRIVATE);
    }

    public static CommunityModel getCurrent() {
        return GsonHelper.fromJson(preferences().getString(KEY_CURRENT, null), CommunityModel.class);
    }

    public static Long getCommunityId() {
        CommunityModel current = getCurrent();
        // Null when no community has been stored, so callers must handle a null id.
        return current == null ? null : current.getId();
    }

    public static void setCurrent(CommunityModel model) {
        // A null model removes the stored community; listeners run after the in-memory write, so
        // getCurrent already sees the change.
        preferences().edit().putString(KEY_CURRENT, model == null ? null : GsonHelper.toJson(model)).apply();
        for (OnCommunityChangedListener listener : listeners) {
            listener.onCommunityChanged();
        }
    }

    /**
     * Copies five fields and maps communityType to type; dto must not be null.
     */
    public static CommunityModel wrap(CommunityInfoDTO dto) {
        CommunityModel model = new CommunityModel();
        model.setId(dto.getId());
        model.setName(dto.getName());
        model.setType(dto.getCommunityType());
        model.setSiteFlag(dto.getSiteFlag());
        model.setApartmentFlag(dto.getApartmentFlag());
        return model;
    }

    public static void addOnCommunityChangedListener(OnCommunityChangedListener listener) {
        // Duplicate registrations are ignored, so each listener hears each change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener listener) {
        listeners.remove(listener);
    }
}
