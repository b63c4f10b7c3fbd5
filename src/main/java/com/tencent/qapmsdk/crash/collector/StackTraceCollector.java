/*
 * Turns the crashing throwable and its cause chain into StackInfo entries on the report's
 * exceptions list, and sets tracked when any recorded level is an OutOfMemoryError. For Java
 * crashes the top-level throwable comes first, followed by at most eleven causes; for native
 * crashes the top-level throwable is skipped. A native cause whose message is non-empty and
 * doesn't start with java_stack gets frames extended by ClassDescriber and the name native_crash.
 * Thread identity comes from the Thread object when present, otherwise from the context's extra
 * messages.
 */
package com.tencent.qapmsdk.crash.collector;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qapmsdk.common.symbol.ClassInfo;
import com.tencent.qapmsdk.common.symbol.describer.ClassDescriber;
import com.tencent.qapmsdk.crash.collect.CollectType2;
import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;
import com.tencent.qapmsdk.crash.report.CrashReport;

import java.util.ArrayList;
import java.util.Map;

/**
 * 上报stacktrace信息
 */
public final class StackTraceCollector extends BaseCollector {


    public StackTraceCollector() {
        super(CollectType2.STACK_TRACE);
    }

    @Override
    public Priority2 getPriority() {
        return Priority2.FIRST;
    }

    @Override
    public void collectData(CollectType2 collect, Context context, CrashCollector crashCollector,
                               CrashContext crashContext) {

        final CrashReport crashReport = crashContext.getCrashReport();
        if (crashReport == null) return;

        // STACK_TRACE_ALL is accepted but adds nothing; any other type throws.
        switch (collect) {
            case STACK_TRACE:
                addThrowableChain(crashContext.getThrowable(), crashContext.getThread(), crashReport,
                        crashContext.getExtraMessages(), crashContext.isNativeCrash());
                break;
            case STACK_TRACE_ALL:
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * 将throwable及其cause链加入到上报信息，直到cause为null或超过11层为止
     * @param throwable java throwable
     * @param thread 发生crash的线程
     * @param executionData 上报的crash信息
     * @param extraMessages CrashContext传入的信息，包括THREAD_ID、THREAD_NAME和THREAD_STATE
     * @param nativeCrash 是否为NATIVE崩溃
     */
    private void addThrowableChain(
            Throwable throwable, Thread thread, CrashReport executionData,
            Map<String, String> extraMessages, boolean nativeCrash){
        boolean tracked = false;
        if (throwable == null) return;
        // For native crashes, the top-level java throwable isn't reported.
        if (!nativeCrash) {
            // For native crashes the top level is not checked, so tracked can only come from a
            // cause.
            tracked = (throwable instanceof OutOfMemoryError);
            executionData.exceptions.add(buildThreadInfo(throwable, thread, extraMessages, getStackLines(throwable, false), false));
        }
        Throwable rootCause = throwable;
        // seen runs from 0 to 10, so at most 11 causes are examined; a chain throwable, A, B ends
        // after two steps when B.getCause() returns null.
        for (int seen = 0; seen <= 10; seen++) {
            rootCause = rootCause.getCause();
            if (rootCause == null) {
                break;
            }
            tracked |= (rootCause instanceof OutOfMemoryError);
            String rootCauseMsg = rootCause.getMessage();
            // Causes without frames are not recorded but still count toward tracked and toward the
            // 11-step limit.
            if (rootCause.getStackTrace().length > 0) {
                executionData.exceptions.add(buildThreadInfo(rootCause, thread, extraMessages
                        , getStackLines(rootCause, nativeCrash && !TextUtils.isEmpty(rootCauseMsg)
                                && !rootCauseMsg.startsWith("java_stack"))
                        , nativeCrash));
            }
        }
        // Overwritten even when false; NormalDataCollector reads it to decide whether to attach a
        // heap dump path.
        executionData.tracked = tracked;
    }

    /**
     * Each frame becomes its toString text unless nativeTrace is set; then the class name is split
     * on spaces, its second token is parsed by ClassInfo, and ClassDescriber's description is
     * appended after the class name, so native frames need a class name containing at least one
     * space.
     */
    private ArrayList<String> getStackLines(Throwable throwable, boolean nativeTrace) {
        final ArrayList<String> stackLines = new ArrayList<>();
        for (StackTraceElement frame : throwable.getStackTrace()) {
            String stackTraceLine = frame.toString();
            if(nativeTrace) {
                String moduleName = frame.getClassName();
                StringBuilder builder = new StringBuilder(moduleName);
                String classHash = moduleName.split(" ")[1];
                ClassInfo classInfo = ClassInfo.parse(classHash);
                String time = ClassDescriber.getInstance().describe(classInfo);
                builder.append(" ").append(time);
                stackTraceLine = builder.toString();
            }
            // 信号处理帧之前的栈被丢弃
            if(stackTraceLine.contains("InvokeUserSignalHandler")
                    || stackTraceLine.contains("__kernel_rt_sigreturn")) {
                stackLines.clear();
            } else {
                stackLines.add(stackTraceLine);
            }
        }
        return stackLines;
    }

    /**
     * Without a Thread, id, name and state come from THREAD_ID, THREAD_NAME and THREAD_STATE in
     * extraMessages, defaulting to unknown, unknown and RUNNING, so extraMessages must then be
     * non-null.
     */
    public CrashReport.StackInfo buildThreadInfo(Throwable throwable, Thread thread
                , Map<String, String> extraMessages, ArrayList<String> stackLines, boolean nativeTrace){
        String threadId = "unknown";
        String threadName = "unknown";
        String threadState = "RUNNING";
        if(thread == null) {
            if(extraMessages.containsKey("THREAD_ID")) {
                threadId = extraMessages.get("THREAD_ID");
            }
            if(extraMessages.containsKey("THREAD_NAME")) {
                threadName = extraMessages.get("THREAD_NAME");
            }
            if(extraMessages.containsKey("THREAD_STATE")) {
                threadState = extraMessages.get("THREAD_STATE");
            }
        } else {
            threadId = String.valueOf(thread.getId());
            threadName = thread.getName();
            threadState = thread.getState().name();
        }
        final CrashReport.StackInfo stackInfo = new CrashReport.StackInfo();
        // Same test as in addThrowableChain, so a cause formatted as native is also named
        // native_crash instead of its class name.
        if(nativeTrace && !TextUtils.isEmpty(throwable.getMessage())
                    && !throwable.getMessage().startsWith("java_stack")){
            stackInfo.name = "native_crash";
        } else {
            stackInfo.name = throwable.getClass().getName();
        }
        stackInfo.reason = throwable.getMessage();
        stackInfo.thread.id = threadId;
        stackInfo.thread.name = threadName;
        stackInfo.thread.state = threadState;
        stackInfo.thread.calls = stackLines;
        return stackInfo;
    }

    @Override
    public boolean shouldCollect(Context context, CrashCollector crashCollector,
                                 CollectType2 collect, CrashContext crashContext) {
        // STACK_TRACE is collected whatever types are configured; any other type falls back to the
        // base check.
        return collect == CollectType2.STACK_TRACE || super.shouldCollect(
                        context, crashCollector, collect, crashContext);
    }
}
