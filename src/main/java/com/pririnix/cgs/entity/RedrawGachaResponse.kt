/*
 * Pairs a cabinet id with a mutable list of RedrawGachaResult entries.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class RedrawGachaResponse(
    var cabinet_id: Long,
    var result: ArrayList<RedrawGachaResult>
)
