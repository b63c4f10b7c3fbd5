/*
 * A progress value, its maximum and the text shown beside it.
 */
package com.pririnix.cgs.entity

data class RaffleProgressSetInfo(val progress: Int, val max: Int, val description: String)
