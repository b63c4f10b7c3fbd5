/*
 * Order list filters; type is the code sent when requesting orders.
 */
package com.pririnix.cgs.ui.mine.fragment

enum class OrderFragmentType(val type:Int){
    ORDER_ALL(0),       //全部订单
    ORDER_UN_SEND(1),   //待发货
    ORDER_SENDED(2)     //已发货
}
