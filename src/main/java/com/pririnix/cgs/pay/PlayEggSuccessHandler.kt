/*
 * Success callback that copies the requested quantity onto the PlayEgg response and then publishes
 * it on the model.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlayEggRequestBean
import com.pririnix.cgs.entity.PlayEggResponseBean

/** Stamps the purchase quantity onto the response and publishes it. */
internal class PlayEggSuccessHandler(
    private val request: PlayEggRequestBean,
    private val model: PayBehaviorViewModel,
) : (PlayEggResponseBean?) -> Unit {

    override fun invoke(bean: PlayEggResponseBean?) = onPlayEggSuccess(bean)

    private fun onPlayEggSuccess(bean: PlayEggResponseBean?) {
        // A request for 3 gives the published bean a quantity of 3. A null bean skips the copy and
        // is still published as null.
        bean?.quantity = request.quantity
        model.playEggMode.value = bean
    }
}
