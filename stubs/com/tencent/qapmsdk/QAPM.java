// Stand-in for Tencent QAPM's public API (closed performance-monitoring SDK, not to be had): settings
// and scenes are kept in memory only; nothing is measured or reported.
package com.tencent.qapmsdk;

import java.util.HashMap;
import java.util.Map;

public class QAPM {
    public static final int ModeStable = 1, ModeWebView = 1 << 1, ModeJsError = 1 << 2, ModeHTTPInWeb = 1 << 3;
    public static final int LevelOff = 0, LevelError = 1, LevelWarn = 2, LevelInfo = 3, LevelDebug = 4;
    private static final Map<Integer, Object> properties = new HashMap<>();
    private static final Map<String, Integer> scenes = new HashMap<>();

    public static synchronized boolean setProperty(int key, Object value) { properties.put(key, value); return true; }
    public static synchronized Object getProperty(int key) { return properties.get(key); }
    public static synchronized void beginScene(String scene, int mode) { scenes.put(scene, mode); }
    public static synchronized void endScene(String scene, int mode) { scenes.remove(scene); }
}
