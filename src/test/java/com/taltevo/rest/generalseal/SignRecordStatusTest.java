/*
 * Checks lookups on SignRecordStatus by byte code and on SignerStatus by constant name or by
 * operation label, each giving null when nothing matches.
 */
package com.taltevo.rest.generalseal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SignRecordStatusTest {

    @Test
    public void recordStatusIsFoundByNumber() {
        assertEquals(SignRecordStatus.SIGN_FAILED, SignRecordStatus.fromCode((byte) 7));
        assertNull(SignRecordStatus.fromCode((byte) 0));
    }

    @Test
    public void signerStatusIsFoundByNameOrLabel() {
        assertEquals(SignerStatus.REJECT, SignerStatus.fromCode("REJECT"));
        assertEquals(SignerStatus.REJECT, SignerStatus.formOperate("拒签"));
        // formOperate matches only the label, so the constant name REJECT gives null.
        assertNull(SignerStatus.formOperate("REJECT"));
    }
}
