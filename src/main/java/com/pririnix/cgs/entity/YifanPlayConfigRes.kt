/*
 * Holds float_icons and a has_deposit flag that defaults to false and can be set only inside the
 * class.
 */
package com.pririnix.cgs.entity

class YifanPlayConfigRes {

    val float_icons = arrayListOf<FloatIcon>()
    var has_deposit= false
        private set
    
}
