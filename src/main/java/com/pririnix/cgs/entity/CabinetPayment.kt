/*
 * Groups five integer amounts (worth, cost, deduction, price and payment due), each of which
 * defaults to zero when omitted.
 */
package com.pririnix.cgs.entity

data class CabinetPayment(val worth: Int = 0,    //商品背包价值（单位：钻石）
                          val cost: Int = 0,    //需要支付（本商城单位：钻石）
                          val deduct: Int = 0,    //需要扣除
                          val price: Int = 0,    //需要支付（本商城单位：金币）
                          val payment_due: Int = 0    //需要支付（背包扣除物品总额）
)
