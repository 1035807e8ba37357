package com.welvarex.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's transport store: one shared map that carries results too big for an
 * Intent (scan results, images) from the SDK screens to the app.
 */
public class LFIntentTransportData {
    private static LFIntentTransportData sInstance;

    private final Map<String, Object> mData = new HashMap<String, Object>();

    public static synchronized LFIntentTransportData getInstance() {
        if (sInstance == null) {
            sInstance = new LFIntentTransportData();
        }
        return sInstance;
    }

    public synchronized void putData(String key, Object value) {
        mData.put(key, value);
    }

    public synchronized Object getData(String key) {
        return mData.get(key);
    }

    public synchronized void removeData(String key) {
        mData.remove(key);
    }
}
