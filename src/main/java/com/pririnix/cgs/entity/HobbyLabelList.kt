/*
 * One hobby tag with an id, a name and a mutable checked flag.
 */
package com.pririnix.cgs.entity

data class HobbyLabelList(val id: Int = 0, val name: String = "", var isCheck: Boolean = false)
