/*
 * Pairs a user, who may be null, with both mutable follow-relationship flags.
 */
package com.pririnix.cgs.entity

data class FansUser(
        var is_following: Boolean,
        val user: User?,
        var is_followed: Boolean
)
