package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import router.RouteBuilder
import navigation.Router

object IxriNoClick : (View) -> Unit {
    override fun invoke(it: View) {
        Router.navigate(RouteBuilder.build("oqcgs://activity/ixrino"))
    }
}
