/*
 * Carries whether the VIP card is open; show_tips defaults to false.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class MeVipCard(
  val is_open: Boolean?,
  val show_tips: Boolean = false
) : Serializable
