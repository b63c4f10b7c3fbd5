/*
 * Wraps the default MMKV instance for reading and writing settings by key. The instance is fetched
 * lazily and cached once MMKV has a root directory. Before that, writes and removals do nothing
 * and reads return fixed fallbacks.
 */
package app.ui

import com.tencent.mmkv.MMKV

/**
 * 统一的设置持久化入口。
 */
object SettingsStore {
    private var opened: MMKV? = null
    // Opened on first use after MMKV.initialize (which sets the root dir); null before that.
    private val store: MMKV?
        get() = opened ?: MMKV.getRootDir()?.let { MMKV.defaultMMKV() }.also { opened = it }

    /**
     * Returns the caller's default for a missing key, but an empty string when no store is open
     * yet. The Int and Boolean getters follow the same pattern with 0 or false.
     */
    fun getString(key: String, default: String = ""): String = store?.decodeString(key, default) ?: ""

    fun getInt(key: String, default: Int = 0): Int = store?.decodeInt(key, default) ?: 0

    fun getLong(key: String): Long = store?.decodeLong(key, 0L) ?: 0L

    fun getBoolean(key: String, default: Boolean = false): Boolean = store?.decodeBool(key, default) ?: false

    /**
     * Gives MMKV's encode result for the listed types, false for any other type, and null when no
     * store is open.
     */
    fun putValue(key: String, value: Any): Boolean? {
        return when (value) {
            is String -> store?.encode(key, value)
            is Int -> store?.encode(key, value)
            is Long -> store?.encode(key, value)
            is Boolean -> store?.encode(key, value)
            is Float -> store?.encode(key, value)
            is Double -> store?.encode(key, value)
            is ByteArray -> store?.encode(key, value)
            else -> false
        }
    }

    fun remove(key: String) {
        store?.removeValueForKey(key)
    }
}
