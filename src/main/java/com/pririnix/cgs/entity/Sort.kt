/*
 * Holds one sort option: its name, optional params map, checked flag and button settings.
 */
package com.pririnix.cgs.entity

import java.util.HashMap

data class Sort(
    var name: String = "",
    val params: HashMap<String, String>? = null,
    var checked: Boolean = false,
    var button_title : String? = null,
    var rightDraw : Int? = null,
    var seletDraw : Int? = null,
    val is_button : Boolean = false
)
