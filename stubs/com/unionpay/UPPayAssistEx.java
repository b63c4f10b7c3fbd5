// Stand-in for the UnionPay UPPay plugin (closed SDK, not to be had). A payment is never made (answers
// unpaid): as the plugin does when the user backs out of it, startPay/startSEPay hand the calling
// activity its result on the main thread (RESULT_OK with pay_result "cancel"); the SE-pay query
// answers with an error.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0, PLUGIN_NOT_FOUND = -1;
    /** The request code the plugin answers with. */
    static final int REQUEST_CODE = 10;
    public static volatile String lastTn;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        if (!(context instanceof Activity)) return PLUGIN_NOT_FOUND;
        Activity activity = (Activity) context;
        new Handler(Looper.getMainLooper()).post(() -> {
            try { // Activity.onActivityResult is protected: the plugin's answer reaches it as the framework's would
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return PLUGIN_VALID;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        return startPay(context, spId, sysProvider, tn, mode);
    }

    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        if (callback != null) callback.onError(null, null, "01", "UnionPay plugin not available (stand-in)");
    }
}
