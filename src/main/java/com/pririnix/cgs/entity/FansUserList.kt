/*
 * Holds the following and follower lists; either may be null.
 */
package com.pririnix.cgs.entity

data class FansUserList(val following: List<FansUser>?,
                        val followers: List<FansUser>?) {
}
