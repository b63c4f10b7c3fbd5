package com.pririnix.cgs.ui.chiguji.activity

import floating.FloatWindowManager
import win.regin.base.exception.AppException

object WelfareErrorHandler : (AppException) -> Unit {
    /**
     * Any failure hides the "welfareCgj" floating window; the exception is not inspected.
     */
    override fun invoke(e: AppException) {
        FloatWindowManager.hide("welfareCgj")
    }
}
