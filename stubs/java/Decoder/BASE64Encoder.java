package Decoder;

import android.util.Base64;

/**
 * Stand-in for the Decoder.BASE64Encoder base64 library: encode(bytes) gives standard base64 on
 * one line (no line breaks), via android.util.Base64.
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
