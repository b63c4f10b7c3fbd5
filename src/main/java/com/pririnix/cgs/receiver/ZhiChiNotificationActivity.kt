/*
 * Target of the chat notification posted by ZhiChiReceiver. When a user session is present,
 * onCreate opens a Sobot chat through SobotHelper and finishes. That is an order chat if `order`
 * is set, or a plain user chat otherwise. Lifecycle overrides add QAPM tracing around each super
 * call.
 */
package com.pririnix.cgs.receiver

import android.os.Bundle
import android.view.KeyEvent
import app.user.UserSession
import app.util.SobotHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import win.regin.base.BaseActivity

@QAPMInstrumented
class ZhiChiNotificationActivity(private val layoutId: Int = R.layout.layout_recy_common) : BaseActivity() {
    override fun getLayoutId() = layoutId
  /**
   * Read once in onCreate; while null, the user chat opens instead of an order chat.
   */
  @JvmField
  var order: MineOrderResponseBean.OrdersBean? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    QAPMTraceEngine.startTracing("${ZhiChiNotificationActivity::class.java.name}")
    super.onCreate(savedInstanceState)
    // Reads the LiveData's current value synchronously; if no user is held yet, nothing opens and
    // the activity stays on screen without finishing.
    val userInfo = UserSession.liveUserInfo().value
    if (userInfo != null) {
      // Copying the mutable field into a local lets Kotlin smart-cast it to non-null for the call
      // below.
      val order = order
      if (order != null) {
        SobotHelper.openOrderChat(this@ZhiChiNotificationActivity, order, userInfo)
      } else {
        SobotHelper.openUserChat(this@ZhiChiNotificationActivity, userInfo)
      }
      finish()
    }
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    QAPMActionInstrumentation.onKeyDownAction(keyCode,"${ZhiChiNotificationActivity::class.java.name}")
    return super.onKeyDown(keyCode, event)
  }

  override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns("${ZhiChiNotificationActivity::class.java.name}")
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

  override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns("${ZhiChiNotificationActivity::class.java.name}")
    super.onResume()
    QAPMAppInstrumentation.activityResumeEndIns()
  }

  override fun onStart() {
    QAPMApplicationStateMonitor.getInstance().activityStarted("${ZhiChiNotificationActivity::class.java.name}")
    super.onStart()
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped("${ZhiChiNotificationActivity::class.java.name}")
    super.onStop()

  }
}
