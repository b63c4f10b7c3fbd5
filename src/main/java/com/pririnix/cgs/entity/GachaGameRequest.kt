/*
 * Carries an untyped error and data with a url, plus a fixed app_id.
 */
package com.pririnix.cgs.entity

data class GachaGameRequest(
    val error: Any?,
    val data: Any?,
    val url: String
) {

    companion object {
        val app_id = "GachaGaming"
    }
}
