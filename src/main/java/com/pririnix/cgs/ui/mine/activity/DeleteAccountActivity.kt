/*
 * Screen where the signed-in user closes their own account. Deletion is gated in steps: they must
 * retype their user ID, then the view model's cabinet count is fetched. If any items remain, a
 * warning popup comes first, then a final confirmation popup, whose confirm calls deleteAccount.
 * Both view-model results arrive through observers registered in createObserver, which show
 * progress while loading. A successful delete shows a toast and logs the session out. The
 * lifecycle overrides wrap the super calls with QAPM tracing hooks.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityDeleteAccountBinding
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.ui.addDebouncedTextListener
import app.ui.getTrimmedText
import app.user.UserSession
import app.util.ToastManager

/**
 * 删除账号
 */
@QAPMInstrumented
class DeleteAccountActivity(private val layoutId: Int = R.layout.activity_delete_account) :
    BaseVmActivity<SettingViewModel, ActivityDeleteAccountBinding>() {
    override fun getLayoutId() = layoutId

    override fun createObserver() {
        // Fed by getCabinetCount after the ID check passes; a null result opens no popup, so the
        // flow stops there.
        mModel().cabinetCount.observe(this, vmObserver {
            launchOnStart{
                showProgress()
            }
            launchOnFinally{
                dismissProgress()
            }
            launchOnResult {
                it?.let {
                    handleCabinetCount(it.count)
                }
            }
        })
        // Reached only from the final confirmation popup; logging out ends the session whose ID
        // was just verified.
        mModel().deleteAction.observe(this, vmObserver{
            launchOnStart{
                showProgress()
            }
            launchOnFinally{
                dismissProgress()
            }
            launchOnResult {
                ToastManager.showShortToast(this@DeleteAccountActivity, "成功注销账户")
                UserSession.logout(showTip = true)
            }
        })
    }

    override fun initToolBar() {
        setToolbarTitle(title = "删除账户")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without cached user info the method returns before binding, leaving the ID, warning text
        // and button handlers unset.
        val userInfo = UserSession.liveUserInfo().value ?: return
        withBind(mBinding()) {
            tvWarnText.text = """您是否准备注销此账户，注销账户后，账户信息、账户余额、历史交易信息、拉新收益、谷仓中的商品等数据将被清空，无法支持余额退款、无法进行数据恢复，请确认后操作。

如您须自行注销账户，请确认满足以下条件：
①账户内没有余额、收益等；
②谷仓中没有商品；
③已下单的商品均已确认签收，且均无售后及其他服务需求。"""

            idTv.text = userInfo.user_id.toString()

            // Whitespace-only input counts as blank, so it keeps the button disabled.
            idInput.addDebouncedTextListener(10L) {
                confirmBtn.setEnable(!it.isBlank())
            }

            confirmBtn.applyGrayType()
            confirmBtn.clickNoRepeat{
                // The trimmed input must equal the ID's decimal string: for user_id 1024, " 1024 "
                // passes while "01024" fails.
                val text = idInput.getTrimmedText()
                if(text.isBlank()) {
                    ToastManager.showToastText("请输入ID")
                    return@clickNoRepeat
                }
                if(text != userInfo.user_id.toString()) {
                    ToastManager.showToastText("输入账号ID不一致")
                    return@clickNoRepeat
                }
                // Only starts the check; the next step runs in the cabinetCount observer.
                mModel().getCabinetCount()
            }
        }
    }

    /**
     * 处理仓库数量检查结果
     */
    private fun handleCabinetCount(count: Int) {
        // A count of 3 adds a warning naming 3 items before the shared final dialog; zero or a
        // negative count goes straight to that dialog.
        if(count > 0) {
            NoticePopup(
                context = this,
                content = "谷仓中有剩余玩具($count)个将被清空且不能提现和恢复，是否继续删除操作。",
                cancelText = "否",
                confirmText = "继续",
            ) {
                showDeleteDialog()
            }.showNotice()
        } else {
            showDeleteDialog()
        }
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog() {
        NoticePopup(
            context = this,
            content = "请再此确认您的操作， 删除账户后将永远无法恢复，是否继续操作。",
            cancelText = "否",
            confirmText = "删除",
        ) {
            // The only call that requests deletion; its outcome is handled by the deleteAction
            // observer.
            mModel().deleteAccount()
        }.showNotice()
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation, including base-class setup,
        // falls inside the traced span.
        QAPMTraceEngine.startTracing(DeleteAccountActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, DeleteAccountActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(DeleteAccountActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(DeleteAccountActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(DeleteAccountActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The monitor is told of the stop before the base class handles it, mirroring onStart's
        // order.
        QAPMApplicationStateMonitor.getInstance().activityStopped(DeleteAccountActivity::class.java.name)
        super.onStop()
    }
}
