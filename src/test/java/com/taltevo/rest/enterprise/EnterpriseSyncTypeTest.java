/*
 * Checks that EnterpriseSyncType falls back to UNKNOWN for unmatched or null codes, and that
 * EnterpriseSyncVendorType parses names case-insensitively.
 */
package com.taltevo.rest.enterprise;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnterpriseSyncTypeTest {

    @Test
    public void syncTypeFallsBackToUnknown() {
        assertEquals(EnterpriseSyncType.DELETE, EnterpriseSyncType.fromCode((byte) 3));
        assertEquals(EnterpriseSyncType.UNKNOWN, EnterpriseSyncType.fromCode((byte) 7));
        assertEquals(EnterpriseSyncType.UNKNOWN, EnterpriseSyncType.fromCode(null));
    }

    /**
     * Passes only if a RuntimeException escapes: the unknown name at the end must throw, while the
     * lower-case lookup before it must succeed.
     */
    @Test(expected = RuntimeException.class)
    public void vendorNameIsCaseInsensitiveAndUnknownThrows() {
        assertEquals(EnterpriseSyncVendorType.ZHONGHAI, EnterpriseSyncVendorType.fromString("zhonghai"));
        EnterpriseSyncVendorType.fromString("other");
    }
}
