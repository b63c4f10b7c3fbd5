/*
 * Enum that pairs each dialog kind with its string key.
 */
package com.pririnix.cgs.util

enum class DialogType(val key:String){

    TypeSwapGuide("swap_guide"),
}
