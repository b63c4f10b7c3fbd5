package com.tencent.qapmsdk.crash.listener;

/**
 * Callback that CrashDispatcher invokes when a crash of the type it was registered for is
 * reported.
 */
public interface CrashListener {
    void onCrash2();
}
