/*
 * Error callback that ignores the exception and hides the EasyFloat window tagged "welfareCgj".
 */
package com.pririnix.cgs.ui.chiguji.activity

import com.lzf.easyfloat.EasyFloat
import win.regin.base.exception.AppException

object WelfareErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        EasyFloat.hide("welfareCgj")
    }
}
