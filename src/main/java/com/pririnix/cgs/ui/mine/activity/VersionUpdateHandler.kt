/*
 * Turns a version-check result into a toast or an update event.
 */
package com.pririnix.cgs.ui.mine.activity

import app.util.ToastManager
import com.pririnix.cgs.entity.AppVersionEntity
import com.jeremyliao.liveeventbus.LiveEventBus

fun handleAppVersion(entity: AppVersionEntity?) {
    entity?.also { appVersionEntity ->
        if (!appVersionEntity.force && !appVersionEntity.upgrade) {
            ToastManager.showToast("您已是最新版本")
        } else {
            LiveEventBus.get<AppVersionEntity>("OQS_APPUPDATE_VENT").post(appVersionEntity)
        }
    }
}
