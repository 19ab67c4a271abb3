/*
 * Checks that AssetVariableType maps code 4 to CUSTOM_EXPRESSION and that its three code lists
 * hold the expected codes in order, with code 3 in both showValueTypes and allCustomCode.
 */
package com.taltevo.propertymgr.rest.asset;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AssetVariableTypeTest {

    @Test
    public void groupsHoldTheirCodes() {
        assertEquals(AssetVariableType.CUSTOM_EXPRESSION, AssetVariableType.fromCode((byte) 4));
        assertEquals(Arrays.asList((byte) 1, (byte) 2, (byte) 3), AssetVariableType.showValueTypes());
        assertEquals(Arrays.asList((byte) 4, (byte) 6), AssetVariableType.customExpressionCode());
        assertEquals(Arrays.asList((byte) 3, (byte) 4, (byte) 6), AssetVariableType.allCustomCode());
    }
}
