package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthByEmailActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The address screens, logged on as Li Lei, who has family 500 and company 700 on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    private StubServer server;
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        Preferences.logonSuccess(app, "session-li-lei", server.getHostPort(), null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the address sync that DataSync.startService(ctx, 2) asked for. */
    private void runStartedSync() throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DataSync.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(DataSync.class, intent).create().startCommand(0, 1);
        await(() -> AddressCache.getAll(app).size() == 2);
    }

    private <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void familyDetailShowsTheMembersAndLeavingRemovesTheFamily() throws Exception {
        DataSync.startService(app, 2);
        runStartedSync();
        FamilyAddressDetailActivity.actionActivity(host, 500);
        FamilyAddressDetailActivity detail = startNext(host, FamilyAddressDetailActivity.class);
        TextView count = detail.findViewById(R.id.tv_member_count);
        await(() -> "2人".contentEquals(count.getText()));
        assertEquals("Building 1-101", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Garden Park", ((TextView) detail.findViewById(R.id.tv_family_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.avatar_member_1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.avatar_member_2).getVisibility());

        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirmLatestDialog();
        await(() -> AddressCache.getAddressById(app, 500) == null);
        assertFalse(server.state().findAll("familyMembers", "familyId", 500).stream()
                .anyMatch(member -> member.get("memberUid").getAsLong() == 1));
        assertNull(AddressCache.getAddressById(app, 500));
    }

    @Test
    public void addAddressByTypeOffersWhatTheNamespaceHoldsAndClosesWhenTheAuthIsDone() {
        app.getSharedPreferences("shared_preference_manager", 0).edit()
                .putString("key_namespace_community_type", NamespaceCommunityType.COMMUNITY_COMMERCIAL.getCode()).commit();
        AddAddressByTypeActivity.actionActivity(host);
        AddAddressByTypeActivity screen = startNext(host, AddAddressByTypeActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_add_apartment).getVisibility());
        screen.findViewById(R.id.btn_add_company).performClick();
        assertEquals(EnterpriseAuthByEmailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new EnterpriseAuthFinishEvent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLeaveTheServerRefusesKeepsTheFamily() throws Exception {
        DataSync.startService(app, 2);
        runStartedSync();
        server.state().table("familyMembers").removeIf(member -> member.get("memberUid").getAsLong() == 1);
        FamilyAddressDetailActivity.actionActivity(host, 500);
        FamilyAddressDetailActivity detail = startNext(host, FamilyAddressDetailActivity.class);
        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirmLatestDialog();
        // Both the member list and the leave are refused, each with the server's reason.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("not a member of this family", ShadowToast.getTextOfLatestToast());
        assertTrue(AddressCache.getAddressById(app, 500) != null);
        assertFalse(detail.isFinishing());
    }
}
