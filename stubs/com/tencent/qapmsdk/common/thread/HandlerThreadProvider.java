// Stand-in for Tencent QAPM's thread provider (closed SDK, not to be had): one background
// HandlerThread, started on first use, whose looper the tree's QAPM parts post their work to.
package com.tencent.qapmsdk.common.thread;

import android.os.HandlerThread;
import android.os.Looper;

public class HandlerThreadProvider {
    private static HandlerThread thread;

    public static synchronized Looper getMonitorLooper() {
        if (thread == null) {
            thread = new HandlerThread("QAPM_monitor");
            thread.start();
        }
        return thread.getLooper();
    }
}
