/*
 * Serializable app configuration holding switches, pay channel, page entries, ads and policy
 * version, mostly nullable.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayChannel
import java.io.Serializable

class Configs:Serializable {
    /*
    开关
     */
    var sell_switch:Boolean? = null

    /**
     * This flag and the two after it default to true, while sell_switch defaults to null.
     */
    var show_flea_market : Boolean? = true

    var disable_flea_switch: Boolean? = true

    var disable_fusion_switch: Boolean? = true

    var sell_switch_level:Int? = null

    //支付渠道
    var support_pay_channels: PayChannel? = null

    //我的页面配置
    var my_page:List<MyPage>? = null

    //开屏广告
    var open_screen_ads : List<AppConfigRes.ScreenAds>? = null

    //免邮数量
    var free_shipping_quantity:Int? = null

    var is_show_cabinet_sell:Boolean? = null

    //隐私策略版本
    var policy_version:String? = null

    var is_pay_black:Boolean? = null

    var target_mini_id:String? = null

    /**
     * Unlike most fields, tuneful is non-null and defaults to true.
     */
    var tuneful:Boolean = true

    /**
     * One entry of my_page, with title, uri and mini_path, all nullable.
     */
    class MyPage(): Serializable {
        var title: String? = null
        var uri: String? = null
        var mini_path: String? = null
    }
}
