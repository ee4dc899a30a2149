package com.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's decoder of hidden addresses. It decodes nothing: it returns the bytes of
 * the text it is given, unchanged.
 */
public class CryptoUtil {
    public byte[] decodeBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
