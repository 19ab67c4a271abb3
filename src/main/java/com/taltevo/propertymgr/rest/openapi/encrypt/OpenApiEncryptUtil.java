/*
 * Turns a digit string into a 12-character code and back. The number is multiplied by the base-36
 * value of a two-letter sign and written in base 36, with the sign in front and two check
 * characters at the end.
 */
package com.taltevo.propertymgr.rest.openapi.encrypt;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 加密工具类
 */
public class OpenApiEncryptUtil {


    /**
     * 处理规则 先补位-> 10进制数乘以标识值后转36进制 -> 前缀标识并末尾补2位
     */
    public static String encrypt(String sourceString, String sign) {
        // Input with a sign character, or anything that is not all digits, is returned untouched.
        if (!isInteger(sourceString) || StringUtils.startsWithAny(sourceString, "-", "+")) {
            return sourceString;
        }
        String paddingSourceString = StringUtils.leftPad(sourceString, 8, "0");
        Long sourceStringInt = Long.parseLong(paddingSourceString);
        // 字符串转36进制,并位数不足 在左边补给定字符
        Integer signInt = Integer.parseInt(sign, Character.MAX_RADIX);
        // Example, 123 with sign LO (780): 00000123 times 780 gives 95940, which is 2210 in base
        // 36, padded to 00002210. The last digits, 23, plus 780 give 803, which is mb in base 36.
        // The result is LO00002210MB.
        sourceStringInt = sourceStringInt * signInt;
        String sourceString32 = Long.toUnsignedString(sourceStringInt, Character.MAX_RADIX);
        String encryptString = StringUtils.leftPad(sourceString32, 8, "0");
        // 末尾补2位
        String endString = paddingSourceString.substring(8 - sign.length());
        Integer endStringInt = Integer.parseInt(endString);
        endStringInt = endStringInt + signInt;
        endString = Integer.toUnsignedString(endStringInt, Character.MAX_RADIX);
        endString = endString.substring(endString.length() - 2);
        encryptString = sign + encryptString + endString;
        return encryptString.toUpperCase();
    }


    public static String decrypt(String sourceString, String sign) {
        if (!sourceString.startsWith(sign) || sourceString.length() != 12) {
            return sourceString;
        }
        // Drops the sign and the two trailing check characters; the end index works because every
        // sign is two characters long. For LO00002210MB, 00002210 in base 36 is 95940, and 95940
        // divided by 780 gives 123, without the original zero padding.
        String signInt = sourceString.substring(sign.length(), sourceString.length() - sign.length());
        // 把压缩的处理结果还原:36进制字符串转10进制字符串
        // 36进制字符串转10进制数
        long decToBinary = Long.parseLong(signInt, Character.MAX_RADIX);
        // 数字除以压缩字符串 转字符串
        int quotient = Integer.parseInt(sign, Character.MAX_RADIX);
        long result = decToBinary / quotient;
        String res = String.valueOf(result);
        return res;
    }


    /**
     * 是否是整数
     */
    public static boolean isInteger(String str) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches();
    }

}
