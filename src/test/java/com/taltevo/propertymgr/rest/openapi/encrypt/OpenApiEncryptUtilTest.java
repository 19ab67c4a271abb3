/*
 * Checks that OpenApiEncryptUtil turns numeric ids into prefixed codes and back, and that it
 * returns unchanged any value it cannot handle.
 */
package com.taltevo.propertymgr.rest.openapi.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OpenApiEncryptUtilTest {

    @Test
    public void encryptsIdsAndDecryptsThemBack() {
        assertEquals("BL000013KRC8", OpenApiEncryptUtil.encrypt("123", "BL"));
        assertEquals("123", OpenApiEncryptUtil.decrypt("BL000013KRC8", "BL"));
        // an eight-digit id times the sign needs more than an int
        String code = OpenApiEncryptUtil.encrypt("99999999", "MR");
        // Even the eight-digit id encodes to twelve characters, the same length as the three-digit
        // example above.
        assertEquals(12, code.length());
        assertEquals("99999999", OpenApiEncryptUtil.decrypt(code, "MR"));
    }

    @Test
    public void leavesOtherValuesUnchanged() {
        // Non-numeric input, a code with the other prefix and a code one character short all come
        // back unchanged instead of throwing.
        assertEquals("12a", OpenApiEncryptUtil.encrypt("12a", "BL"));
        assertEquals("12a", OpenApiEncryptUtil.decrypt("12a", "BL"));
        assertEquals("BL000013KRC8", OpenApiEncryptUtil.decrypt("BL000013KRC8", "MR"));
        assertEquals("BL000013KRC", OpenApiEncryptUtil.decrypt("BL000013KRC", "BL"));
    }
}
