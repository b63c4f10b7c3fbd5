// Stand-in for the UnionPay UPPay plugin (closed SDK, not to be had): the plugin is never there, so a
// payment is never made (answers unpaid): startPay/startSEPay report PLUGIN_NOT_FOUND and the SE-pay
// query answers with an error.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0, PLUGIN_NOT_FOUND = -1;
    public static volatile String lastTn;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        return PLUGIN_NOT_FOUND;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        lastTn = tn;
        return PLUGIN_NOT_FOUND;
    }

    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        if (callback != null) callback.onError(null, null, "01", "UnionPay plugin not available (stand-in)");
    }
}
