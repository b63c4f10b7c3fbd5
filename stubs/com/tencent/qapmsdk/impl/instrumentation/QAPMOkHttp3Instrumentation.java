// Stand-in for Tencent QAPM (closed SDK, not to be had): builds the OkHttp client without monitoring.
package com.tencent.qapmsdk.impl.instrumentation;

import okhttp3.OkHttpClient;

public class QAPMOkHttp3Instrumentation {
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) { return builder.build(); }
}
