package com.tencent.qapmsdk.crash.listener;

/**
 * Keys the listener map in CrashDispatcher; reportAnr dispatches ANR through it.
 */
public enum CrashType {
    JAVA_CRASH,
    NATIVE_CRASH,
    ANR,
}
