// Stand-in for Tencent QAPM (closed SDK, not to be had): the JS bridge a page reports to; it drops reports.
package com.tencent.qapmsdk.impl.instrumentation;

import android.webkit.JavascriptInterface;

public class QAPMJavaScriptBridge {
    private static final QAPMJavaScriptBridge INSTANCE = new QAPMJavaScriptBridge();

    public static QAPMJavaScriptBridge getInstance() { return INSTANCE; }

    @JavascriptInterface public void sendWebPerformance(String data) { }
}
