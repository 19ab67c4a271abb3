/*
 * Checks two derived properties. A sign time range list overrides the separate start and end
 * values. A sign scene code reads back as its description, while the raw code stays available.
 */
package com.taltevo.rest.service_custom_protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class ProtocolSignRecordTest {

    @Test
    public void timeRangeOverridesStartAndEnd() {
        ListProtocolSignRecordWorkBenchCommand cmd = new ListProtocolSignRecordWorkBenchCommand();
        cmd.setSignTimeStart("2024-01-01");
        cmd.setSignTimeEnd("2024-01-31");
        assertEquals("2024-01-01", cmd.getSignTimeStart());
        // The two-element range replaces the earlier values: its first element becomes the start
        // and its second the end.
        cmd.setSignTimeRange(Arrays.asList("2024-02-01", "2024-02-29"));
        assertEquals("2024-02-01", cmd.getSignTimeStart());
        assertEquals("2024-02-29", cmd.getSignTimeEnd());
    }

    @Test
    public void signSceneShowsItsDescription() {
        ProtocolSignRecordFromWorkBenchDTO dto = new ProtocolSignRecordFromWorkBenchDTO();
        dto.setSignScene("login");
        // getSignScene returns the mapped description, while getOrginSignScene keeps the raw code.
        assertEquals("用户登录", dto.getSignScene());
        assertEquals("login", dto.getOrginSignScene());
        dto.setSignScene("other");
        // An unmapped scene code gives a null description.
        assertNull(dto.getSignScene());
    }
}
