/*
 * Keeps the current address as Gson JSON under one key of the "address_helper" preferences, and
 * tells every registered listener after each setCurrent, on the caller's thread. The listener list
 * is static, so a listener stays registered until it is removed.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current address: kept in the preferences and announced to the listeners on change.
 */
public class AddressHelper {

    public interface OnAddressChangedListener {
        void onAddressChanged();
    }

    private static final String KEY_CURRENT = "current_address";
    /**
     * A copy-on-write list lets a listener add or remove listeners while the loop in setCurrent is
     * running.
     */
    private static final List<OnAddressChangedListener> listeners = new CopyOnWriteArrayList<>();

    private static SharedPreferences preferences() {
        return TaltevoApp.getContext().getSharedPreferences("address_helper", Context.MODE_PRIVATE);
    }

    public static AddressModel getCurrent() {
        // Reads and parses the preferences on each call; nothing is cached in memory.
        return GsonHelper.fromJson(preferences().getString(KEY_CURRENT, null), AddressModel.class);
    }

    public static void setCurrent(AddressModel model) {
        // A null model writes null, which SharedPreferences treats as removing the key; apply
        // updates memory at once, so a listener that calls getCurrent sees the new value.
        preferences().edit().putString(KEY_CURRENT, model == null ? null : GsonHelper.toJson(model)).apply();
        for (OnAddressChangedListener listener : listeners) {
            listener.onAddressChanged();
        }
    }

    public static void addAddressListener(OnAddressChangedListener listener) {
        // Adding the same listener twice has no effect, so it is told only once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeAddressListener(OnAddressChangedListener listener) {
        listeners.remove(listener);
    }
}
