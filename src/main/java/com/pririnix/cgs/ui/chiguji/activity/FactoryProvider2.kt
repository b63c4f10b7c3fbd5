/*
 * Yields the activity's default ViewModelProvider.Factory, reading it on each invocation rather
 * than at construction.
 */
package com.pririnix.cgs.ui.chiguji.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class FactoryProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
