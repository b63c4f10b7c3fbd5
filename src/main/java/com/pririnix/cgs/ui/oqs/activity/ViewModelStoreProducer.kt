/*
 * Returns the owning activity's ViewModelStore, so view models made through it are scoped to that
 * activity.
 */
package com.pririnix.cgs.ui.oqs.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
