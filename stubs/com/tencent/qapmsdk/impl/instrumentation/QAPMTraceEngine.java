// Stand-in for Tencent QAPM (closed SDK, not to be had): trace markers; it only remembers the last trace.
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMTraceEngine {
    public static volatile String currentTrace;

    public static void startTracing(String name) { currentTrace = name; }
}
