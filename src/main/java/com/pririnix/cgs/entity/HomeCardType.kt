/*
 * Maps home card type strings to enum constants, and maps each constant to a list item view type
 * number.
 */
package com.pririnix.cgs.entity

enum class HomeCardType(val type: String?) {
    Type_Button("button"),                //基本按钮
    Type_Ad("ad"),                         //Banner
    Type_Cheap_Reserve("cheap_reserve"),   //盲盒
    Type_Topic_Button("topic_button"),     //话题
    Type_New_Item("new_item"),             //新品
    Type_Rank_List("rank_list"),           //排行榜
    Type_Mystical("mystical"),             //神秘款
    Type_Raffle("raffle"),                 //抽签
    Type_Topic("topic"),                   //主题
    Type_Half_Cards("half_cards"),         //两个双图卡片
    Type_Left("left"),                     //两个双图卡片-左
    Type_Right_Top("right_top"),           //两个双图卡片-右上
    Type_Right_Bottom("right_bottom"),     //两个双图卡片-右下
    Type_Four_Cards("four_cards"),         //四个卡片
    None(null);
    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose string equals the
         * input; unknown strings give None, and so does null, because None is the only constant
         * with a null string.
         */
        fun buildType(type: String?): HomeCardType {
            for (value in values()) {
                if (type == value.type) {
                    return value
                }
            }
            return None
        }
    }
    /**
     * Left, Right_Top, Right_Bottom and None have no case of their own, so all four fall to the
     * default 101 and share that view type.
     */
    fun getLayoutItemType(): Int{
        return when(this){
            Type_Button -> 300                //基本按钮
            Type_Ad -> 301                    //Banner
            Type_Cheap_Reserve -> 302         //盲盒
            Type_Topic_Button -> 303          //话题
            Type_New_Item -> 304              //新品
            Type_Rank_List -> 305             //排行榜
            Type_Mystical -> 306              //神秘款
            Type_Raffle -> 307                //抽签
            Type_Topic -> 308                 //主题
            Type_Half_Cards -> 310             //两个双图卡片
            Type_Four_Cards -> 311              //四个卡片
            else -> 101
        }

    }
}
