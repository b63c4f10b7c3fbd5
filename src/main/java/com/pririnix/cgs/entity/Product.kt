/*
 * Mutable record of one item: its state code, source, pricing, expiry and display fields, plus
 * flags derived from them. Most boolean getters test state or source_type against fixed codes, so
 * more than one can be true for the same item. swapId and sortState fall back to another field
 * when their own value is unset.
 */
package com.pririnix.cgs.entity

class Product {
    var allow_sell = false
        /**
         * Fields with a private setter can be assigned only inside this class; callers can only
         * read them.
         */
        private set
    var amount = 0
    var box_id: Int? = null
    var cabinet_id: Long = 0
        private set
    var consignable: Boolean? = null
    var cost = 0
        private set
    var created_at: Int? = null
    var deal_expires: Long? = null
        private set
    var deal_price: Long? = null
        private set
    var end = 0
        private set
    var exists_flea_record = false
        private set
    var quantity: Int = 0
    var exists_re_pick_record = false
        private set
    var exists_swap_record = false
        private set
    var gacha: Product? = null
    var gacha_id: Int? = null
    var expires: Long = 0
        private set
    var id: Long = 0
    var image: String? = null
    var is_flea = false
    var is_swap = false
    var level: Int = 0
    var level_kind: Int = 0
        private set
    var level_transparency_rate: Float = 0f
        private set
    var luck = 0
    var lack = 0
    var name: String? = null
    var origin_state = 0
        private set
    var payment: CabinetPayment? = null
        private set
    var position = 0
    var probability = 0.0
    var processing = false
    var product_id: Long = 0
    var product_residue = false
    //是否受保护
    var protect = false
    var re_pick: Boolean = false
    var reserve: Boolean = false
    var sell_luck = 0
    var sell_off_luck = 0
        private set
    var sellable: Boolean? = null
    var source_id: Long = 0
        private set
    var source_type = 0
        private set
    var start = 0
        private set
    var state = 0
    var status: Int? = null
    var stock: Int? = null
        private set
    var swappable = false
    var title: String? = null
    var worth: Long = 0L
        private set
    var rarity: String? = null
    var favorite: Int = 0
    var is_favorite: Boolean = false

    var level_name: String = ""

    var localTotalQuantity: Int? = 0

    /**
     * Copies localTotalQuantity's value once, at construction (0 by default); later changes to
     * localTotalQuantity do not update this field.
     */
    var localTotalAmount: Int? = localTotalQuantity

    var isSelled = false
    var isChecked = false

    //抽卡概率展示
    var product_probability:String = ""

    var free_shipping_quantity:Int = 0

    var predict_info = ""

    //等级颜色
    var level_color = "#FCA043"

    var jp_costing = ""

    var itemType = 0;

    // 排序的状态
    var sortState = -1
        get() {
            // -1 means unset: the getter then returns the current state, so state 5 gives 5. Any
            // other stored value, such as 2, is returned as is.
            if (field == -1) {
                return state
            }
            return field
        }

    val swapId: Long get() {
        // Uses product_id unless it is 0; for example, product_id 0 and id 42 give 42.
        return if (product_id == 0L) id else product_id
    }

    fun isBeGoingPastDue(): Boolean {
        //小于,三天
        return expires * 1000 - System.currentTimeMillis() <= 3 * 24 * 60 * 60 * 1000
    }

    fun isBeGo10Day():Boolean{
        // Same test with a window of 864,000,000 ms, which still fits in Int before the Long
        // subtraction.
        return expires * 1000 - System.currentTimeMillis() <= 10 * 24 * 60 * 60 * 1000
    }

    val isConsignable: Boolean?
        get() = consignable

    val isExistsRePick: Boolean
        get() = exists_re_pick_record

    val isLuck: Boolean
        get() = source_type == 22
    val isNotFillingPay: Boolean
        get() = state == 3 || state == 4

    val isRePick: Boolean
        get() = re_pick

    val isReady: Boolean
        get() = state == 0

    /**
     * State 3 makes isReserve, isNotFillingPay and isWaitFillMoney all true.
     */
    val isReserve: Boolean
        get() = state == 2 || state == 3

    val isSelling: Boolean
        get() = state == 5

    val isSwap: Boolean
        get() = exists_swap_record

    val isSwapping: Boolean
        get() = state == 7

    val isWaitFillMoney: Boolean
        get() = state == 3

    val isYifan: Boolean
        get() = source_type == 4
}
