/*
 * Mutable tag with an optional id, a title and an image, unchecked by default.
 */
package com.pririnix.cgs.entity

class GachaSecondTagsBean(
    var id: String? = null,
    var title: String,
    var image: String,
    var isCheck: Boolean = false
)
