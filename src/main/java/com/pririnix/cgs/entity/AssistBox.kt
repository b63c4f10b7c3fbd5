/*
 * Holds nullable assist and status codes plus a required raffle prize list.
 */
package com.pririnix.cgs.entity

data class AssistBox(
    val assist: Int? = null,
    val status: Int? = null,
    val prizes: List<RafflePrize>
)
