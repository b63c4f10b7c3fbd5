/*
 * A titled group of OuQiClassifyBox entries plus a target_uri, where every field defaults to
 * empty.
 */
package com.pririnix.cgs.entity

data class RecommendBox(
        val list: List<OuQiClassifyBox> = mutableListOf(),
        val title: String = "",
        val target_uri: String = ""
)
