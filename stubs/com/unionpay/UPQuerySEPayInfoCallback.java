// Stand-in for the UnionPay UPPay plugin (closed SDK, not to be had): answer of the SE-pay query.
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String seName, String seType, int cardNumbers, Bundle reserved);
    void onError(String seName, String seType, String errorCode, String errorDesc);
}
