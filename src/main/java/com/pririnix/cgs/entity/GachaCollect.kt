/*
 * Wraps one optional url string that defaults to null.
 */
package com.pririnix.cgs.entity

data class GachaCollect(val url: String? = null)
