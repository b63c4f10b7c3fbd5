/*
 * Maps wallet transaction action codes to display labels. buildAction turns a code into a constant
 * by exact match and falls back to Unkown, and getText gives the label shown for that constant.
 */
package com.pririnix.cgs.entity.enumtype

enum class WalletActionType(val action: String) {
    Pay("pay"),
    Sales("sales"),
    CancelSale("cancelsale"),
    /**
     * The code and the name differ here: "return" from the server resolves to Compensate.
     */
    Compensate("return"),
    Cabinet("cabinet"),
    Clear("clear"), // 跟cabinet同一个
    Site("site"), // 新手礼包
    User("user"), // 礼包兑换
    Gacha("gacha"), // 抽扭蛋
    Ticket("ticket"), // 抽奖券 购买
    OrderForm("order-form"), // 下单运费抵扣
    Cancel("cancel"), // 取消订单
    Redeem("redeem"), // 蛋壳提现
    Backend("backend"), // 后台直接余额操作
    YiFan("yifan"), // 欧气吃谷社消费
    Bonus("bonus"), // 活动奖励
    OrderBonus("order-bonus"), // 下单返利
    RedeemBonus("redeem-bonus"), // 蛋壳提现额外奖励
    Shop("shop"), // 直购现货
    ShopPreorder("shop_preorder"), // 预付订金
    ShopComplement("shop_complement"), // 预订补款
    VipLogin("vip-login"), // 欧皇卡登录奖励
    Checkin("checkin"), // 签到奖励
    PayDirect("pay-direct"),
    PayPostage("pay-postage"),
    BoxPrize("box"), // 宝箱奖励
    Noob("noob"), // 新手专区
    /**
     * buildAction matches the code "unknow" itself, so that string and any unmatched one both give
     * Unkown.
     */
    Unkown("unknow"); // 未知类型


    fun getText(): String {
        return when (this) {
            Pay -> "充值金额"
            Sales -> "商品折价退币"
            CancelSale -> "撤回折价退币"
            Compensate -> "降价补偿"
            Cabinet -> "商品回收"
            Clear -> "商品回收"
            Site -> "新手礼包"
            User -> "礼包兑换"
            Gacha -> "商品消费"
            Ticket -> "奖券购买"
            OrderForm -> "抵扣邮费"
            Cancel -> "取消订单"
            Redeem -> "蛋壳提现"
            Backend -> "后台操作"
            YiFan -> "欧气吃谷社消费"
            Bonus -> "活动奖励"
            OrderBonus -> "下单返利"
            RedeemBonus -> "蛋壳提现额外奖励"
            Shop -> "直购现货"
            ShopPreorder -> "预付订金"
            ShopComplement -> "预订补款"
            VipLogin -> "欧皇卡奖励"
            Checkin -> "签到奖励"
            // PayDirect and PayPostage share one label, so history rows of either kind look the
            // same.
            PayDirect -> "消费"
            PayPostage -> "消费"
            BoxPrize -> "宝箱奖励"
            Noob -> "新手专区活动"
            Unkown -> "未知类型"
            else -> action
        }
    }

    companion object {
        fun buildAction(s: String): WalletActionType {
            // Scans values() in declaration order with an exact, case-sensitive match, so "Pay"
            // gives Unkown while "pay" gives Pay.
            for (type in values()){
                if (type.action == s){
                    return type
                }
            }
            return Unkown
        }
    }
}
