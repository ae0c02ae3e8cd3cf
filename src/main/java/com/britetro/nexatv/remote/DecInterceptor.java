/*
 * Transforms request text by XOR with a key that is read from native code on every call. XOR is
 * its own inverse, so applying the method twice with the same key restores the original text.
 */
package com.britetro.nexatv.remote;

class DecInterceptor {

    // XORs the message with the key supplied by native code
    public static String DecMessage(String msg) {
        try {
            String key = getKeyValue();
            if (msg == null) return null;
            if (key == null) return null;
            char[] keyChar = key.toCharArray();
            char[] msgChar = (msg).toCharArray();
            int msgSize = msgChar.length;
            int keySize = keyChar.length;
            char[] newMsgChar = new char[msgSize];
            // The key index wraps around: with a 3-char key, message char 4 uses key char 1 (4 %
            // 3). An empty key makes i % 0 throw, and the catch below turns that into null.
            for (int i = 0; i < msgSize; i++) {
                newMsgChar[i] = (char)(msgChar[i] ^ keyChar[i % keySize]);
            }
            return new String(newMsgChar);
        } catch (Exception e) {
            return null;
        }
    }

    public static native String getKeyValue();
}
