/*
 * Publishes the PlayEgg response to the model unchanged, including a null response, without
 * stamping any quantity.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlayEggResponseBean

/** Publishes PlayEgg purchase results. */
internal class PlayEggResultHandler(private val model: PayBehaviorViewModel) :
    (PlayEggResponseBean?) -> Unit {

    override fun invoke(bean: PlayEggResponseBean?) = setPlayEggResult(bean)

    private fun setPlayEggResult(bean: PlayEggResponseBean?) {
        model.playEggMode.value = bean
    }
}
