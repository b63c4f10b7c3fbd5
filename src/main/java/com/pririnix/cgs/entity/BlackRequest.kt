/*
 * Request body carrying the target_id of a blacklist action.
 */
package com.pririnix.cgs.entity

data class BlackRequest(val target_id: Long)
