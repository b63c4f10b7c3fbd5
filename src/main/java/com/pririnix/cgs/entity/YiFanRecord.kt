/*
 * Describes one record: its user, creation time, image, level details, lottery range and ids.
 */
package com.pririnix.cgs.entity

class YiFanRecord {

    var user: User? = null
    var create_at: Long = 0
    var image: String = ""
    var level: Int = 0
    var level_kind: Int = 0
    var level_name: String = ""
    var level_transparency_rate: Float = 0f
        private set
    var lottery_counts: Int = 0
        private set
    var lottery_range_start: Int = 0
        private set
    var lottery_range_end: Int = 0
        private set

    var box_id:Long? = 0
    var id: Long = 0

    var name = ""

    /**
     * Blank or empty values fall back to the default colour string, so readers always get a
     * non-blank value.
     */
    var level_color = "#FCA043"
        get() {
            return if (field.isNullOrBlank()) {
                "#FCA043"
            } else field
        }

    val lottery_index = -1
    val draw_type = -1000

    /**
     * JvmName gives the property getter a distinct JVM name so it does not clash with the
     * isSpecialReward() method. Both report true for any non-zero level_kind.
     */
    val isSpecialReward: Boolean
        @JvmName("specialRewardFlag") get() = isSpecialReward()

    fun isSpecialReward():Boolean{
        return level_kind != 0
    }

    /**
     * Overwrites id and returns this, so the call can be chained.
     */
    fun setTempId(targetId: Long):YiFanRecord{
        id = targetId
        return this
    }

}
