/*
 * Enumerates the categories of crash data that collection can be configured to gather.
 */
package com.tencent.qapmsdk.crash.collect;

public enum CollectType2 {
    CUSTOM_DATA,     // custom data
    STACK_TRACE,     // exception stack
    STACK_TRACE_ALL,
    JAVA_LOGCAT,
    NATIVE_LOGCAT,
    THREAD_DETAILS,
    THREAD_ALL,
    NORMAL_DATA
}
