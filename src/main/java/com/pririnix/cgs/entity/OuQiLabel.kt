/*
 * Pairs label text with an Int; getLabels passes a mipmap id as color.
 */
package com.pririnix.cgs.entity

data class OuQiLabel(val color: Int, val text: String)
