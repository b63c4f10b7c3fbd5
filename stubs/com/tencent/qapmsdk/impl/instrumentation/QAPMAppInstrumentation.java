// Stand-in for Tencent QAPM (closed SDK, not to be had): activity and application life-cycle probes.
// They only mark the launch phases in the tree's own LaunchPhase (cold launch, application init,
// first activity load); nothing is measured further or reported.
package com.tencent.qapmsdk.impl.instrumentation;

import android.content.Context;

import com.tencent.qapmsdk.launch.LaunchPhase;

public class QAPMAppInstrumentation {
    public static void attachBaseContextBeginIns(Context context) { LaunchPhase.INSTANCE.phaseStart("COLD_LAUNCH"); }
    public static void attachBaseContextEndIns() { }
    public static void applicationCreateBeginIns() { LaunchPhase.INSTANCE.phaseStart("LAUNCH_APPLICATION_INIT"); }
    public static void applicationCreateEndIns() { LaunchPhase.INSTANCE.phaseEnd("LAUNCH_APPLICATION_INIT"); }
    public static void activityCreateEndIns() { }
    public static void activityRestartBeginIns(String name) { }
    public static void activityRestartEndIns() { }
    public static void activityStartEndIns() { }
    public static void activityResumeBeginIns(String name) { LaunchPhase.INSTANCE.phaseStart("LAUNCH_ACTIVITY_LOAD"); }
    public static void activityResumeEndIns() { LaunchPhase.INSTANCE.phaseEnd("LAUNCH_ACTIVITY_LOAD"); }
}
