/*
 * Holds a user's id, status, nickname and image, with an isInvitation flag that defaults to false.
 */
package com.pririnix.cgs.entity

data class InvitationUser(val user_id:Long, val status:Int, val nickname:String, val image:String,var isInvitation:Boolean = false)
