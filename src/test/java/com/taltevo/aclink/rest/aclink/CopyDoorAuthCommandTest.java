/*
 * Checks that CopyDoorAuthCommand.toString gives compact JSON, with doorId before targetDoorIds.
 * It also reads, by reflection, the ItemType annotation on targetDoorIds, which must name Long, so
 * renaming that field fails the test.
 */
package com.taltevo.aclink.rest.aclink;

import static org.junit.Assert.assertEquals;

import com.taltevo.discover.ItemType;

import java.util.Arrays;

import org.junit.Test;

public class CopyDoorAuthCommandTest {

    @Test
    public void toStringGivesJsonAndListsNameTheirItemType() throws Exception {
        CopyDoorAuthCommand cmd = new CopyDoorAuthCommand();
        cmd.setDoorId(1L);
        cmd.setTargetDoorIds(Arrays.asList(2L, 3L));
        assertEquals("{\"doorId\":1,\"targetDoorIds\":[2,3]}", cmd.toString());
        assertEquals(Long.class, CopyDoorAuthCommand.class.getDeclaredField("targetDoorIds").getAnnotation(ItemType.class).value());
    }
}
