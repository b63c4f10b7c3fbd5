/*
 * Adapts a plain function into a lifecycle Observer, with equality and hash taken from the wrapped
 * function.
 */
package com.pririnix.cgs.ui.chiguji.activity

import androidx.lifecycle.Observer

class ObserverWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is ObserverWrapper && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
