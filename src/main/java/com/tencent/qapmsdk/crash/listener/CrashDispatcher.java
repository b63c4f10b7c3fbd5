/*
 * Routes crash events to at most one listener per crash type. The singleton is created lazily with
 * double-checked locking on a volatile field. register stores the listener for a type in a
 * concurrent map, replacing any earlier one for that type. reportAnr looks up the ANR entry and
 * calls its onCrash2 if one exists.
 */
package com.tencent.qapmsdk.crash.listener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * crash event listener module
 */
public class CrashDispatcher {

    private static volatile CrashDispatcher instance = null;

    public static CrashDispatcher getInstance() {
        if (instance == null) {
            synchronized (CrashDispatcher.class) {
                if (instance == null) {
                    instance = new CrashDispatcher();
                }
            }
        }
        return instance;
    }

    private final ConcurrentHashMap<CrashType, CrashListener> listeners = new ConcurrentHashMap<>();

    private void dispatch(CrashType crashType) {
        // With no listener registered for the type, the event is dropped without error.
        if (!listeners.containsKey(crashType)) {
            return;
        }
        CrashListener listener = listeners.get(crashType);
        if (listener != null) {
            listener.onCrash2();
        }
    }

    /**
     * register listener
     */
    public void register(CrashType type, CrashListener listener) {
        listeners.put(type, listener);
    }

    public void reportAnr() {
        dispatch(CrashType.ANR);
    }
}
