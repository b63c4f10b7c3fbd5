/*
 * Wraps one optional string value, which is null by default.
 */
package com.pririnix.cgs.entity

data class FootData(val value: String? = null)
