package cn.welvarex.ocr;

import android.content.Context;

/**
 * Stand-in for the card OCR SDK's entry class: the context the SDK keeps (set when the stand-in
 * scanner opens) and its version, both read by DataUtils.
 */
public class LFCardOcr {
    public static final String SDK_VERSION = "stand-in";

    public static Context context;
}
