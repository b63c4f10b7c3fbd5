/*
 * Holds the static event settings: defaults at first, then replaced together whenever apply
 * receives a non-null source.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import com.tencent.qapmsdk.base.config.SDKConfig;

public class EventSettings {

    private static int count = 3;
    private static boolean realtime = true;
    private static boolean upload = true;
    private static String dir = null;
    private static boolean encrypt = true;

    public static void apply(EventConfigSource config) {
        if (null != config) {
            // Only a positive count replaces the current value; 0 or -1 keeps the previous one,
            // which starts at 3.
            count = (config.getCount() > 0) ? config.getCount() : count;
            realtime = config.isRealtime();
            upload = config.isUpload();
            dir = config.getDir();
            // Encryption needs both the source's request and the global SDKConfig.USE_ENCRYPT
            // switch; EventHandler.flushMemory reads the result.
            encrypt = config.isEncryptRequested() && SDKConfig.USE_ENCRYPT;
        }
    }

    public static boolean isEncrypt() {
        return encrypt;
    }

    public static int getCount() {
        return count;
    }

    public static boolean isRealtime() {
        return realtime;
    }

    public static boolean isUpload() {
        return upload;
    }

    public static String getDir() {
        return dir;
    }

    public static int getReportInterval() {
        return EventManager.getInstance().getInterval();
    }
}
