/*
 * Serializable tag tree node whose children are also OuQiTag entries.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class OuQiTag(

  val id:Int,

  val title:String?,

  val data:List<OuQiTag>? = null) :Serializable
