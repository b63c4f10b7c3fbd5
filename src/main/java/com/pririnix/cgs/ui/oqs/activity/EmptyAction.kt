/*
 * A no-argument callback that does nothing, for places where an action is required but no work is
 * wanted.
 */
package com.pririnix.cgs.ui.oqs.activity

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
