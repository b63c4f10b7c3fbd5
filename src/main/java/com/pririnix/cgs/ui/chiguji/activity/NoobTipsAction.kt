/*
 * Runs before a payment and shows a one-time new-user first-recharge notice when it applies;
 * otherwise it closes the popup and applies the selection directly.
 */
package com.pririnix.cgs.ui.chiguji.activity

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.entity.MachinePaySelectInfo
import app.ui.SettingsStore
import app.user.UserSession

class NoobTipsAction(
    private val selection: MachinePaySelectInfo,
    private val activity: CgjActivity
) : () -> Unit {

    override fun invoke() {
        // Only non-Balance payments made while the session is not refreshing can trigger the
        // notice.
        if (selection.payType != PayType.Balance && !UserSession.isRefreshing()) {
            // The flag is stored per user, so for user id 42 the key is "42NoobTips".
            val key = "${UserSession.userId}NoobTips"
            if (!SettingsStore.getBoolean(key, false)) {
                // The flag is set before the notice is shown, so it will not appear again even if
                // it is dismissed without a choice.
                SettingsStore.putValue(key, true)
                NoticePopup(
                    mContext = activity,
                    title = "提示",
                    content = "恭喜你获得隐藏福利！新人首充活动已开启，快来看看吧～",
                    cancelBtn = "继续购买",
                    submitBtn = "我去看看",
                    cancelCallback = ConfirmPayAction(activity, selection),
                    submitCallback = CopyAction(activity),
                    onDismiss = com.pririnix.cgs.pay.DismissProgressAction
                ).showNotice()
                // Returning here skips the direct payment below, because the cancel callback
                // completes it instead.
                return
            }
        }
        activity.getPlayEggPopup()?.dismiss()
        activity.applyPaySelection(selection)
    }
}
