// Stand-in for Chinaums UnifyPay (closed SDK, not to be had): every request answers unpaid
// (code "1000", cancelled) to the listener.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    public static final String CODE_UNPAID = "1000";
    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;
    public UnifyPayRequest lastRequest;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) { this.listener = listener; }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        if (listener != null) listener.onResult(CODE_UNPAID, "not paid (payment stand-in)");
    }
}
