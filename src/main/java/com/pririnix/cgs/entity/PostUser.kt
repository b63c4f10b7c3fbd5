/*
 * Holds follow counts for a user; count sits in the body, so equals and copy ignore it.
 */
package com.pririnix.cgs.entity

data class PostUser(
    val followers: Int,
    val following: Int,
    val collection: Int,
    val new_followers: Int,
    val is_following: Boolean,
    val user: User?
) {
    var count: UserInfoCount = UserInfoCount()
}
