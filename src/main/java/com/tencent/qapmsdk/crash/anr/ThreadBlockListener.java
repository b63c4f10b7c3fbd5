/*
 * Receives a blocked thread and its probe time; false re-arms main-thread checks.
 */
package com.tencent.qapmsdk.crash.anr;

public interface ThreadBlockListener {
    boolean onThreadBlock(Thread block, long postTime);
}
