/*
 * Two-valued enum, AC and Main, for telling cabinet types apart.
 */
package com.pririnix.cgs.ui.ixrino.fragment

/**
 * 蛋柜类型区分
 */
enum class IxriNoType {
    AC,
    Main,
}
