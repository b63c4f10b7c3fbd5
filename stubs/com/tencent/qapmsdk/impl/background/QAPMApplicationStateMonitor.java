// Stand-in for Tencent QAPM (closed SDK, not to be had): counts started activities (foreground or not).
package com.tencent.qapmsdk.impl.background;

public class QAPMApplicationStateMonitor {
    private static final QAPMApplicationStateMonitor INSTANCE = new QAPMApplicationStateMonitor();
    private int started;

    public static QAPMApplicationStateMonitor getInstance() { return INSTANCE; }

    public synchronized void activityStarted(String name) { started++; }
    public synchronized void activityStopped(String name) { if (started > 0) started--; }
    public synchronized boolean isForeground() { return started > 0; }
}
