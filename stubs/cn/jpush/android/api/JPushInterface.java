// Stand-in for the JPush client SDK (cn.jiguang.sdk:jpush, not served here): init and alias are kept
// locally; no push server is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE", EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE", EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    private static volatile boolean initialized;
    private static volatile String alias;

    public static void setDebugMode(boolean debug) { }
    public static void init(Context context) { initialized = true; }
    public static boolean isInited() { return initialized; }
    public static void setAlias(Context context, int sequence, String newAlias) { alias = newAlias; }
    public static String getAlias() { return alias; }
    public static void deleteAlias(Context context, int sequence) { alias = null; }
    /**
     * JPush returns the ID its server assigned, which stays empty until registration succeeds.
     * This stub gives a fixed text once init has run.
     */
    public static String getRegistrationID(Context context) { return initialized ? "stand-in" : ""; }
}
