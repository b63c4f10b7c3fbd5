/*
 * Holds one cell's id, a changeable status and an optional user.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.CellStatus

data class MangHeCell(
  val id: Long,
  var status: CellStatus?,
  val user: User?
)
