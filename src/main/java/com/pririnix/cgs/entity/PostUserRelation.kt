/*
 * Holds one mutable follow flag, which PostNew carries as user_relation.
 */
package com.pririnix.cgs.entity

data class PostUserRelation(
    var is_following: Boolean
)
