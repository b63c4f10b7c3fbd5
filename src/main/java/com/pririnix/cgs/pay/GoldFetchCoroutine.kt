package com.pririnix.cgs.pay

/** Fetches the user's gold balance. */
internal class GoldFetchCoroutine(private val model: PayBehaviorViewModel) : suspend () -> Any? {
    /**
     * Declared as Any?, so callers receive the balance without a static type.
     */
    override suspend fun invoke() = model.api.getMeGold()
}
