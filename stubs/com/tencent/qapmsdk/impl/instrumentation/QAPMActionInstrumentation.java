// Stand-in for Tencent QAPM (closed SDK, not to be had): user-action probes (keys, clicks, pages); no-ops.
package com.tencent.qapmsdk.impl.instrumentation;

import android.view.View;

public class QAPMActionInstrumentation {
    public static void onKeyDownAction(int keyCode, String name) { }
    public static void onClickEventEnter(View view, Object owner) { }
    public static void onClickEventExit() { }
    public static void onPageSelectedEnter(int position, Object owner) { }
    public static void onPageSelectedExit() { }
}
