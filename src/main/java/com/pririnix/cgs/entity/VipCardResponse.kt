/*
 * Wraps a non-null list of VIP cards returned together.
 */
package com.pririnix.cgs.entity

data class VipCardResponse(val cards: List<VipCard>)
