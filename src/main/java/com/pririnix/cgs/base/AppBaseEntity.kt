/*
 * Response wrapper whose getters have side effects. Reading resCode posts an AppException on the
 * "http_exception" bus when the code is 400. Reading resData opens a prize popup on the top
 * activity when receives is non-empty and posts to "SHOW_NOOB_IMAGE" when notices is non-empty,
 * then returns the base data.
 */
package com.pririnix.cgs.base

import app.ui.ActivityUtils
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.ui.mine.PrizeReceivePop
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import win.regin.base.exception.AppException
import win.regin.common.BaseEntity

/**
 *
 * 项目中实体类
 *
 */
class AppBaseEntity<T : Any?>(
    private var errorCode: Int,
    private var errorMsg: String,
    data: T,
) : BaseEntity<T>(errorCode, errorMsg, data) {
    val notices: ArrayList<JsonObject>? = null

    var receives: List<BaseBeanNoData.ReceiveBean>? = null

    fun success(): Boolean {
        // Only code 1 counts as success; every other code is a failure.
        return code == SUCCESS
    }

    private fun dispatchCode() {
        if (code == 400) {
            LiveEventBus.get<AppException>("http_exception").post(AppException(msg, code))
        }
    }

    override val resCode: Int?
        get() {
            // This runs on every read, so reading resCode twice posts the same 400 error twice.
            dispatchCode()
            return super.resCode
        }

    override val resData: T?
        get() {
            if (!receives.isNullOrEmpty()) {
                val data = BaseBeanNoData()
                data.receives = receives
                ActivityUtils.getTopActivity()?.let { ac3 ->
                    PrizeReceivePop(ac3).showPrizes(data.receives)
                }
            }

            if (!notices.isNullOrEmpty()) {
                LiveEventBus.get<String>("SHOW_NOOB_IMAGE").post("showNoobPrize")
            }

            return super.resData
        }

    companion object {
        val SUCCESS = 1
    }
}
