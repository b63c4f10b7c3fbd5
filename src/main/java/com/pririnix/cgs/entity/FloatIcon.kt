package com.pririnix.cgs.entity

import java.io.Serializable

/**
 * A floating icon the server configures (home, welfare, noob, achievement, redraw). start_time and
 * end_time are in seconds, 0 meaning no window; icon_flag and isRemove are set on the client side.
 */
class FloatIcon : Serializable {
    var image: String = ""
    var pop_image: String? = null
    var uri: String = ""
    var edge: String = ""
    var position: Float? = null
    var start_time: Long = 0
    var end_time: Long = 0
    var drag: Boolean = false
    var fold: Float? = null
    var size: List<Int>? = null
    var icon_flag: String = ""
    var isRemove: Boolean = false
}
