/*
 * Describes one sign-in reward box, with its required check-in days, draw status and prizes.
 */
package com.pririnix.cgs.entity

data class SignBox(
    val box_id: Int = 0,
    val box_name: String = "",
    val checkin_days: Int,
    var draw_status: DrawStatus,
    val box_image: String = "",
    val box_prizes: List<RafflePrize>
) {
    fun getImageUrl(): String {
        return box_image
    }
}
