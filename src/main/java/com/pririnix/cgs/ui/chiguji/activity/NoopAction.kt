/*
 * Shared callback that does nothing, for places that require a () -> Unit.
 */
package com.pririnix.cgs.ui.chiguji.activity

internal object NoopAction : () -> Unit {
    override fun invoke() {}
}
