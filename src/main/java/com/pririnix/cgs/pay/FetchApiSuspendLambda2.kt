/*
 * Suspending call that fetches the agreement through the view model's api.
 */
package com.pririnix.cgs.pay

internal suspend fun fetchApiSuspendLambda2(model: PayBehaviorViewModel) =
    model.api.agreement()
