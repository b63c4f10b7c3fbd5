/*
 * Groups two integer constants: TYPE_YIFAN is 0 and TYPE_OTHER_MACHINE is 1.
 */
package com.pririnix.cgs.entity

object CommitOrderItemType {
    val TYPE_YIFAN = 0
    val TYPE_OTHER_MACHINE = 1
}
