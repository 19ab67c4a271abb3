/*
 * Checks that QueryBillItemsCondition folds a single owner id into its owner id list, and that
 * BillItemExtraInfo is looked up by code or description, giving null for an unknown code.
 */
package com.taltevo.propertymgr.rest.asset.billItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class BillItemTest {

    @Test
    public void ownerIdIsFoldedIntoOwnerIds() {
        QueryBillItemsCondition condition = new QueryBillItemsCondition();
        condition.setOwnerIds(new ArrayList<>(Arrays.asList(3L, null, 5L)));
        condition.setOwnerId(5L);
        // Setting owner 5 on [3, null, 5] gives [3, 5]: the null is dropped and 5 is not added a
        // second time.
        assertEquals(Arrays.asList(3L, 5L), condition.getOwnerIds());
        condition.setOwnerIds(null);
        condition.setOwnerId(7L);
        // With the list cleared to null, setting owner 7 starts a new list holding only 7.
        assertEquals(Arrays.asList(7L), condition.getOwnerIds());
        // Read a second time to show that calling getOwnerIds does not add 7 again.
        assertEquals(Arrays.asList(7L), condition.getOwnerIds());
    }

    @Test
    public void extraInfoIsFoundByCodeAndDescription() {
        assertEquals(BillItemExtraInfo.CURRENT_READING, BillItemExtraInfo.fromCode("currentReading"));
        assertEquals(BigDecimal.class, BillItemExtraInfo.fromCode("currentReading").getInfoClass());
        assertEquals(BillItemExtraInfo.METER_NUM, BillItemExtraInfo.fromDescription("表计编号"));
        assertNull(BillItemExtraInfo.fromCode("unknown"));
    }
}
