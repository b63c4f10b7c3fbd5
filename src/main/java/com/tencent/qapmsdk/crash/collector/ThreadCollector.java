/*
 * Handles two types: THREAD_DETAILS records the crashed thread's id on the report, and THREAD_ALL
 * stores the stacks of other threads into the report's threads list. When the context has no
 * Thread object, the crashed thread is identified through the THREAD_ID and THREAD_NAME extra
 * messages, falling back to unknown. It runs at LATE priority.
 */
package com.tencent.qapmsdk.crash.collector;

import android.content.Context;

import com.tencent.qapmsdk.crash.collect.CollectType2;
import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;
import com.tencent.qapmsdk.crash.report.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收集线程数据
 */
public final class ThreadCollector extends BaseCollector {

    public ThreadCollector() {
        // Both types are registered, so BaseCollector.collect calls collectData once for each
        // enabled one, THREAD_DETAILS first.
        super(CollectType2.THREAD_DETAILS, CollectType2.THREAD_ALL);
    }

    @Override
    public Priority2 getPriority() {
        return Priority2.LATE;
    }

    private List<CrashReport.ThreadInfo> getAllThreads(Thread issuedThread,  Map<String, String> extraMessages) {
        final List<CrashReport.ThreadInfo> threadList = new ArrayList<>();
        // One snapshot of all threads' stacks; the crashed thread is excluded only when both id
        // and name match, so with the unknown defaults no thread is excluded, because no numeric
        // id equals unknown.
        final Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        String issueThreadId;
        String issueThreadName;
        if (issuedThread == null) {
            issueThreadId = "unknown";
            issueThreadName = "unknown";
            if(extraMessages.containsKey("THREAD_ID")) {
                issueThreadId = extraMessages.get("THREAD_ID");
            }
            if(extraMessages.containsKey("THREAD_NAME")) {
                issueThreadName = extraMessages.get("THREAD_NAME");
            }
        } else {
            issueThreadId = String.valueOf(issuedThread.getId());
            issueThreadName = issuedThread.getName();
        }
        for(Thread nowThread:allStackTraces.keySet()) {
            String thisThreadId = String.valueOf(nowThread.getId());
            String thisThreadName = nowThread.getName();
            StackTraceElement[] stackTraceElement = allStackTraces.get(nowThread);
            // Threads whose stack is null or empty are skipped as well.
            if ((thisThreadId.equals(issueThreadId) && thisThreadName.equals(issueThreadName))
                    || stackTraceElement == null || stackTraceElement.length == 0) {
                continue;
            }
            CrashReport.ThreadInfo threadInfo = new CrashReport.ThreadInfo();
            ArrayList<String> stackInfo = new ArrayList<>();
            for (StackTraceElement l : stackTraceElement) {
                stackInfo.add(l.toString());
            }
            threadInfo.id = String.valueOf(nowThread.getId());
            threadInfo.name = nowThread.getName();
            threadInfo.calls = stackInfo;
            threadInfo.state = nowThread.getState().name();
            threadList.add(threadInfo);
        }
        return  threadList;
    }

    @Override
    public void collectData(CollectType2 collect, Context context, CrashCollector crashCollector,
            CrashContext crashContext) {
        switch (collect) {
            case THREAD_DETAILS:
                Thread issuedThread = crashContext.getThread();
                // Prefers the Thread's numeric id, otherwise THREAD_ID from extra messages,
                // otherwise unknown.
                if(issuedThread != null) {
                    crashContext.getCrashReport().crashedThread = String.valueOf(issuedThread.getId());
                }  else {
                    String issedThreadStr = "unknown";
                    if(crashContext.getExtraMessages().containsKey("THREAD_ID")) {
                        issedThreadStr = crashContext.getExtraMessages().get("THREAD_ID");
                    }
                    crashContext.getCrashReport().crashedThread = issedThreadStr;
                }
                break;
            case THREAD_ALL:
                // Replaces any earlier threads list with a fresh snapshot.
                crashContext.getCrashReport().threads = getAllThreads(crashContext.getThread(), crashContext.getExtraMessages());
                break;
            default:
                // Any other type throws, and BaseCollector.collect wraps it with the type name.
                throw new IllegalArgumentException();
        }
    }
}
