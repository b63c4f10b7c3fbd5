/*
 * Fetches the gold balance from the api; OnPayConfirmed calls it after a confirmed payment.
 */
package com.pririnix.cgs.pay

internal suspend fun fetchGoldAfterPay(model: PayBehaviorViewModel) =
    model.api.getMeGold()
