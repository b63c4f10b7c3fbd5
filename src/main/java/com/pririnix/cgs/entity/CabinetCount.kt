/*
 * Immutable wrapper for a single count that defaults to zero when omitted.
 */
package com.pririnix.cgs.entity

data class CabinetCount(val count:Int = 0)
