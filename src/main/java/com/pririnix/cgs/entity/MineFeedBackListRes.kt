/*
 * Wraps feedback entries, each holding id, content, created value and status.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class MineFeedBackListRes(
  val feedback: ArrayList<MineFeedBackListItem>
) {
  data class MineFeedBackListItem(
    val id: Long,
    val content: String,
    val created: Long,
    val status: Int
  )
}
