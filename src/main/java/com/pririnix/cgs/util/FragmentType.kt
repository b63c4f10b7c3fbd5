/*
 * Enum that maps each fragment kind to a string type code, with a companion lookup that resolves a
 * code back to its enum constant.
 */
package com.pririnix.cgs.util

enum class FragmentType(val type: String) {
    TYPE_NONE("none"),
    TYPE_HOME("cgs"),
    TYPE_OQS("oqs"),
    TYPE_GUQUAN("circle"),
    TYPE_JISHI("flea_market"),
    TYPE_GUCANG("cabinet"),
    TYPE_MINE("mine");

    companion object // 默认为空，要想使用FragmentType.fromType()这种写法，需要在enum内添加companion object {}
    {
        fun fromType(type: String): FragmentType {
            for (fragmentType in FragmentType.values()) {
                if (type == fragmentType.type) return fragmentType
            }
            // Any unknown code, including an empty string, falls back to TYPE_NONE rather than
            // throwing.
            return TYPE_NONE
        }
    }
}
