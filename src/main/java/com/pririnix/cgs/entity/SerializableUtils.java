package com.pririnix.cgs.entity;

import com.google.gson.Gson;

import app.ui.SettingsStore;

/**
 * Both methods lock on this class, so reads and writes made through it never interleave.
 */
public class SerializableUtils {

    /**
     * 读取 object 对象
     *
     * @param tag   唯一值
     * @param clazz Class
     * @return T
     */
    public static synchronized <T> T readObject(String tag, Class<T> clazz) {
        // Any exception becomes null, the same as stored JSON that decodes to nothing, so callers
        // must null-check.
        try {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            return new Gson().fromJson(settingsStore.getString(tag, ""), clazz);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存 object 对象
     *
     * @param ser Object
     * @param tag 唯一值
     */
    public static synchronized <T> boolean writeObject(T ser, String tag) {
        // Returns false instead of throwing when serializing or storing fails.
        try {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            settingsStore.putValue(tag, new Gson().toJson(ser));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
