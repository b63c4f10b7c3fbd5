/*
 * String keys for refresh events after sales, swaps, cabinet changes and redraw list updates;
 * RefreshRedrawGacha's key equals its constant name, unlike the snake_case others.
 */
package com.pririnix.cgs.entity.enumtype

enum class RefreshType(val type: String) {
    AppNotify("app_notify"),//APP刷新界面
    BradeLiaSellSuccess("sell_publish_success"),//二手出售发布成功
    BradeLiaModifySuccess("sell_modify_success"),//二手出售修改成功
    BradeLiaSwapSuccess("swap_publish_success"),//交换发布成功
    BradeLiaSwapModifySuccess("swap_modify_success"),//交换修改成功
    RefreshCabinet("refresh_cabinet"),// 刷新仓库
    BradeLiaSwapComplete("swap_success"), //交换完成
    RefreshRedrawGacha("RefreshRedrawGacha") //刷新可重抽扭蛋列表
}
