/*
 * Suspending supplier that returns the model API's gold-balance result, wrapped in its base
 * entity.
 */
package com.pririnix.cgs.pay

/** Fetches the user's gold balance. */
internal class GoldFetchCoroutine(private val model: PayBehaviorViewModel) : suspend () -> com.pririnix.cgs.base.AppBaseEntity<com.pririnix.cgs.entity.GoldResponse?> {
    override suspend fun invoke() = model.api.getMeGold()
}
