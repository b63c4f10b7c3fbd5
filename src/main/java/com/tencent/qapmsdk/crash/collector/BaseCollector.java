package com.tencent.qapmsdk.crash.collector;

import android.content.Context;

import com.tencent.qapmsdk.crash.collect.CollectType2;
import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;

import java.io.IOException;
import java.util.Set;

/**
 * 基础抽象收集类
 */
abstract class BaseCollector implements Collector {

    /**
     * Default gate: a type is collected only when the configured set of the CrashCollector
     * contains it. Subclasses may widen this, as StackTraceCollector does for STACK_TRACE.
     */
    public boolean shouldCollect(Context context, CrashCollector crashCollector,
                                 CollectType2 collect, CrashContext crashContext) {
        final Set<CollectType2> collectSet = crashCollector.getCollectTypes();
        return collectSet.contains(collect);
    }

    /**
     * Collects the requested piece of data.
     *
     * @param collect specify which piece of data to collect. Set on construction.
     * @param context required if you need to inspect some data.
     * @param crashCollector required if you need to inspect some data.
     * @param crashContext required if you need to inspect some data.
     * @throws IOException on failure
     */
    public abstract void collectData(CollectType2 collect, Context context,
                                        CrashCollector crashCollector, CrashContext crashContext) throws IOException;

    @Override
    public final void collect(Context context, CrashCollector crashCollector, CrashContext crashContext)
            throws Exception {
        // Types are handled in constructor order. The first failure ends the loop, and the
        // remaining types are skipped.
        for (CollectType2 collector : collectors) {
            try {
                if (shouldCollect(context, crashCollector, collector, crashContext)) {
                    collectData(collector, context, crashCollector, crashContext);
                }
            } catch (Exception e) {
                // The message names the failing type, e.g. "Error while retrieving THREAD_ALL
                // data:...". The original exception stays attached as the cause.
                throw new Exception("Error while retrieving " + collector.name() + " data:" + e.getMessage(), e);
            }
        }
    }

    private final CollectType2[] collectors;

    /**
     * Passed to {@link #collectData(CollectType2, Context, CrashCollector,
     * CrashContext)} to allow you to only match against the
     * specific collect(s) you're interested in.
     *
     * @param collect the kind of collect you are interested in.
     * @param more additional params.
     */
    public BaseCollector(CollectType2 collect, CollectType2... more) {
        // The first type goes at index 0 and the varargs follow it. For example, (THREAD_DETAILS,
        // THREAD_ALL) gives a two-element array.
        this.collectors = new CollectType2[more.length + 1];
        collectors[0] = collect;
        if(more.length > 0) {
            System.arraycopy(more, 0, collectors, 1, more.length);
        }
    }
}
