/*
 * Pairs a home card's type with its detail, whose data list holds items of T.
 */
package com.pririnix.cgs.entity

data class HomeCard<T>(
    var type: HomeCardType? = null,
    val detail: HomeCardDetail<T>? = null
)
