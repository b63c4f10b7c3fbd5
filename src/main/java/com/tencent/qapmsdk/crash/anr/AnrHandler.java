/*
 * A watchdog that runs on the monitor looper. Every 2 s it posts a probe to each watched thread's
 * Handler and measures how long earlier probes have waited. Threads whose probe has outlived its
 * timeout are handed to the listeners. A blocked thread whose name contains "main" is re-armed for
 * another check when the last listener does not handle it. startCheck sends the first message and
 * each handled message schedules the next, until stopCheck clears the queue. Watched threads are
 * keyed by thread name.
 */
package com.tencent.qapmsdk.crash.anr;

import android.os.Handler;
import android.os.Message;

import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.thread.HandlerThreadProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnrHandler implements Handler.Callback {

    private final static int WHAT = 0x11;

    /**
     * This is the default timeout per watched thread. A probe that is still pending after more
     * than 5000 ms counts as blocked.
     */
    private final static long ANR_TIMEOUT = 5 * 1000L;

    /**
     * This is the delay between watchdog ticks, so a block is noticed up to 2 s after it passes
     * the timeout.
     */
    private final static long ANR_FIRE_INTERVAL = 2 * 1000L;

    private final static String TAG = "QAPM_anr_AnrImpl";

    private Handler handler;

    private final List<ThreadMonitor> threadMonitors = Collections.synchronizedList(new ArrayList<ThreadMonitor>());

    private final List<ThreadBlockListener> listeners = Collections.synchronizedList(new ArrayList<ThreadBlockListener>());

    public AnrHandler() {
        if (handler == null) {
            handler = new Handler(HandlerThreadProvider.getMonitorLooper(), this);
        }
    }

    public void addThread(Handler handler) {
        if (handler == null) {
            Logger.INSTANCE.w(TAG, "handler is null");
            return;
        }
        String name = handler.getLooper().getThread().getName();

        // Matching is by thread name, so a second Handler on an already watched thread is ignored.
        for (int i = 0; i < threadMonitors.size(); i++) {
            if (threadMonitors.get(i).getThreadName().equals(handler.getLooper().getThread().getName())) {
                Logger.INSTANCE.i(TAG, "have same handler , don't add");
                return;
            }
        }
        Logger.INSTANCE.i(TAG, "add monitor thread success");
        threadMonitors.add(new ThreadMonitor(handler, name, ANR_TIMEOUT));
    }

    public void removeThread(Handler handler) {
        if (handler == null) {
            Logger.INSTANCE.i(TAG, "removeThread handler should not be null");
            return;
        }

        int index = -1;
        // The last match wins. Because addThread refuses duplicate names, there is at most one
        // match.
        for (int i = 0; i < threadMonitors.size(); i++) {
            if (threadMonitors.get(i).getThreadName().equals(handler.getLooper().getThread().getName())) {
                index = i;
            }
        }

        if (index != -1) {
            Logger.INSTANCE.i(TAG, "remove thread success");
            threadMonitors.remove(index);
        } else {
            Logger.INSTANCE.w(TAG, "did not find the thread to be removed");
        }
    }

    public final void addListener(ThreadBlockListener l) {
        if (listeners.contains(l)) {
            Logger.INSTANCE.i(TAG, "addThreadMonitorListeners fail ,this threadMonitorListener has been added in monitor queue");
        } else {
            listeners.add(l);
        }
    }

    public final void removeListener(ThreadBlockListener l) {
        listeners.remove(l);
    }

    public final boolean startCheck() {

        if (null == handler) {
            Logger.INSTANCE.w(TAG, "anr handler not init");
            return false;
        }

        // Each handled message reschedules itself, so calling startCheck twice starts two
        // overlapping tick chains.
        handler.sendEmptyMessage(WHAT);

        return true;
    }

    public final boolean stopCheck() {
        if (null == handler) {
            return false;
        }
        // Removing every message breaks the self-rescheduling chain, which ends the ticks.
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == WHAT) {
            for (int i = 0; i < threadMonitors.size(); i++) {
                // post only enqueues when the previous probe has already run, so a blocked thread
                // keeps its original post time across ticks.
                threadMonitors.get(i).post();
            }

            int blockLevel = 0;
            //遍历被监控的线程集合，找到里面的最高block等级
            for (int i = 0; i < threadMonitors.size(); i++) {
                // The levels are OK 0, WAITING 1 and BLOCKED 3. The maximum is 3 only if at least
                // one thread is blocked.
                blockLevel = Math.max(blockLevel, threadMonitors.get(i).getBlockLevel());
            }

            if (ThreadMonitor.BLOCK_LEVEL_BLOCKED == blockLevel) {
                //找出集合中所有处于阻塞的线程，并重置它们的超时时间
                List<ThreadMonitor> temp = new ArrayList<>();
                for (int i = 0; i < threadMonitors.size(); i++) {
                    ThreadMonitor threadMonitor = threadMonitors.get(i);
                    if (threadMonitor.isBlocked()) {
                        temp.add(threadMonitor);
                        //重置监控的Thread超时时间,避免重复抛异常
                        threadMonitor.setTimeout(Long.MAX_VALUE);
                    }
                }
                //遍历集合通知外界
                boolean process = false;
                for (int index = 0; index < temp.size(); index++) {
                    ThreadMonitor tm = temp.get(index);
                    Thread block = tm.getThread2();
                    for (int j = 0; j < listeners.size(); j++) {
                        // Every listener is called, but process keeps only the last listener's
                        // answer.
                        process = listeners.get(j).onThreadBlock(block, tm.getPostTime());
                    }
                    // For an unhandled main thread, the timeout goes back to 5000 ms and the
                    // thread is reported again on the next tick if it is still blocked. Other
                    // blocked threads stay at Long.MAX_VALUE until their probe finally runs.
                    if (!process && tm.getThreadName().contains("main")) {
                        //主线程未被处理时恢复默认超时时间，以便再次检测
                        tm.resetTimeout();
                    }
                }
            }
            if (null != handler) {
                // The next tick is scheduled 2000 ms later, whatever happened on this tick.
                handler.sendEmptyMessageDelayed(WHAT, ANR_FIRE_INTERVAL);
            }
        }
        return true;
    }

}
