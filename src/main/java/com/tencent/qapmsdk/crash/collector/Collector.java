package com.tencent.qapmsdk.crash.collector;

import android.content.Context;

import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;

/**
 * 数据获取基础接口
 *
 * Interface for retrieving crash data, such as stack traces, logs, etc.
 */
public interface Collector {

    /**
     * Data collection for this collector will be performed at this Priority2.
     *
     * @return {@link Priority2}
     */
    Priority2 getPriority();

    /**
     * Collects data as requested.
     *
     * @param context         to be used for collecting data.
     * @param crashCollector  configured to specify the data requested.
     * @param crashContext    the {@link CrashContext} of the crash report being prepared.
     */
    void collect(Context context, CrashCollector crashCollector, CrashContext crashContext)
            throws Exception;

    /**
     * Constants are declared in execution order, from FIRST to LAST. FIRST and LAST are hard
     * requirements, while EARLY and LATE are only preferences.
     */
    enum Priority2 {
        /**
         * This collector MUST be executed first.
         */
        FIRST(1),
        /**
         * This collector SHOULD be executed first.
         */
        EARLY(2),
        /**
         * This collector has no priority.
         */
        NORMAL(3),
        /**
         * This collector SHOULD be executed last.
         */
        LATE(4),
        /**
         * This collector MUST be executed last.
         */
        LAST(5);

        Priority2(int priority) {}
    }
}
