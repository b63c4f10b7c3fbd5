/*
 * Pairs one stage task with a type code and title; curItemPosi starts at 0.
 */
package com.pririnix.cgs.entity

data class AchiMuEntity(
  /**
   * 数据的类型颜值（阶段）
   */
  val muType: Int,
  /**
   * 成就标题
   */
  val achiTitle: String,
  /**
   * 数据
   */
  var data: AchieveListRes.Task,
) {

  fun getItemType() = muType

  /**
   * 当前指示圆圈的位置
   */
  var curItemPosi = 0
}
