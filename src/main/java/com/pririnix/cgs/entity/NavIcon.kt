/*
 * Holds one navigation entry, with an optional title, image and target URI.
 */
package com.pririnix.cgs.entity

data class NavIcon(
    val title: String ? = null,
    val image: String ? = null,
    val target_uri: String ?  = null,
)
