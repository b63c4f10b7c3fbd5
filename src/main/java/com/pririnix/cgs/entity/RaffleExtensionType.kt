/*
 * Integer codes marking a raffle extension as default or assist.
 */
package com.pririnix.cgs.entity

object RaffleExtensionType {
    val EXTENSION_TYPE_DEFAULT = 0
    val EXTENSION_TYPE_ASSIST = 1
}
