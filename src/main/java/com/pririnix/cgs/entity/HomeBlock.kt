/*
 * Holds a home block's title, image, target link and colour, and copies all four into a new
 * BannerEntity.
 */
package com.pririnix.cgs.entity

data class HomeBlock(
    val title: String = "",
    val image: String = "",
        val target_uri: String = "",
    val color: String = ""
    ) {

    fun trans2Banner(): BannerEntity {
        val entity = BannerEntity()
        entity.title = title
        entity.image = image
        entity.target_uri = target_uri
        entity.color = color
        return entity
    }

}
