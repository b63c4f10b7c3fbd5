/*
 * Configures a PlayEgg purchase request with two callbacks. The success handler stamps the
 * requested quantity onto the response before publishing it; the error handler publishes a bean
 * marked not bought.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlayEggRequestBean
import com.pririnix.cgs.base.ext.VmRequestScope

/** Wires the success and error callbacks of the PlayEgg purchase request. */
internal class PlayEggRequest(
    private val request: PlayEggRequestBean,
    private val model: PayBehaviorViewModel,
) : (VmRequestScope<com.pririnix.cgs.entity.PlayEggResponseBean?>) -> Unit {

    override fun invoke(vmRequestScope: VmRequestScope<com.pririnix.cgs.entity.PlayEggResponseBean?>) = sendPlayEggRequest(vmRequestScope)

    private fun sendPlayEggRequest(vmRequestScope: VmRequestScope<com.pririnix.cgs.entity.PlayEggResponseBean?>) {
        vmRequestScope.onSuccess(PlayEggSuccessHandler(request, model))
        // Both outcomes write the same model field, so observers read a single value for either
        // result.
        vmRequestScope.onError(PlayEggErrorHandler(model))
    }
}
