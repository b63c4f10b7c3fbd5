/*
 * Checks whether the app may show notifications and opens the matching system settings screen.
 * Both checks reach system services through reflection on member names and give a fixed answer on
 * failure: true for areNotificationsEnabled and false for the app-op check. From Android O on,
 * hasPostNotificationPermission defers to areNotificationsEnabled.
 */
package app.util

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object NotificationPermission {

    fun areNotificationsEnabled(context: Context): Boolean {
        val mAppOps = context.applicationInfo;
        val pkg = context.applicationContext.packageName;
        val uid = mAppOps.uid;

        try {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
            // Gets the manager's service object through its declared getService method, then asks
            // that object about this package and uid.
            val getServiceMethod = mNotificationManager.javaClass.getDeclaredMethod("getService")
            getServiceMethod.setAccessible(true)
            val mService = getServiceMethod.invoke(mNotificationManager);
            var mAreNotificationsEnabled =
                mService.javaClass.getDeclaredMethod(
                    "areNotificationsEnabledForPackage",
                    String::class.java,
                    Int::class.java
                )
            mAreNotificationsEnabled.setAccessible(true);
            return mAreNotificationsEnabled.invoke(mService, pkg, uid) as Boolean;
        } catch (e: Throwable) {
        }

        // This line is reached only when the reflective lookup or call throws, and notifications
        // are then assumed enabled.
        return true;
    }

    fun hasPostNotificationPermission(context: Context): Boolean {
        var have = false;
        try {
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager;
            val mAppOpsInfo = context.applicationInfo;
            val pkg = context.applicationContext.packageName;
            val uid = mAppOpsInfo.uid;
            val appOpsClass =
                Class.forName(AppOpsManager::class.java.name);
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
            );
            val opPostNotificationValue =
                appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the argument to get is ignored, and its int is the op code
            // passed to checkOpNoThrow.
            val value = opPostNotificationValue.get(Integer.TYPE) as Int;
            val invoke = checkOpNoThrowMethod.invoke(
                mAppOps, value, uid, pkg
            ) as Int;
            // Only MODE_ALLOWED counts as granted, so any other mode gives false.
            have = AppOpsManager.MODE_ALLOWED == invoke;
        } catch (e: Throwable) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabled(context);
        }
        return have;
    }

    fun openNotificationSettings(context: Context) {
        val intent = Intent();
        try {
            // The per-app notification settings screen is tried first, with the package under both
            // the platform extra and plain "app_package" and "app_uid" keys.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid);
            intent.putExtra("app_package", context.packageName);
            intent.putExtra("app_uid", context.applicationInfo.uid);
            context.startActivity(intent);
        } catch (e: Throwable) {
            // If that screen cannot start, the same intent, with its earlier extras still set,
            // targets the app details screen by package URI, and a second failure is only logged.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS";
            intent.putExtra("package", context.packageName);
            intent.data = Uri.fromParts("package", context.packageName, null);
            try {
                context.startActivity(intent);
            } catch (e2: Throwable) {
                e2.printStackTrace();
            }
        }
    }
}
