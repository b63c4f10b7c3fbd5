/*
 * Holds configuration values as Kotlin data classes, so equality, hashing and copy come from each
 * constructor's properties. The outer type groups flags, counts, version values and lists, and
 * each nested type describes one list element or grouped value. No logic runs here beyond the
 * defaults the constructors supply.
 */
package com.pririnix.cgs.entity

data class AppConfigRes(
    val bonus: List<Bonu>,
    val float_icon: FloatIcon?,
    val free_shipping_quantity: Int,
    val gacha_style: Boolean,
    val key_words: List<String>,
    val my_page: List<MyPage>,
    val open_screen_ads: List<ScreenAds>,
    val policy_version: String,
    val prices: List<Price>,
    val show_flea_market: Boolean,
    val sorts: List<Sort>,
    val support_auth_channels: List<String>,
    val support_pay_channels: SupportPayChannels,
    val support_pay_methods: List<String>,
    val target_mini_id: String,
    val topics: List<Topic>,
    val tuneful: Boolean,
    val is_limit_show:Boolean,
    val types: List<Any>,
    val user_agreement_version: Int,
    val privacy_policy_version: Int
) {
    data class Bonu(
        val bonus: Int,
        val deposit: Int
    )

    /**
     * Only the outer float_icon property is nullable, so code reading this value must handle its
     * absence.
     */
    data class FloatIcon(
        val drag: Boolean,
        val edge: String,
        val end_time: Int,
        val fold: Int,
        val image: String,
        val position: Double,
        val size: List<Int>,
        val start_time: Int,
        val uri: String
    )

    data class MyPage(
        val mini_path: String,
        val title: String
    )

    /**
     * from and to default to 0, so a Price built with only a title holds the range 0 to 0.
     */
    data class Price(
        val from: Int = 0,
        val title: String,
        val to: Int = 0
    )

    /**
     * target is the only var among these types. Changing it after construction also changes equals
     * and hashCode, which matters if an instance sits in a hash-based set or map.
     */
    data class ScreenAds(
        val id: String,
        val image: String,
        val title: String,
        val start: Long,
        val end: Long,
        var target: String,
        val priority: Int
    )

    data class Sort(
        val title: String,
        val value: Int
    )

    data class SupportPayChannels(
        val deposit: List<String>,
        val direct: List<String>,
        val flea_market_direct: List<String>,
        val gacha_direct: List<String>,
        val postage_direct: List<String>,
        val shop_direct: List<String>,
        val yifan_direct: List<String>
    )

    data class Topic(
        val id: Int,
        val title: String
    )
}
