/*
 * Callback that does nothing, for places that require a () -> Unit.
 */
package com.pririnix.cgs.popup

object NoopAction : () -> Unit {
    override fun invoke() {
        // 不执行任何操作
    }
}
