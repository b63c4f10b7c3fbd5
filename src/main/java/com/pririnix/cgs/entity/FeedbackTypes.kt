/*
 * Lists the feedback categories, each an id paired with its display name.
 */
package com.pririnix.cgs.entity

data class FeedbackTypes(val types: ArrayList<Type>) {
    data class Type(val id: Int, val name: String)
}
