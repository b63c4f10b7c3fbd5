/*
 * Makes the same agreement fetch as fetchApiSuspendLambda2, through the view model's api.
 */
package com.pririnix.cgs.pay

internal suspend fun fetchApiSuspendLambda3(model: PayBehaviorViewModel) =
    model.api.agreement()
