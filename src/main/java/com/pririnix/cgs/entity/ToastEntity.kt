/*
 * Mutable holder for a toast's title, image string and description.
 */
package com.pririnix.cgs.entity

data class ToastEntity(var title: String, var img: String, var desc: String)
