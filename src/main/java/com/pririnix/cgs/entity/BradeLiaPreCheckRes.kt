/*
 * Holds a pre-check flag and two point counts, defaulting to false and zero.
 */
package com.pririnix.cgs.entity

data class BradeLiaPreCheckRes(val is_need: Boolean = false,
                                 val points: Long = 0,
                                 val current_point: Long = 0)
