package com.pririnix.cgs.ui.chiguji.activity

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.popup.NoticePopup
import e9.MachinePaySelectInfo
import app.ui.SettingsStore
import app.user.UserSession

class NoobTipsAction(
    private val selection: MachinePaySelectInfo,
    private val activity: CgjActivity
) : () -> Unit {

    override fun invoke() {
        // The notice is only considered for non-balance payments while the session is not
        // refreshing.
        if (selection.payType != PayType.Balance && !UserSession.getRefreshing()) {
            val key = "${UserSession.getUserId()}NoobTips"
            // The key is per user and set before showing, so each user sees the notice at most
            // once.
            if (!SettingsStore.getBoolean(key, false)) {
                SettingsStore.putValue(key, true)
                NoticePopup(
                    context = activity,
                    title = "提示",
                    content = "恭喜你获得隐藏福利！新人首充活动已开启，快来看看吧～",
                    leftName = "继续购买",
                    rightName = "我去看看",
                    leftAction = ConfirmPayAction(activity, selection),
                    rightAction = CopyAction(activity),
                    okAction = DismissProgressAction(activity)
                ).showNotice()
                // Returning here means the selection is applied only if the popup's left action
                // runs.
                return
            }
        }
        activity.getPlayEggPopup()?.q()
        activity.applyPaySelection(selection)
    }
}
