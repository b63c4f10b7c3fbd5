// Stand-in for the APK channel reader (Walle-style, reads the channel written into the signed APK; not
// served here): no channel block exists in this build, so the channel is the one set by -Dcgs.channel or null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) { return System.getProperty("cgs.channel"); }
}
