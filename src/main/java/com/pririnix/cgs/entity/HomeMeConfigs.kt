/*
 * Holds a list of floating icons, empty rather than null by default.
 */
package com.pririnix.cgs.entity

data class HomeMeConfigs(val float_icons: List<FloatIcon> = arrayListOf())
