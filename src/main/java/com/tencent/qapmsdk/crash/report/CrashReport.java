/*
 * Models one crash report and turns it into JSON. The constructor captures context at creation
 * time: network type, timestamp, the current scene as both page and stage, the process name and a
 * JVM memory snapshot. It also allocates empty file, thread and exception lists. Callers fill the
 * public fields afterwards. toJson then builds a stack section whose first time slice holds every
 * entry in threads plus the first exception's thread, with one more slice for each further
 * exception; user metadata from BaseInfo is read only at that point.
 */
package com.tencent.qapmsdk.crash.report;

import android.text.TextUtils;

import com.tencent.qapmsdk.base.config.ConfigConstants;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.meta.UserMeta;
import com.tencent.qapmsdk.common.network.NetworkUtil;
import com.tencent.qapmsdk.common.util.ProcessUtil;
import com.tencent.qapmsdk.common.util.TimeUtils;
import com.tencent.qapmsdk.common.session.SessionIdHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Model of crash report
 */
public class CrashReport {

    public boolean tracked = false;

    public String detail = "";

    /**
     * foreground state
     */
    public String foregroundState = "foreground";

    /**
     * Maps null or empty to "N/A"; it is applied to stage and to exception names and reasons, so
     * those JSON values are not blank.
     */
    private String valueOrNa(String v) {
        return TextUtils.isEmpty(v) ? "N/A" : v;
    }

    public String crashType;
    public String stage;

    public String netType;

    public String processName;

    public String apiVer = "";
    public int pluginId;
    public long type;
    public long time;
    public String pageId;
    public String crashedThread;
    public String extraInfo = "";
    public List<String> userExtraFiles;
    public List<String> apmExtraFiles;
    public MemoryInfo memoryInfo;
    public String cpuMsg = "";
    public JSONArray lastMinResources;
    public List<ThreadInfo> threads;
    public List<StackInfo> exceptions;


    public static class MemoryInfo {
        public long totalMemory;
        public long maxMemory;
        public long freeMemory;

        public MemoryInfo() {
            // Three separate Runtime calls, so the values are read at slightly different moments;
            // each is in bytes.
            totalMemory = Runtime.getRuntime().totalMemory();
            maxMemory = Runtime.getRuntime().maxMemory();
            freeMemory = Runtime.getRuntime().freeMemory();
        }
    }

    public static class ThreadInfo {
        public String id;
        public String name;
        public String state;
        public ArrayList<String> calls;
    }

    public static class StackInfo {
        public String name = "";
        public String reason = "";
        public ThreadInfo thread = new ThreadInfo();

    }

    public boolean isForeground() {
        // Any other value, including null, counts as not in the foreground.
        return "foreground".equals(foregroundState);
    }

    public void addApmExtraFile(String path) {
        // Null or empty paths are dropped; the list itself is allocated in the constructor.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        apmExtraFiles.add(path);
    }

    public CrashReport(int plugin, long crashMode, String crashType) {
        this.pluginId = plugin;
        this.type = crashMode;
        this.netType = NetworkUtil.NetInfo.getInstance().getNetType();
        this.crashType = crashType;
        this.time = TimeUtils.getCurrentTime();
        this.pageId = SessionIdHelper.getCurrentScene();
        this.stage = SessionIdHelper.getCurrentScene();
        this.processName = ProcessUtil.getProcessName(BaseInfo.app);
        this.memoryInfo = new MemoryInfo();

        userExtraFiles = new ArrayList<>();
        apmExtraFiles = new ArrayList<>();
        threads = new ArrayList<>();
        exceptions = new ArrayList<>();
    }

    public StackInfo getFirstException() {
        // When there are no exceptions this returns null, and toJson then writes "unknown" for the
        // first slice's name and reason.
        if (exceptions == null || exceptions.size() == 0) {
            return null;
        }

        return exceptions.get(0);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject report = new JSONObject();

        report.put("api_ver", "v2");
        report.put("crash_type", crashType);
        report.put("stage", valueOrNa(stage));
        report.put("memory_total", memoryInfo.totalMemory);
        report.put("memory_max", memoryInfo.maxMemory);
        report.put("memory_free", memoryInfo.freeMemory);
        report.put("application_in_foreground", foregroundState);
        // cpu_msg appears only in reports whose mode equals the ANR crash mode.
        if (type == ConfigConstants.crashMode.anr) {
            report.put("cpu_msg", cpuMsg);
        }
        // If lastMinResources was never set, the key is left out, because org.json's put with a
        // null value removes the name; crashed_thread and page_id behave the same way.
        report.put("last_min_resource", lastMinResources);
        StackInfo firstException = getFirstException();

        JSONObject timeSlice = new JSONObject();
        timeSlice.put("duration", 0);
        timeSlice.put("exp_name", firstException == null ? "unknown" : valueOrNa(firstException.name));
        timeSlice.put("exp_reason", firstException == null ? "unknown" : valueOrNa(firstException.reason));
        JSONArray threadArray = new JSONArray();

        // Every collected thread goes into the first slice, followed by the first exception's own
        // thread, so 3 collected threads and one exception give 4 thread entries.
        for (ThreadInfo threadInfo : threads) {
            JSONArray callsArray = new JSONArray(threadInfo.calls);
            threadArray.put(buildThread(threadInfo.id, threadInfo.name, threadInfo.state, callsArray));
        }

        if (firstException != null) {
            threadArray.put(buildThread(firstException.thread.id, firstException.thread.name,
                    firstException.thread.state, new JSONArray(firstException.thread.calls)));
        }

        timeSlice.put("threads", threadArray);

        JSONArray timeSlicesArray = new JSONArray();
        timeSlicesArray.put(timeSlice);
        int exceptionCount = exceptions.size();
        // Exceptions after the first each get their own slice holding only that exception's
        // thread; three exceptions give three slices in total. A null entry in the list produces
        // no slice.
        if (exceptionCount >= 2) {
            for (int index = 1; index < exceptionCount; index++) {
                JSONObject join_slice = new JSONObject();
                StackInfo stackInfo = exceptions.get(index);
                if (stackInfo != null) {
                    join_slice.put("duration", 0);
                    join_slice.put("exp_name", valueOrNa(stackInfo.name));
                    join_slice.put("exp_reason", valueOrNa(stackInfo.reason));
                    join_slice.put("threads", new JSONArray().put(buildThread(stackInfo.thread.id, stackInfo.thread.name,
                            stackInfo.thread.state, new JSONArray(stackInfo.thread.calls))));
                    timeSlicesArray.put(join_slice);
                }
            }
        }

        // Slices are nested as stack.time_slices, with the first exception's slice always at index
        // 0.
        report.put("stack", new JSONObject().put("time_slices", timeSlicesArray));

        report.put("crashed_thread", crashedThread);

        report.put("process_name", processName);

        report.put("user_extra_files", new JSONArray(userExtraFiles));

        report.put("apm_extra_files", new JSONArray(apmExtraFiles));

        UserMeta userMeta = BaseInfo.userMeta;
        report.put("user_id", userMeta.userId);
        report.put("version", userMeta.version);
        report.put("build_id", userMeta.buildId);
        report.put("page_id", pageId);
        report.put("net_type", netType);
        report.put("time", time);

        report.put("plugin", pluginId);
        return report;
    }

    /**
     * Shapes one thread as id, name and state plus a frame object that wraps the call list under
     * the key calls.
     */
    private static JSONObject buildThread(String id, String name, String state, JSONArray array)
            throws JSONException {
        JSONObject threadJson = new JSONObject();
        threadJson.put("id", id);
        threadJson.put("name", name);
        threadJson.put("state", state);
        threadJson.put("frame", new JSONObject().put("calls", array));
        return threadJson;
    }
}
