/*
 * Opens the URI in the launching intent's data through AppGlobals and finishes within the same
 * onCreate, so the screen is never meant to stay visible. Each lifecycle override brackets the
 * super call with QAPM begin/end markers for performance tracing.
 */
package com.pririnix.cgs.push

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.pririnix.cgs.AppGlobals
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
/*
* 这个页面只用于处理通知点击：跳转到 intent 中的 uri 后立即关闭
* */
class ClickOpenActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // Tracing starts before super.onCreate and ends at activityCreateEndIns after finish, so the
    // measured span includes the navigation.
    QAPMTraceEngine.startTracing("${ClickOpenActivity::class.java.name}")
    super.onCreate(savedInstanceState)
    // A throw from navigate is logged, and the activity still finishes.
    try {
      // With no data, as when CgsMessageManagerService starts this for a blank URI, navigation is
      // skipped and the activity only closes.
      intent.data?.let {
        AppGlobals.openUri(it.toString())
      }
    } catch (throwable: Throwable) {
      Log.e("ClickOpenActivity", "Failed to open notification uri", throwable)
    }
    // Runs whether navigation succeeded, threw or was skipped.
    finish()
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    QAPMActionInstrumentation.onKeyDownAction(keyCode,"${ClickOpenActivity::class.java.name}")
    return super.onKeyDown(keyCode, event)
  }

  override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns("${ClickOpenActivity::class.java.name}")
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

  override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns("${ClickOpenActivity::class.java.name}")
    super.onResume()
    QAPMAppInstrumentation.activityResumeEndIns()
  }

  override fun onStart() {
    QAPMApplicationStateMonitor.getInstance().activityStarted("${ClickOpenActivity::class.java.name}")
    super.onStart()
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped("${ClickOpenActivity::class.java.name}")
    super.onStop()
  }
}
