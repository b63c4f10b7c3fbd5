package com.pririnix.cgs.ui.mine.activity

import android.view.View
import app.helper.NoticeUrls
import route.RouteBuilder

fun SettingActivity.QualPolicyActivity(view: View) {
    // The target comes from NoticeUrls, so it can change without editing this file.
    RouteBuilder.build(NoticeUrls.notice488AppUrl).navigation()
}
