/*
 * Runs two repeating timers on the shared looper that wake EventHandler. The memory timer sends
 * message 1005 to hand over queued events, and the file timer sends 1002 to report stored files.
 * Each fires first 10 seconds after it starts, then reposts itself every interval seconds while
 * its started flag is true. The handlers and flags are static but set in the constructor, so the
 * static getters return null handlers until getInstance has run.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import android.os.Handler;
import android.os.Message;

import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.thread.HandlerThreadProvider;

/**
 * 定时器任务执行类
 */
public class EventTimer {

    private static EventTimer instance = null;
    /**
     * One instance is both the posted callback and the token for removeCallbacks, so the same
     * instance must be reused to cancel it.
     */
    public static class MemoryFlushTask implements Runnable {

        private int interval = 0;

        private MemoryFlushTask() {
        }

        public void setInterval(int time) {
            interval = time;
        }

        public void schedule() {
            if (null == getMemoryHandler()) {
                return;
            }
            // interval is in seconds, so 60 gives a 60000 ms delay.
            getMemoryHandler().postDelayed(this, interval * 1000);
        }

        public void cancel() {
            if (null == getMemoryHandler()) {
                return;
            }
            getMemoryHandler().removeCallbacks(this);
            getMemoryHandler().removeMessages(1005);
        }

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1005;
            EventHandler.getInstance().sendMessage(msg);
            if (isMemoryTimerStarted()) {
                getMemoryHandler().postDelayed(this, interval * 1000);
            }
        }
    }
    private static Handler fileHandler;

    private MemoryFlushTask memoryTask = null;

    public static EventTimer getInstance() {
        if (null == instance) {
            synchronized (EventTimer.class) {
                if (null == instance) {
                    instance = new EventTimer();
                }
            }
        }
        return instance;
    }

    private EventTimer() {
        fileHandler = new Handler(HandlerThreadProvider.getLooper());
        memoryHandler = new Handler(HandlerThreadProvider.getLooper());
        fileTimerStarted = false;
        memoryTimerStarted = false;
    }

    public static Handler getFileHandler() {
        return fileHandler;
    }
    private static Handler memoryHandler;
    private static boolean fileTimerStarted;
    private static boolean memoryTimerStarted;

    public static Handler getMemoryHandler() {
        return memoryHandler;
    }

    public static boolean isMemoryTimerStarted() {
        return memoryTimerStarted;
    }

    public static boolean isFileTimerStarted() {
        return fileTimerStarted;
    }

    public void startMemoryTimer(int interval) {
        // A second call is ignored even if the interval differs; restartMemoryTimer changes the
        // interval.
        if (isMemoryTimerStarted()) {
            return;
        }
        Logger.INSTANCE.i("QAPM_athena_TimerUtil", "Start memory timer");
        memoryTimerStarted = true;

        if (null == memoryTask) {
            memoryTask = new MemoryFlushTask();
        }

        memoryTask.setInterval(interval);
        memoryHandler.postDelayed(memoryTask, 10*1000);
    }

    public void startFileTimer(final int interval) {
        if (isFileTimerStarted()) {
            return;
        }

        Logger.INSTANCE.i("QAPM_athena_TimerUtil", "start file timer");
        fileTimerStarted = true;

        // The Runnable reposts itself through this, and no reference to it is kept.
        fileHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1002;
                EventHandler.getInstance().sendMessage(msg);
                if (isFileTimerStarted()) {
                    getFileHandler().postDelayed(this, interval * 1000);
                }
            }
        }, 10*1000);
    }

    /**
     * Removes any pending run and schedules the task after the new interval. The started flag is
     * not set here, so if the timer was never started, the task runs once and does not repost.
     */
    public void restartMemoryTimer(int interval) {
        Logger.INSTANCE.i("QAPM_athena_TimerUtil", "restart memory timer");
        if (null == memoryTask) {
            memoryTask = new MemoryFlushTask();
        }

        memoryTask.cancel();
        memoryTask.setInterval(interval);
        memoryTask.schedule();
    }
}
