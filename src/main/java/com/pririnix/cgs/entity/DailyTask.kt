/*
 * Holds a daily task's kind, display and rule texts, and invite and pay prize limits with their
 * on/off flags.
 */
package com.pririnix.cgs.entity

data class DailyTask(
    val kind: Int,
    val title: String,
    val desc: String,
    val rule_title: String,
    val rule_desc: String,
    val top_limit_invite_prize: Int,
    val top_limit_pay_prize: Int,
    val is_open_invite_prize: Boolean,
    val is_open_pay_prize: Boolean
)
