// Stand-in for Tencent QAPM (closed SDK, not to be had): activity and application life-cycle probes; no-ops.
package com.tencent.qapmsdk.impl.instrumentation;

import android.content.Context;

public class QAPMAppInstrumentation {
    public static void attachBaseContextBeginIns(Context context) { }
    public static void attachBaseContextEndIns() { }
    public static void applicationCreateBeginIns() { }
    public static void applicationCreateEndIns() { }
    public static void activityCreateEndIns() { }
    public static void activityRestartBeginIns(String name) { }
    public static void activityRestartEndIns() { }
    public static void activityStartEndIns() { }
    public static void activityResumeBeginIns(String name) { }
    public static void activityResumeEndIns() { }
}
