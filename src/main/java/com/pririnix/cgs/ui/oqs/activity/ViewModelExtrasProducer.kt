/*
 * Supplies CreationExtras for building a view model. It uses the given extras producer when one
 * exists and otherwise falls back to the activity's default creation extras.
 */
package com.pririnix.cgs.ui.oqs.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer returns a non-null value, so the fallback is used only when extrasProducer
        // itself is null.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
