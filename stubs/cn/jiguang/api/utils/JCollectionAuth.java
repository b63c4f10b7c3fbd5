// Stand-in for the JPush (JiGuang) client SDK (cn.jiguang.sdk:jpush, not served here): the consent switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean enable) { auth = enable; }
    public static boolean getAuth(Context context) { return auth; }
}
