/*
 * Carries a single Boolean selection flag, and data class equality compares only that flag.
 */
package com.pririnix.cgs.entity

data class SwapSwitchData(val isSelect: Boolean)
