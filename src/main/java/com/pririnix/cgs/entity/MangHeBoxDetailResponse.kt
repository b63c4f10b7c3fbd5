/*
 * Pairs an optional machine with its tip rules; either may be null.
 */
package com.pririnix.cgs.entity

data class MangHeBoxDetailResponse(
  val machine: MangHeMachine? = null,
  val tips_rule : BoxTipsRule? = null
)
