/*
 * Mutable balance result with points, cent and luck totals, a success flag and a message.
 */
package com.pririnix.cgs.entity

public class BalanceBean {
    var points : Long = 0
    var cent : Long = 0
    var luck : Long = 0
    var isSucces : Boolean = false
    var msg:String? = null
}
