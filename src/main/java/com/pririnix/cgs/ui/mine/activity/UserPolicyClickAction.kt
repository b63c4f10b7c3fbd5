package com.pririnix.cgs.ui.mine.activity

import android.view.View
import app.helper.NoticeUrls
import com.therouter.TheRouter

fun SettingActivity.UserAgreementActivity(view: View) {
    // The target comes from NoticeUrls, so it can change without editing this file.
    TheRouter.build(NoticeUrls.getUserAgreementUrl()).navigation()
}
