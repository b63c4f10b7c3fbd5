/*
 * Dismisses the EasyFloat window tagged welfarePur and otherwise ignores the exception it
 * receives.
 */
package com.pririnix.cgs.ui.purchase

import com.lzf.easyfloat.EasyFloat
import win.regin.base.exception.AppException

object WelfareErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        EasyFloat.dismiss("welfarePur")
    }
}
