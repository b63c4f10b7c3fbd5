/*
 * Holds one shared registry of crash-data collector objects plus a force-upload flag.
 * addCollectors reads a bit mask and appends a new collector for each set bit while holding the
 * lock on CrashLock.class. It returns the same instance, so calls can be chained with
 * setForceUpload. getCollectors takes the same lock and hands back the list that addCollectors
 * appends to. collectTypes is a ring buffer built from the six default categories.
 */
package com.tencent.qapmsdk.crash.collect;

import com.tencent.qapmsdk.crash.collection.RingBuffer;
import com.tencent.qapmsdk.crash.collector.Collector;
import com.tencent.qapmsdk.crash.collector.CustomDataCollector;
import com.tencent.qapmsdk.crash.collector.JavaLogcatCollector;
import com.tencent.qapmsdk.crash.collector.NormalDataCollector;
import com.tencent.qapmsdk.crash.collector.StackTraceCollector;
import com.tencent.qapmsdk.crash.collector.ThreadCollector;
import com.tencent.qapmsdk.crash.lock.CrashLock;

import java.util.ArrayList;
import java.util.List;

/**
 * Collect all required information
 */
public enum CrashCollector {
    INSTANCE;

    public Boolean enabled = true;
    public Boolean forceUpload = false;

    private final List<Collector> collectors = new ArrayList<>();

    private final CollectType2[] defaultTypes = {
            CollectType2.STACK_TRACE,
            CollectType2.JAVA_LOGCAT,
            CollectType2.THREAD_DETAILS,
            CollectType2.THREAD_ALL,
            CollectType2.CUSTOM_DATA,
            CollectType2.NORMAL_DATA};

    /**
     * Built from defaultTypes, so its contents start from those six categories; getCollectTypes
     * exposes this same buffer to callers.
     */
    private final RingBuffer<CollectType2> collectTypes = new RingBuffer<>(defaultTypes);

    public RingBuffer<CollectType2> getCollectTypes() {
        return collectTypes;
    }

    public Boolean isSupported() {
        return true;
    }

    public Boolean isEnabled() {
        return true;
    }

    /**
     * type Collector flags
     * Add the corresponding Collector according to the type of Collector to be collected
     *
     * @param collectorTypes {@link Collector}
     */
    public CrashCollector addCollectors(int collectorTypes) {
        // Bits map as 1 stack trace, 2 Java logcat, 4 thread, 8 custom data, 0x10 normal data; for
        // example 5 (binary 101) adds a StackTraceCollector and then a ThreadCollector. Other bits
        // are ignored, and nothing checks the list for existing entries, so repeating a bit in a
        // later call adds a second collector of that kind.
        synchronized (CrashLock.class) {
            if ((collectorTypes & 1) != 0) {
                Collector stackTraceCollector = new StackTraceCollector();
                collectors.add(stackTraceCollector);
            }
            if ((collectorTypes & 2) != 0) {
                Collector javaLogcatCollector = new JavaLogcatCollector();
                collectors.add(javaLogcatCollector);
            }
            if ((collectorTypes & 4) != 0) {
                Collector threadCollector = new ThreadCollector();
                collectors.add(threadCollector);
            }

            if ((collectorTypes & 8) != 0) {
                Collector customDataCollector = new CustomDataCollector();
                collectors.add(customDataCollector);
            }

            if ((collectorTypes & 0x10) != 0) {
                Collector normalDataCollector = new NormalDataCollector();
                collectors.add(normalDataCollector);
            }
        }

        return this;
    }

    public CrashCollector setForceUpload(Boolean forceUpload) {
        this.forceUpload = forceUpload;
        return this;
    }

    public static CrashCollector getInstance() {
        return INSTANCE;
    }

    public List<Collector> getCollectors() {
        synchronized (CrashLock.class) {
            // Returns the same list object that addCollectors appends to, so additions made after
            // this call show up in it.
            return collectors;
        }

    }

    public Boolean getForceUpload() {
        return forceUpload;
    }
}
