/*
 * Supplies the settings that EventSettings.apply copies into its static fields.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

public interface EventConfigSource {
    int getCount();

    boolean isRealtime();

    boolean isUpload();

    String getDir();

    boolean isSampled();

    boolean isEncryptRequested();
}
