package com.pririnix.cgs.tools;

import com.tencent.mmkv.MMKV;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Host side of MMKV under Robolectric: MMKV's Java API is the served library's own, but its native
 * library (libmmkv.so) is built for Android devices only. This shadow stands in for the native
 * calls that the app reaches, keeping each MMKV instance's values in memory for the JVM's life.
 * Registered in robolectric.properties (com.tencent.mmkv is instrumented, so System.loadLibrary
 * and the other native calls are no-ops).
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    /** Each test starts as a fresh install. */
    @Resetter
    public static synchronized void reset() {
        stores.clear();
        FreshProcess.reset();
    }

    private static synchronized Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, h -> new HashMap<>());
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return 1L;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return 2L + (mmapID.hashCode() & 0x7fffffffL);
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object v = store(handle).get(key);
        return v == null ? defaultValue : (T) v;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) { return put(handle, key, value); }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) { return get(handle, key, defaultValue); }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) { return put(handle, key, value); }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) { return get(handle, key, defaultValue); }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) { return put(handle, key, value); }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) { return get(handle, key, defaultValue); }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) { return put(handle, key, value); }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) { return put(handle, key, value); }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) { return put(handle, key, value); }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) { return get(handle, key, defaultValue); }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) { return put(handle, key, value); }

    @Implementation
    protected boolean containsKey(long handle, String key) { return store(handle).containsKey(key); }

    @Implementation
    protected void removeValueForKey(long handle, String key) { store(handle).remove(key); }
}
