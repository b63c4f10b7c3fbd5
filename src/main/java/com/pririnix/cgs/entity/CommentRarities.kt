/*
 * Serializable holder whose MachineComment list, rarities, defaults to null.
 */
package com.pririnix.cgs.entity

data class CommentRarities(
    var rarities:List<MachineComment>? = null,
)
    :java.io.Serializable
