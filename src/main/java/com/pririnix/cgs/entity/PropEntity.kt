/*
 * Immutable record of a held item whose expired_at is in seconds, with a check for whether three
 * days or less remain.
 */
package com.pririnix.cgs.entity

data class PropEntity(val id: Long, val name: String, val expired_at: Long, val image: String) {

    fun isBeGoingPastDue(): Boolean {
        //小于,三天
        return expired_at * 1000 - System.currentTimeMillis() <= 3 * 24 * 60 * 60 * 1000
    }
}
