/*
 * Wraps a list of integer ids in one request object.
 */
package com.pririnix.cgs.entity

data class RefreshConflateListRequest(
    val ids: List<Int>
)
