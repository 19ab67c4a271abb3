/*
 * Checks lookup both ways. fromCode maps byte 6 to REMOTE_OPEN. fromDesc matches "online" exactly
 * to ON_LINE and returns null for "onLine" and for null.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GatewayBoxCmdEnumTest {

    @Test
    public void commandIsFoundByCodeOrExactName() {
        assertEquals(GatewayBoxCmdEnum.REMOTE_OPEN, GatewayBoxCmdEnum.fromCode((byte) 6));
        assertEquals(GatewayBoxCmdEnum.ON_LINE, GatewayBoxCmdEnum.fromDesc("online"));
        assertNull(GatewayBoxCmdEnum.fromDesc("onLine"));
        assertNull(GatewayBoxCmdEnum.fromDesc(null));
    }
}
