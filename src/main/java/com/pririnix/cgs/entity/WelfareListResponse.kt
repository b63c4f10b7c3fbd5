/*
 * Holds a list of goods, each carrying detail data, and derives display state from them.
 * WelfareListBean scales its open_time and close_time from seconds to milliseconds and compares
 * them with the device clock. It reports closed, sold out or open only when status is 1.
 * WelfareListDetailBean turns type, discount, deduct and condition into a colour, labels and a
 * computed deduction, formatting amounts with MoneyFormatter.
 */
package com.pririnix.cgs.entity

import android.graphics.Color
import androidx.annotation.ColorInt
import app.util.MoneyFormatter
import app.util.UiConstants

class WelfareListResponse {

    val goods:ArrayList<WelfareListBean> = arrayListOf()

    class WelfareListBean{
        val goods_detail: WelfareListDetailBean = WelfareListDetailBean()

        var status:Int = 0
        var quantity:Int = 0
        val created_at:Int = 0
        var open_time:Int = 0
        var close_time:Int = 0
        var gold:Int? = 0
        var goods_name:String = ""
        val updated_at:Int = 0
        val image:String = ""
        val sort:String = ""
        val rule_id:String = ""
        var id:Int = 0
        var price:Int = 0
        val description:String = ""
        var luck:Int? = 0
        val time_limit:String = ""
        var points:Int? = 0
        var goods_type:Int = 0


        val fragment: Int = 0
        var pager:Int = 0
        var goods_id:Int = 0

        val isClose:Boolean get() {
            // Multiplying by 1000L widens to Long before scaling seconds to milliseconds, so large
            // second values cannot overflow Int.
            return System.currentTimeMillis() > close_time * 1000L && status == 1
        }

        val isSaledFinished:Boolean get() {
            // A quantity of zero or less counts as sold out, but only when status is 1.
            return quantity <= 0 && status == 1
        }

        val isOpen:Boolean get() {
            return open_time * 1000L <= System.currentTimeMillis() &&
                status == 1
        }

        val isCoupon:Boolean get() {
            // A goods_type of 2 marks the item as a coupon.
            return goods_type == 2
        }

    }

    class WelfareListDetailBean{

        val title:String = ""

        val discount = ""//8.8折

        var deduct = 0
            private set

        var type:Int = 0
            private set

        var condition:Int = 0//满->
            private set

        fun isExclusiveCoupon():Boolean{
            return type == UiConstants.CODE_FOUR
        }

        fun isFreeCoupon():Boolean{
            return type == UiConstants.CODE_THREE
        }

        /**
         * A discount counts only when it is non-blank and not "0". conponName and getDeductV apply
         * the same test.
         */
        val isZheKou:Boolean get() {
            return discount.isNotBlank() && discount != "0"
        }

        @ColorInt
        fun getCouponTypeColor():Int{
            when(type){
                UiConstants.CODE_ONE_OH_TWO,
                UiConstants.CODE_FOUR ->{
                    return Color.parseColor("#9F4AFF")
                }
                UiConstants.CODE_THREE ->{
                    return Color.parseColor("#00C67C")
                }
                else ->{
                    return Color.parseColor("#FF264F")
                }
            }
        }

        val couponTypeDesc:String get() {
            // The free check runs before the exclusive check. Any other type gets the general
            // label.
            if(isFreeCoupon()){
                return "包邮"
            }
            if(isExclusiveCoupon()){
                return "专属"
            }
            return "通用"

        }

        val conponName:String get() {
            if(isFreeCoupon()){
                return "免"
            }
            // Without a usable discount, the name shows deduct formatted by MoneyFormatter.
            // Otherwise it shows the discount text unchanged.
            if (discount.isBlank() || discount == "0"){
                return MoneyFormatter.formatYuan(deduct)
            }
            return discount
        }

        val couponDesc:String get() {
            if(isFreeCoupon()){
                return "订单运费"
            }
            return "满${MoneyFormatter.formatYuan(condition)}可用"
        }

        /**
         * With a discount, the deduction is derived from condition. For example, discount "8.8"
         * and condition 10000 give percent 1 - 0.88 = 0.12, so the result is 1200 after
         * truncation. A non-numeric discount makes toFloat throw, and the method then returns
         * deduct. The returns inside the inline lambdas leave getDeductV itself.
         */
        fun getDeductV():Int{
            if(discount.isNotBlank() && discount != "0"){
                kotlin.runCatching {
                    val percent = 1 - discount.toFloat() / 10
                    return (condition * percent).toInt()
                }.onFailure {
                    return deduct
                }

            }
            return deduct
        }

    }
}
