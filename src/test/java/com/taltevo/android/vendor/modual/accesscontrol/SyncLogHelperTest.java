/*
 * Checks how SyncLogHelper routes door-open logs, using Robolectric's ConnectivityManager shadow
 * and AccessStandIn's server. With no active network, syncLog stores each log in AclinklogCache.
 * syncLogFromDb then sends the stored logs and empties the cache, and once the network is back,
 * syncLog sends straight to the server. A second test makes /aclink/createAclinkLog fail with a
 * 500 and checks that the log lands in the cache. The AccessStandIn is built in the constructor,
 * so each test method gets its own, and tearDown stops its server.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevo.android.vendor.modual.accesscontrol.cache.AclinklogCache;
import com.taltevo.android.vendor.modual.accesscontrol.cache.SyncLogHelper;
import com.taltevo.rest.aclink.AclinkLogItem;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Door-open logs: sent at once while online, kept in the log table while offline and later sent in one batch. */
@RunWith(RobolectricTestRunner.class)
public class SyncLogHelperTest {
    private final AccessStandIn standIn;
    private final Context context = RuntimeEnvironment.getApplication();

    public SyncLogHelperTest() throws Exception {
        standIn = new AccessStandIn();
    }

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    /**
     * Builds a log for one door with user 1 and event type 1. authId equals doorId, so a row can
     * be matched by door and its authId read back; for example, door 2 gives authId 2.
     */
    private static AclinkLogItem opened(long doorId) {
        AclinkLogItem item = new AclinkLogItem();
        item.setDoorId(doorId);
        item.setUserId(1L);
        item.setAuthId(doorId);
        item.setEventType(1L);
        item.setLogTime(System.currentTimeMillis());
        item.setRemark("");
        return item;
    }

    @Test
    public void logsWaitOfflineAndGoInOneBatch() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network info is kept so it can be restored after the offline phase.
        NetworkInfo online = cm.getActiveNetworkInfo();
        SyncLogHelper helper = new SyncLogHelper(context);

        shadowOf(cm).setActiveNetworkInfo(null);
        helper.syncLog(opened(1));
        helper.syncLog(opened(2));
        await(() -> AclinklogCache.query(context).size() == 2);
        assertTrue(standIn.server.state().table("aclinkLogs").isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        helper.syncLogFromDb();
        await(() -> AclinklogCache.query(context).isEmpty());
        assertEquals(2, standIn.server.state().table("aclinkLogs").size());
        // The row for door 2 carries authId 2, which shows that the batch sends each cached log's
        // fields and not only the right count.
        assertEquals(2, standIn.rows("aclinkLogs", "doorId", 2).get(0).get("authId").getAsLong());

        helper.syncLog(opened(3));
        await(() -> standIn.server.state().table("aclinkLogs").size() == 3);
        // While online, the log never passes through the cache.
        assertTrue(AclinklogCache.query(context).isEmpty());
    }

    @Test
    public void aLogTheServerFailsToTakeWaitsInTheTable() throws Exception {
        standIn.server.register("/aclink/createAclinkLog", call -> {
            throw new StubServer.ApiError(500, "down");
        });
        new SyncLogHelper(context).syncLog(opened(4));
        await(() -> AclinklogCache.query(context).size() == 1);
        assertEquals(4L, (long) AclinklogCache.query(context).get(0).getDoorId());
    }
}
