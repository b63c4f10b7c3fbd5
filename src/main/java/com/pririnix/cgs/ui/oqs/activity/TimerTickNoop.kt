/*
 * A timer tick callback that ignores the time it is given.
 */
package com.pririnix.cgs.ui.oqs.activity

object TimerTickNoop : (Long) -> Unit {
    override fun invoke(time: Long) {
    }
}
