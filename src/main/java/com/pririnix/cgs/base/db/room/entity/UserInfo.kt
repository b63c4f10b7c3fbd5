/*
 * Room row for user_info, keyed by user_id, holding one user's token, profile text, counters and
 * account flags as flat columns.
 */
package com.pririnix.cgs.base.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every instance built without an id shares key -1, so REPLACE inserts of such objects overwrite
 * one another. user_is_agree and user_is_new are the only var fields, so they can be changed in
 * place before an update.
 */
@Entity(tableName = "user_info")
data class UserInfo(
        @PrimaryKey
        val user_id: Long = -1,
        val user_token: String = "",
        val user_token_expires: Long = -1,
        val user_sex: String = "",
        val user_birthday: Long = 0,
        val user_gold: Long = 0,
        val user_point: Long = 0,
        val user_luck: Long = 0,
        val user_cur_exp: Long = -1,
        val user_next_exp: Long = -1,
        val user_level: Int = 0,
        val user_nickName: String = "",
        val user_wechat_name: String = "",
        val user_avatar: String = "",
        val user_introduction: String = "",
        val user_avatar_background: String = "",
        val user_mobile: String = "",
        val user_union_id: String = "",
        val user_session_id: String = "",
        var user_is_agree: Boolean = false,
        var user_is_new: Boolean = false,
        val user_peddle_linked: Boolean = false,
        val user_is_official: Boolean = false,
        val user_auto_send_circle: Boolean = false,
        val user_bind_wx: Boolean = false,
        val user_bind_mobile: Boolean = false,
        val user_vip_open: Boolean = false
)
