/*
 * A singleton ANR detector that, on install, starts one of two sources. One is an AnrHandler
 * watchdog over the main looper, the other is a FileObserver on /data/anr/. Both sources feed
 * onThreadBlock. For the handler source with a registry listener, it compares block time with a
 * configured threshold. Otherwise it polls ActivityManager for a NOT_RESPONDING state of this
 * process. reportAnr then builds a RuntimeException carrying the blocked thread's stack and passes
 * it to the handle listener, only while installed.
 */
package com.tencent.qapmsdk.crash.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.qapmsdk.base.listener.ListenerRegistry;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.CommonUtil;
import com.tencent.qapmsdk.crash.listener.IAnrHandleListener;

import java.io.File;
import java.util.List;

public class AnrListenerImpl implements ThreadBlockListener {

    private static volatile AnrListenerImpl instance;

    private AnrHandler anrHandler;
    private Context context;

    private IAnrHandleListener handleListener;
    private ActivityManager.ProcessErrorStateInfo lastErrorState;

    private FileObserver fileObserver;
    /**
     * This is the wall-clock time of the last file event that was acted on. Events arriving within
     * 10 s of it are dropped.
     */
    private long m_lLastAnrTime = 0; // Used to identify the anr
    private boolean installed = false;

    /**
     * The watched Handler is on the main looper, so probes run between main-thread messages.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Readability of the trace directory is checked once, when the singleton is built.
     */
    private final boolean anrDirReadable;

    private AnrListenerImpl() {
        File anrDir = new File("/data/anr/");
        anrDirReadable = anrDir.canRead();
    }

    /**
     * Double-checked locking over the volatile field, so only one instance is created.
     */
    public static AnrListenerImpl getInstance() {
        if (instance == null) {
            synchronized (AnrListenerImpl.class) {
                if (instance == null) {
                    instance = new AnrListenerImpl();
                }
            }
        }
        return instance;
    }

    public void install(Context context, IAnrHandleListener listener) {
        if (installed) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr has been install");
            return;
        }
        this.context = context;
        this.handleListener = listener;

        boolean startSuc;
        // stopMonitor stops whichever monitor this choice started.
        if ((CommonUtil.isAboveLollipop() && !anrDirReadable)
                || ListenerRegistry.anrListener != null) {
            // The watchdog is used on Lollipop and above when /data/anr/ is unreadable, or
            // whenever a registry ANR listener is set. Otherwise the file observer is used.
            startSuc = startHandlerMonitor();
        } else {
            startSuc = startFileObserver();
        }
        // This flag is set even if the start failed, so later install calls are ignored until
        // stopMonitor runs.
        installed = true;
        Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr monitor start " + (startSuc ? "success" : "failed"));
    }


    public void stopMonitor() {

        if (!installed) {
            return;
        }
        boolean stopSuc = false;

        // A non-null anrHandler shows which source install started.
        if (anrHandler != null) {
            stopSuc = stopHandlerMonitor();
        } else {
            stopFileObserver();
        }
        Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr monitor stop " + (stopSuc ? "success" : "failed"));
        installed = false;
        // Clearing the listener makes any late reportAnr call a no-op.
        handleListener = null;
    }

    /* Anr handler */
    private boolean startHandlerMonitor() {
        // An existing watchdog is left running and false is reported.
        if (anrHandler != null) {
            return false;
        } else {
            anrHandler = new AnrHandler();
            anrHandler.addThread(mainHandler);
            anrHandler.addListener(this);
            return anrHandler.startCheck();
        }
    }

    private boolean stopHandlerMonitor() {
        boolean ret = false;
        if (anrHandler != null) {
            anrHandler.removeThread(mainHandler);
            anrHandler.removeListener(this);
            ret = anrHandler.stopCheck();
            anrHandler = null;
        }

        return ret;
    }

    /* Anr file observer */
    private boolean startFileObserver() {
        if (fileObserver == null) {
            try {
                fileObserver = new FileObserver("/data/anr/", FileObserver.CLOSE_WRITE) {
                    @Override
                    public void onEvent(int event, String path) {
                        if (path == null) {
                            return;
                        }
                        // Only files whose names contain "trace" or "anr" are treated as ANR
                        // signals.
                        if (path.contains("trace") || path.contains("anr")) {
                            // This locks the FileObserver instance, which serializes events for
                            // this observer only.
                            synchronized (this) {
                                try {
                                    long curTime = System.currentTimeMillis();
                                    // For example, two qualifying events 4 s apart lead to a
                                    // single check, because the second is inside the 10 s window.
                                    if (curTime - m_lLastAnrTime > 10 * 1000) {
                                        m_lLastAnrTime = curTime;
                                        // A post time of 0 skips the focus check in onThreadBlock,
                                        // so this path always queries the process error state.
                                        onThreadBlock(Looper.getMainLooper().getThread(), 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                fileObserver.startWatching();
            } catch (Exception e) {
                // On failure the observer is discarded and install logs the start as failed.
                fileObserver = null;
                return false;
            }
        }
        return true;
    }

    private void stopFileObserver() {
        try {
            if (fileObserver != null) {
                fileObserver.stopWatching();
                fileObserver = null;
            }
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_anr_AnrListenerImpl", e);
        }
    }

    private void reportAnr(final Thread thread, ActivityManager.ProcessErrorStateInfo error, long time) {
        // Nothing is reported after stopMonitor, or for a thread in the NEW state.
        if (installed && handleListener != null && thread.getState() != Thread.State.NEW) {
            String msg = "";
            if (error != null) {
                msg = error.longMsg;
            }
            String reason = "";
            if (error != null) {
                reason = error.shortMsg;
            } else {
                // Without a process error state, the reason states the measured block time in ms,
                // as passed from checkFocusAnr.
                reason = "Application Not Responding for at least " + time + " ms.";
            }
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", msg);
            RuntimeException runtimeException = new RuntimeException(reason);
            // The exception carries the blocked thread's current stack, not the stack of the
            // thread doing the reporting.
            runtimeException.setStackTrace(thread.getStackTrace());
            handleListener.onCrash(thread.getName(), runtimeException, msg);
        }
    }

    /**
     * find the error state of a process that is not responding
     */
    private ActivityManager.ProcessErrorStateInfo findAnrErrorState(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "go to find process state info");
            // The state is polled every 500 ms, and maxTimes = 10000 / 500 = 20. The check runs
            // before the sleep and the loop exits once i reaches 20, so there are 21 checks taking
            // about 10.5 s. The calling thread, either the monitor looper or the observer's
            // thread, blocks for that time.
            long oneSecond = 500;
            long maxTimes = 1000 * 10 / oneSecond;
            for (int i = 0; ; i++) {
                List<ActivityManager.ProcessErrorStateInfo> processes = activityManager.getProcessesInErrorState();
                if (processes != null) {
                    for (ActivityManager.ProcessErrorStateInfo process : processes) {
                        // This returns the first NOT_RESPONDING entry from any process. Whether it
                        // belongs to this process is checked later, in checkProcessAnr.
                        if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "found process error state 2,is anr");
                            return process;
                        }
                    }
                }
                // An interrupt during the sleep lands in the catch below, and the method returns
                // null.
                Thread.sleep(oneSecond);
                if (i >= maxTimes) {
                    Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "not found!");
                    return null;
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_anr_AnrListenerImpl", e);
        }
        return null;
    }

    @Override
    public boolean onThreadBlock(final Thread block, long postTime) {
        try {
            // Returning true for other threads marks them handled, so AnrHandler does not re-arm
            // them.
            if (!block.getName().contains("main")) {
                Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr handler onThreadBlock only care main thread");
                return true;
            }

            // 调试器连接时不处理
            if (Debug.isDebuggerConnected()) {
                // Returning false makes AnrHandler restore the main thread's timeout, so it is
                // checked again on a later tick.
                return false;
            }

            // Only the watchdog passes a real post time. The file observer passes 0 and always
            // takes the process-state path.
            if (ListenerRegistry.anrListener != null && postTime != 0) {
                return checkFocusAnr(block, postTime);
            }

            return checkProcessAnr(block);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception counts as handled, so the main thread is not re-armed.
        return true;
    }

    private boolean checkFocusAnr(Thread block, long postTime) {
        //阻塞时间超过阈值则判定是anr，阈值不得小于8秒
        long realAnrThreshold =
                Math.max(ListenerRegistry.anrListener.getAnrThreshold(), 8);

        // The threshold is in seconds with a floor of 8. For example, a configured 5 becomes 8, so
        // more than 8000 ms must pass since the probe was posted. Until then a false result lets
        // AnrHandler re-arm and ask again every 2 s.
        if (SystemClock.uptimeMillis() - postTime > realAnrThreshold * 1000) {

            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "focus anr!!!");

            reportAnr(block, null, SystemClock.uptimeMillis() - postTime);

            return true;
        }
        return false;
    }

    private boolean checkProcessAnr(Thread block) {
        ActivityManager.ProcessErrorStateInfo error = findAnrErrorState(context);
        if (null == error) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr handler onThreadBlock process state is unVisible!");
            return false;
        }
        // An error whose short message equals the previous one's is taken as the same ANR and
        // dropped.
        if (lastErrorState != null
                && !TextUtils.isEmpty(lastErrorState.shortMsg)
                && lastErrorState.shortMsg.equals(error.shortMsg)) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "may be same anr, throw it");
            //may be same anr, throw it
            return false;
        }
        // The state is stored before the pid check, so another process's error also becomes the
        // comparison baseline.
        lastErrorState = error;

        // Only a NOT_RESPONDING state belonging to this process is reported.
        if (error.pid != android.os.Process.myPid()) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "onThreadBlock not mind process!");
            return false;
        }

        Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "onThreadBlock found visible anr , start to process!");

        reportAnr(block, error, 0);

        return true;
    }
}
