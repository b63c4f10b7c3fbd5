/*
 * Appends a logcat snapshot to the crash report and, for ANR reports, copies the CPU message
 * supplied in the context's extra messages. It runs at FIRST priority under the JAVA_LOGCAT type.
 */
package com.tencent.qapmsdk.crash.collector;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qapmsdk.common.logcat.LogcatReader;
import com.tencent.qapmsdk.crash.collect.CollectType2;
import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;
import com.tencent.qapmsdk.crash.report.CrashReport;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 收集logcat数据，ANR时附带CPU信息
 */
public final class JavaLogcatCollector extends BaseCollector {

    public JavaLogcatCollector() {
        super(CollectType2.JAVA_LOGCAT);
    }

    @Override
    public Priority2 getPriority() {
        return Priority2.FIRST;
    }

    @Override
    public void collectData(CollectType2 collect, Context context, CrashCollector crashCollector,
            CrashContext crashContext) throws IOException {
        // Any other type is ignored rather than rejected, and a missing report skips collection
        // entirely.
        if (collect != CollectType2.JAVA_LOGCAT) {
            return;
        }
        if (crashContext.getCrashReport() == null) {
            return;
        }
        addLogcat(crashContext.getCrashReport());
        if (crashContext.isAnr()) {
            addCpuMessage(crashContext.getCrashReport(), crashContext.getExtraMessages());
        }

    }

    private void addLogcat(CrashReport crashReport) throws IOException {
        // Empty logcat output adds nothing, and text is appended only when the report already has
        // a logcat list, since this method never creates one.
        final String logcatStr = LogcatReader.obtain(1).read();
        if (TextUtils.isEmpty(logcatStr)) {
            return;
        }
        List<String> logcat = crashReport.logcat;
        if (logcat == null) {
            return;
        }
        logcat.add(logcatStr);
    }

    private void addCpuMessage(CrashReport crashReport, Map<String, String> extraMessageMap) {
        // The CPU text comes from the ANR_CPU_MSG key; a missing or empty value leaves cpuMsg
        // untouched.
        final String cpuMsgStr = extraMessageMap.get("ANR_CPU_MSG");
        if (TextUtils.isEmpty(cpuMsgStr)) {
            return;
        }
        crashReport.cpuMsg = cpuMsgStr;
    }

    @Override
    public boolean shouldCollect(Context context, CrashCollector crashCollector, CollectType2 collect, CrashContext crashContext) {
        // Defers to the base check, so logcat is read only when JAVA_LOGCAT is among the enabled
        // collect types.
        return super.shouldCollect(context, crashCollector, collect, crashContext);
    }

}
