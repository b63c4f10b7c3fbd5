/*
 * Holds task data: a quantity, daily tasks, share data, and lists of invited and paying users.
 */
package com.pririnix.cgs.entity

data class OnlineTask(
    val quantity: Int,
    val daily_task: ArrayList<DailyTask>,
    val share_data: ShareData,
    val invitation_user: ArrayList<InvitationUser>,
    val pay_user: ArrayList<InvitationUser>
)
