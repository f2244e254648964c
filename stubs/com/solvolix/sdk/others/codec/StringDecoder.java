package com.solvolix.sdk.others.codec;

/**
 * Stand-in for the ad SDK's hidden-string decoder. It decodes nothing: every hidden string is "".
 */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
