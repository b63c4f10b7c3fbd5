/*
 * Fills the general fields of a crash report: a background marker, a JSON array of resource
 * records, and for tracked reports the path of a heap dump file that is also added as an extra
 * upload file. Foreground state lives in a volatile flag updated by an activity lifecycle listener
 * registered when the collector is constructed, so it reflects the last foreground or background
 * transition seen before the crash.
 */
package com.tencent.qapmsdk.crash.collector;

import android.app.Activity;
import android.content.Context;

import com.tencent.qapmsdk.common.lifecycle.ActivityLifecycleListener;
import com.tencent.qapmsdk.common.lifecycle.ActivityLifecycleMonitor;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.StorageUtil;
import com.tencent.qapmsdk.crash.collect.CollectType2;
import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;
import com.tencent.qapmsdk.crash.report.CrashReport;
import com.tencent.qapmsdk.resource.ResourceMonitor;
import com.tencent.qapmsdk.resource.record.ResourceRecord;

import java.lang.reflect.Method;
import java.util.Vector;

import org.json.JSONArray;

/**
 * Collector for the simple data: foreground state, resource info and,
 * for OutOfMemoryError crashes, the heap dump path.
 */
public class NormalDataCollector extends BaseCollector {

    public NormalDataCollector() {
        super(CollectType2.NORMAL_DATA);
        // Only onForeground and onBackground change the flag; the other callbacks do nothing.
        ActivityLifecycleMonitor.INSTANCE.register(new ActivityLifecycleListener() {
            @Override
            public void onCreate(Activity activity) {

            }

            @Override
            public void onResume(Activity activity) {

            }

            @Override
            public void onForeground(Activity activity) {
                inForeground = true;
            }

            @Override
            public void onBackground(Activity activity) {
                inForeground = false;
            }

            @Override
            public void onStop(Activity activity) {

            }

            @Override
            public void onDestroy(Activity activity) {

            }
        });
    }

    /**
     * Starts true, so a crash before any lifecycle event leaves foregroundState unchanged;
     * volatile because lifecycle callbacks and collection may run on different threads.
     */
    private volatile boolean inForeground = true;

    private static JSONArray collectResourceInfo()
    {
        JSONArray jsonArray = null;
        try {
            Vector<ResourceRecord> vector = ResourceMonitor.records;
            // getInstance and getResourceInfo are looked up and invoked reflectively, getInstance
            // with a null receiver as a static method; any failure is logged and yields an empty
            // array rather than null.
            Method getResourceInfo = ResourceMonitor.class.getDeclaredMethod("getResourceInfo");
            Method getInstance = ResourceMonitor.class.getDeclaredMethod("getInstance");
            Object instance = getInstance.invoke(null);

            jsonArray = (JSONArray) getResourceInfo.invoke(instance);

        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_crash_NormalDataCollector", "get resource error, " , e);
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    @Override
    public Collector.Priority2 getPriority() {
        return Priority2.NORMAL;
    }

    @Override
    public void collectData(CollectType2 collect, Context context, CrashCollector crashCollector,
            CrashContext crashContext) {
        if (collect != CollectType2.NORMAL_DATA) {
            // A non-NORMAL_DATA type throws, and BaseCollector.collect wraps the error in an
            // Exception naming the type.
            throw new IllegalArgumentException();
        }
        CrashReport crashReport = crashContext.getCrashReport();
        // 前后台
        if (!inForeground) {
            crashReport.foregroundState = "background";
        }
        crashReport.lastMinResources = collectResourceInfo();
        // tracked is set by the stack-trace collector when an OutOfMemoryError appears in the
        // throwable chain; for time 1700 the path becomes <root>/crash/dump_crash_1700.hprof.
        if (crashReport.tracked) {
            crashReport.detail = StorageUtil.getRootPath() + "/crash/dump_crash_" + crashReport.time + ".hprof";
            crashReport.addApmExtraFile(crashReport.detail);
        }
    }
}
