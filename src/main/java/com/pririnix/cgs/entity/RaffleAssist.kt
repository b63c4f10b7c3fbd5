/*
 * Adapts a raffle assist record's nullable server fields to RaffleProgressInfo, with zero
 * defaults. Getters read UserSession to append the current user to share paths or to find the
 * prize they won, recomputing and logging on each access.
 */
package com.pririnix.cgs.entity

import app.user.UserSession
import app.util.Logger2

data class RaffleAssist(
    val id: Long,
    val title: String? =null,
    val image: String? = null,
    val share_image: String? = null,
    val other_images: List<String> =arrayListOf(),
    val desc: String = "",
    val tags: List<String>?=null,
    val type: Int,
    val extension_type: Int? = null,
    val start_time: Long?=null,
    val created_at: Long?=null,
    val end_time: Long?=null,
    val max_people: Int?=null,
    val total_people: Int?=null,
    val new_user_number:Int? = null,
    val new_user_luck: Int? = null,
    val old_user_number: Int? = null,
    val old_user_luck: Int? = null,
    val my_luck: Int?=null,
    val assist_score: Int? = null,
    val luck_limit: Int=0,
    val assist_boxs: List<AssistBox>?=null,
    val status: Int=0,
    val joined: Boolean = false, // 是否参与
    val people: List<User>?,
    val prizes: List<RaffleAward>,
    val share_data: ShareData? = null) :RaffleProgressInfo {
    override val raffleType: Int
        get() = type

    override val startTime: Long
        get() = (start_time ?: 0) * 1000

    override val joinPeople: Int
        get() = total_people?:0

    override val createAt: Long
        get() = (created_at ?: 0)

    override val maxPeople: Int
        get() = max_people?:0

    val raffleAssisitShareData: ShareData? get() {
        val path = share_data?.path
        // Joins with & if the path already has a query, else with ?; e.g. /p?a=1 gains
        // &fromId=…&avatar=…. Null share_data yields null.
        val shareData = share_data?.copy(path = path + (if (path?.contains("?") == true)  "&" else "?") + "fromId=" + UserSession.userId+"&avatar="+(UserSession.liveUserInfo().value?.user_avatar))
        Logger2.log("share_data", "share_data->" + shareData)
        return shareData
    }

    val raffleOrigionShareData: ShareData? get() {
        val path = share_data?.path
        // A path already holding id= only gains &fromId; otherwise id and fromId are added, e.g.
        // /p becomes /p?id=5&fromId=….
        val fromStr = if (path?.contains("id=") == true) {
            "&fromId=" + UserSession.userId
        } else {
            (if (path?.contains("?") == true) "&" else "?") +
                    "id=" + id + "&" + "fromId=" + UserSession.userId
        }

        val shareData = share_data?.copy(path = path + fromStr)
        Logger2.log("share_data", "share_data->" + shareData)
        return shareData
    }

    val winAPrize: RaffleAward? get() {
        // Scans prizes in list order and returns the first whose winners include the session user
        // id, else null.
        for (award in prizes) {
            if (award.winners != null) {
                for (user in award.winners!!) {
                    if (UserSession.userId == user.id) {
                        return award
                    }
                }
            }
        }
        return null
    }
}
