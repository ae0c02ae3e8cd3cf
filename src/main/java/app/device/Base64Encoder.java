/*
 * Encodes a string's default-charset bytes as Base64, wrapped per Base64.DEFAULT.
 */
package app.device;

import android.util.Base64;

public abstract class Base64Encoder {

    public static String encode(String key){
        byte[] data = key.getBytes();
        return new String(Base64.encode(data, Base64.DEFAULT));
    }
}
