/*
 * Produces uppercase hexadecimal MD5 digests of UTF-8 encoded strings.
 */
package com.bj.healthlive.utils.pelvador;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String s) {
        String result = "";
        try {
            // Any exception, including the NullPointerException from a null input, is printed, and
            // the method returns the empty initial result.
            result = toHex(MessageDigest.getInstance("MD5").digest(
                    s.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < buffer.length; i++) {
            int value = buffer[i];
            // Java bytes are signed, so adding 256 maps -1 to 255; for example bytes 0x0A and -1
            // come out as "0A" and "FF" after zero padding and uppercasing.
            if (value < 0) {
                value += 256;
            }
            // add 0
            if (value < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString().toUpperCase();
    }
}
