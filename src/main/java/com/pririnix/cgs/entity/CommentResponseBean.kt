/*
 * Serializable holder whose MachineComment list, comments, defaults to null.
 */
package com.pririnix.cgs.entity

data class CommentResponseBean(
    var comments:List<MachineComment>? = null,
)
    :java.io.Serializable
