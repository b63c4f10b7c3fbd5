/*
 * Turns a PlayEgg request error into a fresh response bean with its purchase flag set to false,
 * and publishes that bean on the model.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlayEggResponseBean
import win.regin.base.exception.AppException

/** Publishes failed PlayEgg purchase results. */
internal class PlayEggFailureHandler(private val model: PayBehaviorViewModel) :
    (AppException) -> Unit {

    override fun invoke(throwable: AppException) = setPlayEggError(throwable)

    private fun setPlayEggError(throwable: AppException) {
        val bean = PlayEggResponseBean().apply {
            isBuySuccess = false
        }
        // No detail from the exception is copied into the bean.
        model.playEggMode.value = bean
    }
}
