/*
 * Names two payment kinds, each with an integer type value.
 */
package com.sellevan.third_pay.unionpay

enum class UnionPayType(val type:Int){
    AliPay(0),
    UnionPay(1);
}
