/*
 * A serializable pair of a source type and a source id.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class AllowResource(
    val source_type: Int,
    val source_id: Long
) : Serializable
