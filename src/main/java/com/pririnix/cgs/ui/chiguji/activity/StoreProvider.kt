/*
 * Returns the activity's ViewModelStore, reading the property each time it is invoked.
 */
package com.pririnix.cgs.ui.chiguji.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class StoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
