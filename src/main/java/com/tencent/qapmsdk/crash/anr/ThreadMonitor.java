/*
 * A probe for one looper thread. post() records the uptime and queues this runnable at the front
 * of the thread's queue, and run() on that thread marks the probe idle again and restores the
 * default timeout. While a probe is pending, the elapsed time against the current timeout decides
 * between WAITING and BLOCKED. AnrHandler can raise the timeout to suppress repeated reports and
 * lower it again with resetTimeout.
 */
package com.tencent.qapmsdk.crash.anr;

import android.os.Handler;
import android.os.SystemClock;

public class ThreadMonitor implements Runnable {

    private final Handler handler;

    private final String threadName;

    public final static int BLOCK_LEVEL_OK = 0;
    public final static int BLOCK_LEVEL_BLOCKED = 3;
    /**
     * BLOCKED is the highest value, so taking a maximum over the monitors surfaces any blocked
     * thread.
     */
    public final static int BLOCK_LEVEL_WAITING = 1;

    /**
     * 标准超时时间
     */
    private final long defaultTimeout;

    /**
     * 会动态改变的超时时间
     */
    private long timeout;

    /**
     * This is true while no probe is pending on the thread, which starts out true.
     */
    private boolean idle;

    /**
     * 投递消息时的时间
     */
    private long postTime;

    public final void post() {
        if (idle) {
            idle = false;
            postTime = SystemClock.uptimeMillis();
            // Posting at the front of the queue makes the delay reflect the message currently
            // running, not the backlog behind it.
            handler.postAtFrontOfQueue(this);
        }
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public ThreadMonitor(Handler handler, String threadName, long timeout) {
        this.handler = handler;
        this.threadName = threadName;
        this.timeout = timeout;
        this.defaultTimeout = timeout;
        this.idle = true;
    }

    public final boolean isBlocked() {
        if (idle) {
            return false;
        }
        // The comparison is strict. For example, with a 5000 ms timeout and a post at 10000, the
        // probe is blocked at 15001 but not at 15000. A timeout of Long.MAX_VALUE never trips.
        return SystemClock.uptimeMillis() - postTime > timeout;
    }

    public final int getBlockLevel() {
        if (idle) {
            return BLOCK_LEVEL_OK;
        } else {
            return isBlocked() ? BLOCK_LEVEL_BLOCKED : BLOCK_LEVEL_WAITING;
        }
    }

    public final Thread getThread2() {
        return handler.getLooper().getThread();
    }

    public final String getThreadName() {
        return threadName;
    }

    public final void resetTimeout() {
        this.timeout = defaultTimeout;
    }

    public final long getPostTime() {
        return postTime;
    }

    @Override
    public void run() {
        idle = true;
        // Running the probe undoes any Long.MAX_VALUE suppression set by AnrHandler.
        timeout = defaultTimeout;
    }
}
