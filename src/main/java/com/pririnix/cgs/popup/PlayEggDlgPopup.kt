/*
 * Bottom payment sheet for a machine play, built around a MachinePayView2. When the pay view
 * reports its data is ready, a settlement query runs through PayBehaviorViewModel. While it runs,
 * a loading indicator is shown on the top activity, and the result updates the coupon display.
 * Coupons chosen elsewhere arrive over the LiveEventBus "result" channel. Confirming hands the
 * selection to onConfirmBtnClick, except when WeChat pay is chosen without WeChat installed.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import app.ui.ActivityUtils
import app.util.LoadingManager
import app.util.ToastManager
import app.util.WeChatShare
import app.ui.findViewTyped

import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.entity.MachinePayData
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.widget.MachinePayView2
import com.pririnix.cgs.widget.OnResultListener
import com.jeremyliao.liveeventbus.LiveEventBus

import com.pririnix.cgs.entity.MachinePaySelectInfo

import app.util.clickNoRepeat

import win.regin.base.BaseBottomPopupView

class PlayEggDlgPopup(
    mContext: Context,
    var mMachinePayData: MachinePayData?,
    var mBuyTip: SpannableStringBuilder?,
    val onConfirmBtnClick: (MachinePaySelectInfo) -> Unit
) :
    BaseBottomPopupView(mContext) {

    /**
     * Each popup instance creates its own view model, so settlement state is not shared between
     * popups.
     */
    private val viewModel = PayBehaviorViewModel()
    override fun onCreate() {
        super.onCreate()

        val container: View = findViewTyped(R.id.container)
        // A tap on the outer container dismisses the sheet.
        container.clickNoRepeat {
            dismiss()
        }
        val oqsBuyContent: View = findViewTyped(R.id.oqs_buy_content)
        // This empty listener makes the content area consume taps, so taps inside it do not reach
        // the container and close the sheet.
        oqsBuyContent.clickNoRepeat { }


        val payView = findViewById<MachinePayView2>(R.id.mpv_pay)
        // If there is no top activity, loading is not shown or dismissed. A null settlement result
        // leaves the coupon display as it was.
        viewModel.settlementResMode.vmObserver(this) {
            onStart {
                val activity = ActivityUtils.getTopActivity() ?: return@onStart
                with(LoadingManager) { activity.show() }
            }
            onSuccess {
                payView.updateCouponDisplay(it ?: return@onSuccess)
            }
            onFinally {
                LoadingManager.dismiss(ActivityUtils.getTopActivity() ?: return@onFinally)
            }
        }
        // The request always carries 2 as its first argument, plus p and the coupon. The !! throws
        // if the pay view holds no machine data.
        payView.onDataInit = { coupon, p ->
            viewModel.querySettlement(
                payView.mMachinePayData!!.machineId, SettlementRequest(
                    2,
                    p, coupon
                )
            )
        }
        payView.setData(mMachinePayData)
        payView.mListener = (object : OnResultListener {
            override fun onResult(selectInfo: MachinePaySelectInfo) {
                // Choosing WeChat without WeChat installed shows a toast and returns, and the
                // confirm callback is not called.
                if (selectInfo.payType == PayType.Wechat && !WeChatShare.getInstance().isWeChatInstalled(payView.context)) {
                    ToastManager.showToast("请先安装微信！")
                    return
                }
                onConfirmBtnClick(selectInfo)
            }
        })
        // The popup is the lifecycle owner here, so each coupon posted while it is active goes to
        // the pay view.
        LiveEventBus.get<CouponResponseBean.CouponsBean>("result").observe(this) {
            payView.onCouponSelected(it)
        }
        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose.clickNoRepeat {
            dismiss()
        }
        findViewById<MachinePayView2>(R.id.mpv_pay).setTips(mBuyTip)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_dlg_play_egg_pay
    }
}
