// Stand-in for Tencent QAPM (closed SDK, not to be had): its monitored WebViewClient, here a plain one.
package com.tencent.qapmsdk.impl.instrumentation;

import android.webkit.WebViewClient;

public class QAPMWebViewClient extends WebViewClient { }
