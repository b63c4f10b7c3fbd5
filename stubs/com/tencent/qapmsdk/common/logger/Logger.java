// Stand-in for Tencent QAPM's internal logger (closed SDK, not to be had): the tree's QAPM parts
// log through it; here the parts are joined and written to android.util.Log under their tag.
package com.tencent.qapmsdk.common.logger;

import android.util.Log;

public class Logger {
    public static final Logger INSTANCE = new Logger();

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msg) sb.append(m);
        return sb.toString();
    }

    public static void d(String tag, Object... msg) { Log.d(tag, join(msg)); }
    public static void i(String tag, Object... msg) { Log.i(tag, join(msg)); }
    public static void w(String tag, Object... msg) { Log.w(tag, join(msg)); }
    public static void e(String tag, Object... msg) { Log.e(tag, join(msg)); }
}
