/*
 * Sorts the coupons of a CouponResponseBean for display. Two methods keep or drop coupons by type
 * code. Three split methods divide coupons into usable and refused lists for a given
 * CouponCondition. The split methods share one flow and differ only in which type codes count as
 * common coupons and in the message for a refused common coupon. They write enable and description
 * directly onto the coupon objects from the response, so any other holder of those objects, or a
 * later call, sees the new values. The class keeps no state of its own.
 */
package com.pririnix.cgs.ui.mine

import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponResponseBean
import app.util.UiConstants

class CouponFilter {

    /**
     * Returns null when the response or its coupon list is null. Otherwise it returns a new list
     * without CODE_FOUR and CODE_ONE_OH_TWO coupons, in input order.
     */
    fun filterCouponsExcludingTypes(
        couponResponseBean: CouponResponseBean?,
    ): List<CouponResponseBean.CouponsBean>? {

        return couponResponseBean?.coupons?.let { response ->
            val filteredCoupons = mutableListOf<CouponResponseBean.CouponsBean>()

            response.forEach { coupon ->
                if (coupon.type != UiConstants.CODE_FOUR && coupon.type != UiConstants.CODE_ONE_OH_TWO) {
                    filteredCoupons.add(coupon)
                }
            }

            filteredCoupons
        }
    }


    /**
     * Each coupon lands in at most one list. Usable coupons get enable=true and go into the first
     * list. Refused coupons get enable=false plus a reason in description and go into the second
     * list. A null response or a null coupon list gives two empty lists. A matched coupon's
     * description is never written, so it keeps whatever text it already had.
     */
    fun splitUsableCoupons(
        couponResponseBean: CouponResponseBean?,
        couponCondition: CouponCondition
    ): Pair<List<CouponResponseBean.CouponsBean>, List<CouponResponseBean.CouponsBean>> {

        // Resource-bound and common matches are collected apart so each block can be sorted on its
        // own, with resource-bound matches placed first.
        val matchAllowCommon = mutableListOf<CouponResponseBean.CouponsBean>()
        val matchCommon = mutableListOf<CouponResponseBean.CouponsBean>()
        val noMatch = mutableListOf<CouponResponseBean.CouponsBean>()

        couponResponseBean?.coupons?.forEach { coupon ->

            when (coupon.type) {

                // A common coupon is refused when allowCommon is null or false. Otherwise it is
                // usable when its condition does not exceed the price, and a null price counts as
                // 0. For example, condition 30 passes at price 50 and fails at price 20. With a
                // null price, only a condition of 0 or less passes.
                UiConstants.CODE_ZERO,UiConstants.CODE_TEN, UiConstants.CODE_ELEVEN,
                UiConstants.CODE_TWENTY,UiConstants.CODE_TWENTY_THREE -> {

                    // 不允许通用，直接不匹配
                    if (couponCondition.allowCommon != true) {
                        coupon.description = "该商品不可使用此优惠券哦！"
                    } else if (coupon.condition <= (couponCondition.price?:0)) {
                        coupon.enable = true
                        matchCommon.add(coupon)
                        // Returning from the lambda skips the shared refusal step at the end of
                        // the loop body.
                        return@forEach
                    } else {
                        coupon.description  ="未达到可使用额度哦！"
                    }
                }

                UiConstants.CODE_FOUR -> {
                    val allowResource = coupon.allow_resource

                    // A coupon is allowed only if some allow_resource entry has the condition's
                    // allow_source_type and a source_id equal to couponCondition.id. A null
                    // allow_resource counts as not allowed.
                    val allow =allowResource ?.any { it.source_type == couponCondition.allow_source_type && it.source_id in  listOf(couponCondition.id) }?: false

                    if (allow) {
                        // 符合允许使用的条件
                        if (coupon.condition <= (couponCondition.price?:0)) {
                            coupon.enable =true
                            matchAllowCommon.add(coupon)
                            return@forEach
                        } else {
                            coupon.description  ="未达到可使用额度哦！"
                        }
                    } else {
                        // 不允许使用则描述
                        coupon.description  ="该商品不可使用此优惠券哦！"
                    }
                }

                // CODE_THREE coupons are left out of both lists, and their enable and description
                // are not touched.
                UiConstants.CODE_THREE -> {
                    return@forEach
                }

                else -> {
                    coupon.description = "该商品不可使用此优惠券哦！"
                }
            }

            // Every refused path reaches this step, which sets enable to false even if it was true
            // before.
            coupon.enable =false
            noMatch.add(coupon)
        }

        val matched = mutableListOf<CouponResponseBean.CouponsBean>()

        // The comparator subtracts the toInt() values of deduct, giving a descending order, so
        // deducts 3, 10 and 5 become 10, 5, 3. Entries with equal toInt() values keep their input
        // order because this sort is stable.
        matchAllowCommon.sortWith { o1, o2 -> o2.deduct.toInt() - o1.deduct.toInt() }
        matchCommon.sortWith { o1, o2 -> o2.deduct.toInt() - o1.deduct.toInt() }


        // Resource-bound matches come first, then common matches, and each block is already
        // sorted.
        matched.addAll(matchAllowCommon)
        matched.addAll(matchCommon)

        return Pair(matched, noMatch)
    }

    /**
     * Works like filterCouponsExcludingTypes with the test inverted. A null input stays null;
     * otherwise only CODE_FOUR coupons are kept, in input order.
     */
    fun filterResourceCoupons(
        couponResponseBean: CouponResponseBean?,
    ): List<CouponResponseBean.CouponsBean>? {

        return couponResponseBean?.coupons?.let { response ->
            val filteredCoupons = mutableListOf<CouponResponseBean.CouponsBean>()

            response.forEach { coupon ->
                if (coupon.type == UiConstants.CODE_FOUR) {
                    filteredCoupons.add(coupon)
                }
            }

            filteredCoupons
        }
    }


    /**
     * Follows the same flow and result shape as splitUsableCoupons. Here the common types are
     * CODE_ZERO, CODE_TEN, CODE_ELEVEN, CODE_TWENTY_ONE and CODE_TWENTY_FOUR, and a refused common
     * coupon gets a different message.
     */
    fun splitUsableCouponsByResource(
        couponResponseBean: CouponResponseBean?,
        couponCondition: CouponCondition
    ): Pair<List<CouponResponseBean.CouponsBean>, List<CouponResponseBean.CouponsBean>> {

        val matchAllowCommon = mutableListOf<CouponResponseBean.CouponsBean>()
        val matchCommon = mutableListOf<CouponResponseBean.CouponsBean>()
        val noMatch = mutableListOf<CouponResponseBean.CouponsBean>()

        couponResponseBean?.coupons?.forEach { coupon ->

            when (coupon.type) {

                // Compared with splitUsableCoupons, CODE_TWENTY and CODE_TWENTY_THREE are swapped
                // for CODE_TWENTY_ONE and CODE_TWENTY_FOUR. The first two codes therefore fall to
                // the else branch here and are refused.
                UiConstants.CODE_ZERO, UiConstants.CODE_TEN, UiConstants.CODE_ELEVEN,
                UiConstants.CODE_TWENTY_ONE,UiConstants.CODE_TWENTY_FOUR -> {

                    // 不允许通用，直接不匹配
                    if (couponCondition.allowCommon != true) {
                        coupon.description  =" 该蛋机不可使用通用券哦！"
                    } else if (coupon.condition <= (couponCondition.price?:0)) {
                        coupon.enable =true
                        matchCommon.add(coupon)
                        return@forEach
                    } else {
                        coupon.description  ="未达到可使用额度哦！"
                    }
                }

                UiConstants.CODE_FOUR -> {
                    val allowResource = coupon.allow_resource

                    val allow = allowResource?.any { it.source_type == couponCondition.allow_source_type && it.source_id in listOf(couponCondition.id) }
                        ?: false

                    if (allow) {
                        // 符合允许使用的条件
                        if (coupon.condition <= (couponCondition.price?:0)) {
                            coupon.enable =true
                            matchAllowCommon.add(coupon)
                            return@forEach
                        } else {
                            coupon.description  ="未达到可使用额度哦！"
                        }
                    } else {
                        // 不允许使用则描述
                        coupon.description  ="该商品不可使用此优惠券哦！"
                    }
                }

                // As in splitUsableCoupons, these coupons join neither list and their fields are
                // left as they were.
                UiConstants.CODE_THREE -> {
                    return@forEach
                }

                else -> {
                    coupon.description = "该商品不可使用此优惠券哦！"
                }
            }

            coupon.enable = false
            noMatch.add(coupon)
        }

        val matched = mutableListOf<CouponResponseBean.CouponsBean>()

        matchAllowCommon.sortWith { o1, o2 -> o2.deduct.toInt() - o1.deduct.toInt() }
        matchCommon.sortWith { o1, o2 -> o2.deduct.toInt() - o1.deduct.toInt() }


        matched.addAll(matchAllowCommon)
        matched.addAll(matchCommon)

        return Pair(matched, noMatch)
    }


    /**
     * Follows the same flow as splitUsableCoupons, with common types CODE_ZERO, CODE_TEN,
     * CODE_TWELVE, CODE_TWENTY_THREE and CODE_TWENTY_FOUR. CODE_ELEVEN and CODE_TWENTY therefore
     * reach the else branch and are refused.
     */
    fun splitUsableCouponsByCategory(
        couponResponseBean: CouponResponseBean?,
        couponCondition: CouponCondition
    ): Pair<List<CouponResponseBean.CouponsBean>, List<CouponResponseBean.CouponsBean>> {

        val matchAllowCommon = mutableListOf<CouponResponseBean.CouponsBean>()
        val matchCommon = mutableListOf<CouponResponseBean.CouponsBean>()
        val noMatch = mutableListOf<CouponResponseBean.CouponsBean>()

        couponResponseBean?.coupons?.forEach { coupon ->

            when (coupon.type) {

                UiConstants.CODE_ZERO, UiConstants.CODE_TEN, UiConstants.CODE_TWELVE,
                UiConstants.CODE_TWENTY_THREE,UiConstants.CODE_TWENTY_FOUR -> {

                    // 不允许通用，直接不匹配
                    if (couponCondition.allowCommon != true) {
                        coupon.description  =" 该商品不可使用通用券哦！"
                    } else if (coupon.condition <= (couponCondition.price?:0)) {
                        coupon.enable =true
                        matchCommon.add(coupon)
                        return@forEach
                    } else {
                        coupon.description  ="未达到可使用额度哦！"
                    }
                }

                UiConstants.CODE_FOUR -> {
                    val allowResource = coupon.allow_resource

                    val allow = allowResource?.any { it.source_type == couponCondition.allow_source_type && it.source_id in listOf(couponCondition.id) }
                        ?: false

                    if (allow) {
                        // 符合允许使用的条件
                        if (coupon.condition <= (couponCondition.price?:0)) {
                            coupon.enable =true
                            matchAllowCommon.add(coupon)
                            return@forEach
                        } else {
                            coupon.description  ="未达到可使用额度哦！"
                        }
                    } else {
                        // 不允许使用则描述
                        coupon.description  ="该商品不可使用此优惠券哦！"
                    }
                }

                UiConstants.CODE_THREE -> {
                    return@forEach
                }

                else -> {
                    coupon.description = "该商品不可使用此优惠券哦！"
                }
            }

            coupon.enable = false
            noMatch.add(coupon)
        }

        val matched = mutableListOf<CouponResponseBean.CouponsBean>()

        // Uses the same descending order by deduct as the other split methods.
        matchAllowCommon.sortWith { o1, o2 -> o2.deduct.toInt() - o1.deduct.toInt() }
        matchCommon.sortWith { o1, o2 -> o2.deduct.toInt() - o1.deduct.toInt() }


        matched.addAll(matchAllowCommon)
        matched.addAll(matchCommon)

        return Pair(matched, noMatch)
    }
}
