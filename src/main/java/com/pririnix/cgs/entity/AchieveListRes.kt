package com.pririnix.cgs.entity

/**
 * 成就列表结果
 */
data class AchieveListRes(
  /**
   * 该项目成就结束时间
   */
  val end_time: Int,
  /**
   * 该项目成就开始时间
   */
  val start_time: Int,
  /**
   * 首次完成成就任务的可获得的成就代币数量
   */
  val finish_num: Int,
  /**
   * 任务列表
   */
  val tasks: List<Task>,
  /**
   * 分享数据
   */
  val share_data: ShareData,
) {
  /**
   * One stage grouping TaskX levels under a title, with sort as its ordering key.
   */
  data class Task(
    /**
     * 排序
     */
    val sort: Int,
    /**
     * 任务列表
     */
    val task: List<TaskX>,
    /**
     * 阶段标题
     */
    val title: String,
  )

  /**
   * status and curr_progress are var and change in place; isSelected sits outside the constructor,
   * so equals, hashCode and copy ignore it.
   */
  data class TaskX(
    /**
     * 当前完成进度
     */
    var curr_progress: Int,
    /**
     * 成就任务完成条件数量
     */
    val finish_number: Int,
    /**
     * 成就级别（第*级）
     */
    val level: Int,
    /**
     * 完成奖品列表
     */
    val prize_items: List<PrizeItem>,
    /**
     * 0.未达成 1. 已达成（可领取） 2.已领取
     */
    var status: Int,
    /**
     * 成就任务 id
     */
    val task_id: Int,
    /**
     * 1.首次完成任务成就获取得垃圾币 0.其他成就
     */
    val scope: Int,
    /**
     * 任务图标
     */
    val task_img: String,
    /**
     * 任务标题（111队助力）
     */
    val task_name: String,
    /**
     * 任务详情
     */
    val task_uri: String,
  ) {
    // 是否显示任务对应的奖品列表
    var isSelected = false
  }

  /**
   * 获得的奖励道具
   */
  data class PrizeItem(
    /**
     * 道具图标
     */
    val item_image: String,
    /**
     * 道具标题
     */
    val item_title: String,
    /**
     * 道具类型 1、攒币，2、炮
     */
    val item_type: Int,
    /**
     * 道具数量
     */
    val quantity: Int,
  )
}
