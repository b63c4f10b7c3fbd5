/*
 * A debug screen that shows the current server environment and lets a tester switch it, open a
 * route by path, replace or copy the session token, override the channel, copy two device ids and
 * toggle two stored feature flags. Switching environment and replacing the token both end in
 * restartApp, which relaunches the app after one second and kills the current process. Flag and
 * channel values go through SettingsStore, and their labels are re-read after each write.
 */
package com.pririnix.cgs.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import com.pririnix.cgs.api.OqsServiceState
import com.pririnix.cgs.api.ServerEnvironment
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityDebugBinding
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import app.ui.SettingsStore
import app.ui.getTrimmedText
import app.user.UserSession
import app.util.ChannelHelper
import app.util.SolarEngineHelper
import app.util.ToastManager
import app.util.FormValidator
import com.therouter.TheRouter

/**
 * The layout id defaults to activity_debug, and getLayoutId returns whatever was passed in.
 */
class DebugActivity(private val layoutId: Int = R.layout.activity_debug) : BaseVmActivity<SettingViewModel, ActivityDebugBinding>() {
    override fun getLayoutId() = layoutId
    override fun initToolBar() {
        setToolbarTitle(title = "调试界面")
    }

    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {

            // Type 0 shows the test label, type 1 shows stage, and any other value shows
            // production. The apiUrl is appended with no separator, so type 1 reads "当前是=stage服"
            // followed directly by the URL.
            curEnvTv.text = "当前是="+when (ServerEnvironment.serviceState.type){
                0-> "测试服"
                1-> "stage服"
                else-> "正式服"
            }+ServerEnvironment.apiUrl

            onlineBtn.clickNoRepeat {
                switchEnvironment(OqsServiceState.TYPE_ONLINE)
            }
            stageBtn.clickNoRepeat {
                switchEnvironment(OqsServiceState.TYPE_STAGE)
            }
            offlineBtn.clickNoRepeat {
                switchEnvironment(OqsServiceState.TYPE_OFFLINE)
            }

            routeBtn.clickNoRepeat {
                // Null or whitespace-only input shows a toast and stops before TheRouter is
                // called.
                if (inputRoute.text.isNullOrBlank()){
                    ToastManager.showToast("请输入路由")
                    return@clickNoRepeat
                }
                TheRouter.build(inputRoute.text.toString()).navigation()
            }

            tokenBtn.clickNoRepeat {
                if (inputToken.text.isNullOrBlank()){
                    ToastManager.showToast("请输入token")
                    return@clickNoRepeat
                }
                // Only the token changes here; the current userId and expiresAt are passed back
                // unchanged.
                UserSession.saveToken(UserSession.userId, inputToken.text.toString(), UserSession.expiresAt)
                ToastManager.showToast("token更换成功 即将重启APP")
                // curEnvTv is used only to post the delayed restart and to supply a context.
                restartApp(mBinding().curEnvTv)
            }

            copyTokenBtn.clickNoRepeat {
                FormValidator.copyToClipboard(this@DebugActivity,UserSession.token)
            }

            channelTv.text = "当前渠道：${ChannelHelper.getChannel()}"

            channelBtn.clickNoRepeat {
                // The trimmed text is stored even when empty, because there is no blank check. The
                // label is then rebuilt from ChannelHelper rather than from the input.
                SettingsStore.putValue("CHANNEL_FLAG", inputChannel.getTrimmedText())
                ToastManager.showToast("渠道更换成功")
                channelTv.text = "当前渠道：${ChannelHelper.getChannel()}"
            }
        }

        mBinding().reyunId.text= "热云设备distinct_id：=    ${SolarEngineHelper.distinctId}\n点击复制到剪切板"
        // These two use a plain click listener, so repeated taps are not filtered the way
        // clickNoRepeat ones are.
        mBinding().reyunId.setOnClickListener {
            FormValidator.copyToClipboard(this@DebugActivity,SolarEngineHelper.distinctId)
        }
        mBinding().reyunGaid.text = "热云设备OAID：=    ${SolarEngineHelper.oaid}\n点击复制到剪切板"
        mBinding().reyunGaid.setOnClickListener {
            FormValidator.copyToClipboard(this@DebugActivity,SolarEngineHelper.oaid)
        }

        // This runs once at start so the labels match the stored values before any tap.
        refreshSwitchLabels()
        mBinding().fleaSwitch.setOnClickListener {
            // The stored boolean is read, negated and written back, and only then are the labels
            // refreshed, so they show the new value.
            SettingsStore.putValue("flea_market_switch", !SettingsStore.getBoolean("flea_market_switch"))
            refreshSwitchLabels()
        }
        mBinding().fusionSwitch.setOnClickListener {
            SettingsStore.putValue("fusion_switch", !SettingsStore.getBoolean("fusion_switch"))
            refreshSwitchLabels()
        }
    }

    private fun refreshSwitchLabels() = mBinding().run {
        fleaSwitch.text = if (SettingsStore.getBoolean("flea_market_switch")) "寄售开关（开）" else "寄售开关（关）"
        fusionSwitch.text = if (SettingsStore.getBoolean("fusion_switch")) "合成开关（开）" else "合成开关（关）"
    }

    private fun switchEnvironment(serverType: OqsServiceState) {
        ServerEnvironment.serviceState = serverType
        // The session is logged out before the restart, so the next launch starts signed out on
        // the new server.
        UserSession.logout(false)
        ToastManager.showToast("切换成功 即将重启APP")
        restartApp(mBinding().curEnvTv)
    }

    // 延迟1秒后重启应用
    private fun restartApp(view: View) {
        // The one-second delay gives the toast time to appear before the process ends.
        view.postDelayed({
            val mStartActivity = view.context.packageManager.getLaunchIntentForPackage(view.context.packageName)!!
            //这个旗帜,清除当前活动所属的任务中的所有活动，然后启动
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            view.context.startActivity(mStartActivity)
            // The process is killed right after the launch intent is sent, so the relaunched task
            // starts in a fresh process.
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 1000)
    }

    override fun createObserver() {
    }
}
