/*
 * Maps the integer draw codes 0, 1 and 2 to enum constants, and gives each constant a label and a
 * drawable to show for a day's slot.
 */
package com.pririnix.cgs.entity

import android.content.Context
import android.graphics.drawable.Drawable
import drawable.DrawStatusDrawables

enum class DrawStatus(val status: Int) {
    STATUS_ALREADY_RECEIVED(2), STATUS_CAN_DRAW(1), STATUS_TIME_HAS_NOT_ARRIVED(0);

    fun getFinishShowText(mContext: Context): Pair<String, Drawable?> {
        return Pair("已领取", DrawStatusDrawables.getReceivedDrawable(mContext))
    }

    /**
     * When the time has not arrived, the label is the day number, or the fixed seven-day text if
     * isDay7 is set. The isDay7 flag has no effect in the other states.
     */
    fun getShowText(
        mContext: Context,
        day: Int,
        isDay7:Boolean = false
    ): Pair<String, Drawable?> {
        return when (this) {
            STATUS_TIME_HAS_NOT_ARRIVED -> {
                Pair(
                    if (isDay7){
                        "累计登录七天开启"
                    }else{ "第${day}天" },
                    DrawStatusDrawables.getNotArrivedDrawable(mContext)
                )
            }
            STATUS_CAN_DRAW -> {
                Pair("点击领取", DrawStatusDrawables.getCanDrawDrawable(mContext))
            }
            STATUS_ALREADY_RECEIVED -> {
                getFinishShowText(mContext)
            }
        }

    }

    fun isCanDraw() = this == STATUS_CAN_DRAW

    companion object {
        /**
         * Does a linear search over all constants. Any code outside 0 to 2, such as 3, gives null.
         */
        fun buildStatus(status: Int): DrawStatus? {
            for (drawStatus in values()) {
                if (status == drawStatus.status) {
                    return drawStatus
                }
            }
            return null
        }
    }
}
