/*
 * Holds one optional FloatIcon under float_icons, which may be null.
 */
package com.pririnix.cgs.entity

data class AchieveFloatIcon(
  val float_icons: FloatIcon?
)
