/*
 * Describes bottom menu items, each with icons, texts and colors for its selected and unselected
 * states, plus mutable flags for red dot, login and selection.
 */
package com.pririnix.cgs.entity

data class AppBottomMenuRes(
    val config: ArrayList<AppBottomMenuItem> = ArrayList()
) {


    data class AppBottomMenuItem(
        val id: String = "",
        val selected_icon: String = "",
        val unselected_icon: String = "",
        val selected_text: String = "",
        val unselected_text: String = "",
        val selected_text_color: String = "",
        val unselected_text_color: String = "",
        var groupId: Int,
        var homeId: Int,
        var order: Int
    ) {
        /**
         * 是否显示红点
         */
        var showRedDot: Boolean = false

        /**
         * 是否需要登录
         */
        var isNeedLogin: Boolean = false
        var isSelected:Boolean=false
        /**
         * Mirrors isNeedLogin. The setter is renamed because both properties would otherwise
         * compile to setNeedLogin; selected is renamed for the same reason with setSelected.
         */
        var needLogin: Boolean get() = isNeedLogin; @JvmName("putNeedLogin") set(value) { isNeedLogin = value }
        var selected: Boolean get() = isSelected; @JvmName("putSelected") set(value) { isSelected = value }
    }
}
