/*
 * Drives QrAccessFragment, hosted in a bare FragmentActivity, against AccessStandIn's server. The
 * test waits until the ViewPager holds two pages and checks the first page's name and QR image. It
 * then picks a floor on the second page's floor row and checks both the stored authStorey on the
 * server row and the updated label. setUp caches a user profile first, because the keys are kept
 * per user, and tearDown stops the server that each test started.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.await;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The QR tab: one code per key of the stand-in, and the elevator floor picked for a lingling key. */
@RunWith(RobolectricTestRunner.class)
public class QrAccessFragmentTest {
    private AccessStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new AccessStandIn();
        // The profile that logon caches: the QR keys are kept for this user.
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), GsonHelper.fromJson("{\"id\":1,\"nickName\":\"Li Lei\"}", UserInfo.class));
    }

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void showsAQrPerKeyAndStoresTheLinglingFloor() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_LINGLING, 0)).commitNow();
        ViewPager gallery = host.findViewById(R.id.gallery);
        // The adapter is filled asynchronously from the server, so its page count is polled rather
        // than read once.
        await(() -> gallery.getAdapter().getCount() == 2);
        // Idling the main looper lets the ViewPager create and lay out its pages after the adapter
        // change, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup zuolin = (ViewGroup) gallery.getChildAt(0);
        assertEquals("East Gate", ((TextView) zuolin.getChildAt(0)).getText().toString());
        assertNotNull(((ImageView) zuolin.findViewById(R.id.qr_iv)).getDrawable());

        gallery.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The floor row is the third child of the second page, and its first child is the label
        // that shows the chosen floor.
        ViewGroup floor = (ViewGroup) ((ViewGroup) gallery.getChildAt(1)).getChildAt(2);
        assertEquals("呼梯楼层：1楼", ((TextView) floor.getChildAt(0)).getText().toString());

        tap(floor);
        ListView floors = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Clicks position 2 of the dialog's list; the assertions below tie that choice to
        // authStorey 6 on the key row with id 2 and to the 6楼 label.
        floors.performItemClick(floors.getChildAt(2), 2, 2);
        // The floor is saved through the server asynchronously, so the test waits for the key row
        // with id 2 to gain authStorey before reading it.
        await(() -> standIn.rows("doorAuths", "id", 2).get(0).has("authStorey"));
        assertEquals(6, standIn.rows("doorAuths", "id", 2).get(0).get("authStorey").getAsInt());
        assertEquals("呼梯楼层：6楼", ((TextView) floor.getChildAt(0)).getText().toString());
    }
}
