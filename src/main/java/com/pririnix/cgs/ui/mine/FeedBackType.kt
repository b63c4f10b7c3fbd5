/*
 * Three numeric feedback categories, each carried as an Int in type.
 */
package com.pririnix.cgs.ui.mine

enum class FeedBackType(val type: Int) {

    ALL_TYPE(0),

    TYPE_SHOULI(1),

    TYPE_HUIFU(2)
}
