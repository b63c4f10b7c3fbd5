/*
 * Error callback for the PlayEgg purchase. It replaces the model's PlayEgg value with a new bean
 * marked as not bought.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlayEggResponseBean
import win.regin.base.exception.AppException

/** Publishes a failed PlayEgg purchase result. */
internal class PlayEggErrorHandler(private val model: PayBehaviorViewModel) :
    (AppException) -> Unit {

    override fun invoke(throwable: AppException) = onPlayEggError(throwable)

    private fun onPlayEggError(throwable: AppException) {
        // Only the purchase flag is set; no detail from the exception is carried over.
        model.playEggMode.value = PlayEggResponseBean()
            .apply { isBuySuccess = false }
    }
}
