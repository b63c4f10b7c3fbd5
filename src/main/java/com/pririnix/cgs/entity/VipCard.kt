/*
 * Describes one VIP card, with its name, images, timing fields, price and target link, and its
 * status and type as enums.
 */
package com.pririnix.cgs.entity

data class VipCard(
    val card_id: Long,
    val card_name: String?,
    val card_entrance_image: String?,
    val rights_images: String?,
    val rights_uri: String?,
    val duration: Long?,
    val show_tips: Boolean?,
    val status: VipCardStatus,
    val start_time: Long?,
    val end_time: Long?,
    val expire_time: Long?,
    val price: Long?,
    val target_uri: String?,
    val type: VipCardType
)
