/*
 * Maps stored integer codes to server states; any unknown code falls back to TYPE_ONLINE.
 */
package com.pririnix.cgs.api

enum class OqsServiceState(val type: Int) {
    TYPE_OFFLINE(0),
    TYPE_STAGE(1),
    TYPE_ONLINE(2);

    companion object {
        fun fromType(value: Int): OqsServiceState {
            return values().firstOrNull { value == it.type } ?: TYPE_ONLINE
        }
    }
}
