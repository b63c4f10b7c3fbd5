/*
 * Carries a home card's header fields and an optional list of items of T.
 */
package com.pririnix.cgs.entity

data class HomeCardDetail<T>(
    val show_more: Boolean = false,
    val image: String = "",
    val title: String = "",
    val target_uri: String = "",
    val data: List<T>?
)
