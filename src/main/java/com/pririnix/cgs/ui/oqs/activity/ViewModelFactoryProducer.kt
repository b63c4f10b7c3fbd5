/*
 * Supplies the activity's default view model factory each time it is invoked, so the factory is
 * read from the owner lazily rather than stored.
 */
package com.pririnix.cgs.ui.oqs.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
