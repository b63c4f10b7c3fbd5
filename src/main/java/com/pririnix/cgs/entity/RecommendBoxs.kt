/*
 * Holds the list of RecommendBox groups; boxes can be reassigned but is never null.
 */
package com.pririnix.cgs.entity

data class RecommendBoxs(
        var boxes: List<RecommendBox>
)
