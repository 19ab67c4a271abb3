/*
 * Checks which fixes MapHelper's locate hands to the caller's listener, with which locate type,
 * coordinates and address. setUp grants both location permissions, turns the network provider on
 * and builds a fresh MapHelper on the application. locate registers results::add and idles the
 * main looper; each test then feeds fixes through ShadowLocationManager, idles again and reads
 * what landed in results. The asserted types are 161 for a network fix, 61 for a last known GPS
 * fix and 66 for a network fix while offline; a failure must give some other type.
 */
package com.taltevo.android.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A screen locates through MapHelper (as the community picker does): fixes from Android's location service. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private Application app;
    private ShadowLocationManager locationManager;
    /**
     * Every LocationMsg handed to the listener, in arrival order, so tests can check the count as
     * well as the content.
     */
    private final List<LocationMsg> results = new ArrayList<>();
    private MapHelper mapHelper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The shadow lets tests switch providers, set last known fixes and push fixes as the
        // system would.
        locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        mapHelper = new MapHelper(app);
    }

    /**
     * Every fix gets an accuracy of 25 and the current time, so it carries the fields a real fix
     * has.
     */
    private static Location fix(String provider, double latitude, double longitude) {
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(25f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private void locate() {
        // Idling right after lets work that locate posts run, such as reporting a last known fix
        // at once.
        mapHelper.locate(results::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkFixReachesTheListenerWithItsAddress() {
        locate();
        Location fix = fix(LocationManager.NETWORK_PROVIDER, 22.5431, 114.0579);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "1 Shennan Road, Futian, Shenzhen");
        address.setLocality("Shenzhen");
        Bundle extras = new Bundle();
        // The address travels in the fix's extras under "address"; getAddress returns its first
        // address line.
        extras.putParcelable("address", address);
        fix.setExtras(extras);
        locationManager.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        LocationMsg msg = results.get(0);
        assertEquals(161, msg.getLocateType());
        assertEquals(22.5431, msg.getLatitude(), 1e-9);
        assertEquals(114.0579, msg.getLongitude(), 1e-9);
        assertEquals("1 Shennan Road, Futian, Shenzhen", msg.getAddress());

        // one fix per locate: a later fix is not handed on
        locationManager.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 22.6, 114.1));
        // Idled before counting, so a second delivery would already be in results.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }

    @Test
    public void lastKnownGpsFixIsReportedWithoutAddress() {
        // Set before locate, so this GPS fix is reported with no simulated fix at all.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 39.9, 116.4));
        locate();

        assertEquals(1, results.size());
        assertEquals(61, results.get(0).getLocateType());
        assertEquals(39.9, results.get(0).getLatitude(), 1e-9);
        assertNull(results.get(0).getAddress());
    }

    @Test
    public void networkFixWhileOfflineIsAnOfflineFix() {
        // Clearing the active network makes the device offline; the network fix then gets type 66
        // and no address.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        locate();
        locationManager.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 22.5, 114.0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(66, results.get(0).getLocateType());
        assertNull(results.get(0).getAddress());
    }

    @Test
    public void noProviderOnGivesAFailureTheCallerCanTellApart() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locate();

        assertEquals(1, results.size());
        int type = results.get(0).getLocateType();
        // The failure type is only asserted to differ from the three success types, which is what
        // a caller needs to tell it apart.
        assertTrue(type != 61 && type != 161 && type != 66);
    }

    @Test
    public void noFixReachesAStoppedScreen() {
        locate();
        // onStop ends the locate, so the fix simulated after it must not reach the listener.
        mapHelper.onStop();
        locationManager.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 22.5, 114.0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(results.isEmpty());
    }
}
