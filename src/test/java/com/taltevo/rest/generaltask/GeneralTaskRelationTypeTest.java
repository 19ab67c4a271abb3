/*
 * Checks the app category each relation type code maps to, and the relation type that fromCode
 * finds.
 */
package com.taltevo.rest.generaltask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GeneralTaskRelationTypeTest {

    @Test
    public void relationTypeMapsToAppCategory() {
        byte[] categories = new byte[7];
        // Collects the category for types 0 to 6: types 1 and 6 share category 2, and type 2 maps
        // to 0.
        for (byte type = 0; type < 7; type++) {
            categories[type] = GeneralTaskRelationType.getAppCodeByRelationType(type);
        }
        assertArrayEquals(new byte[] {1, 2, 0, 3, 4, 5, 2}, categories);
        assertEquals(GeneralTaskRelationType.SUPERVISE, GeneralTaskRelationType.fromCode((byte) 3));
        // Code 6 has an app category above but fromCode finds no constant for it.
        assertNull(GeneralTaskRelationType.fromCode((byte) 6));
    }
}
