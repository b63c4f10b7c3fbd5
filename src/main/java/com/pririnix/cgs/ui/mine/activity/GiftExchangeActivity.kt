/*
 * Lets the user redeem a gift code and shows the redeem tip text, all through the shared
 * task-center view model. Taps on the button send the trimmed code to the view model, and initView
 * also asks it for the tips. Observers on three view-model LiveData fields drive the page:
 * exchange progress shows and hides the loading dialog, the config result feeds the floating
 * button and the tips result fills the tip label. Each lifecycle override wraps its super call
 * with QAPM performance markers tagged with this class's name.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityGiftExchangeBinding
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.ui.getTrimmedText
import app.util.ToastManager

/**
 * @ClassName: GiftExchangeActivity
 * @Description: 礼包兑换
 **/
@QAPMInstrumented
class GiftExchangeActivity(private val layoutResId: Int = R.layout.activity_gift_exchange) :
    BaseVmActivity<TaskCenterViewModel, ActivityGiftExchangeBinding>() {
    override fun initToolBar() {
        setToolbarTitle(title = "礼包兑换")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // clickNoRepeat guards against rapid repeat taps. Because the text is trimmed before the
        // blank check, input of only spaces also gets the toast and sends no request.
        mBinding().exchangeBtn.clickNoRepeat {
            if (mBinding().exchangeCodeInput.getTrimmedText().isBlank()){
                ToastManager.showToastText("请输入正确的兑换码")
            }else {
                mModel().toExchange(mBinding().exchangeCodeInput.getTrimmedText())
            }
        }
        // The tip request is sent each time initView runs, whether or not an exchange ever
        // happens.
        mModel().getExchangeTips()
    }


    override fun createObserver() {
        // The dialog opens when the request starts and onEndBlock closes it.
        mModel().exchangeAction.observe(this, vmObserver(onRequestBlock = {
            this@GiftExchangeActivity.showProgress()
        }, onEndBlock = {
            this@GiftExchangeActivity.dismissProgress()
        }, onSuccessBlock = {
            // No follow-up after a successful exchange
        }))
        mModel().noobConfigModel.observe(this, vmObserver(onSuccessBlock = {
            it?.let { data ->
                mBinding().flButton.setData(data.float_icon)
            }
        }))

        // LinkMovementMethod lets link spans inside the tip text respond to taps; without it they
        // would draw but do nothing.
        mModel().tipsResponse.observe(this, vmObserver(onSuccessBlock = {
            mBinding().exchangeTip.text = it?.getRedeemTip()
            mBinding().exchangeTip.movementMethod = LinkMovementMethod.getInstance()
        }))

    }

    /**
     * The layout comes from the constructor parameter, which defaults to the gift-exchange layout.
     */
    override fun getLayoutId(): Int = layoutResId

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the trace,
        // and the end marker follows it.
        QAPMTraceEngine.startTracing(GiftExchangeActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, GiftExchangeActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(GiftExchangeActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(GiftExchangeActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(GiftExchangeActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(GiftExchangeActivity::class.java.name)
        super.onStop()
    }
}
