/*
 * Maps integer codes to rarity levels and gives each level a color for getCommentDanMuColor.
 */
package com.pririnix.cgs.entity

import android.graphics.Color

enum class RarityType(val type :Int) {
    HeiTie(0),
    BoJin(1),
    ZuanShi(2),
    ChuanShuo(3),
    ShiShi(4);

    fun getCommentDanMuColor(): Int {
        return when(this) {
            // Only BoJin and ZuanShi get their own hex color; every other level shares the
            // default.
            BoJin -> "#9550FF"
            ZuanShi -> "#F0784B"
            else -> "#323232"
        }.run {
            // parseColor turns the chosen hex string into an ARGB color int.
            Color.parseColor(this)
        }
    }

    companion object {
        fun buildType(type: Int?): RarityType {
            values().forEach { rarityType ->
                if (type != null && type == rarityType.type) {
                    return rarityType
                }
            }
            // A null code or an unmatched one, such as 7, falls through to HeiTie.
            return HeiTie
        }
    }
}
