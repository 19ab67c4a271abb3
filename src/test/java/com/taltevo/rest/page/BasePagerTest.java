/*
 * Checks that BasePager clamps page size and anchor, computes an offset, and offers a next anchor
 * only when items remain.
 */
package com.taltevo.rest.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BasePagerTest {

    @Test
    public void clampsPagingAndSetsNextAnchor() {
        BasePager pager = new BasePager() { };
        pager.setPageSize(500);
        pager.setPageAnchor(0);
        // A page size of 500 is cut to 20, and anchor 0 is raised to 1.
        assertEquals(20, pager.getPageSize());
        assertEquals(1, pager.getPageAnchor());
        pager.setPageAnchor(2);
        // Anchor 2 with page size 20 gives offset (2 − 1) × 20 = 20.
        assertEquals(20, pager.getOffset());
        pager.setTotalNum(40);
        // 40 items exactly fill pages 1 and 2, so there is no next anchor, while 45 spill onto
        // page 3.
        assertNull(pager.getNextAnchor());
        pager.setTotalNum(45);
        assertEquals(Integer.valueOf(3), pager.getNextAnchor());
    }
}
