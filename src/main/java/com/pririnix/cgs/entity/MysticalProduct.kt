/*
 * Holds a machine id and number, with an optional list of images.
 */
package com.pririnix.cgs.entity

data class MysticalProduct(
    val machine_id: Long,
    val number: Int,
    // 扭蛋机图片
    val images: MutableList<String>? = null,
)
