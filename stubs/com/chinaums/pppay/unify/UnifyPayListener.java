// Stand-in for Chinaums UnifyPay (closed SDK, not to be had): receives the payment outcome.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
