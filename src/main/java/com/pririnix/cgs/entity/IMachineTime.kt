/*
 * Gives implementers badge and time-window checks on times given in seconds, each scaled by 1000
 * and compared with the current clock in milliseconds. The public badge methods combine a reserve
 * flag with the private window helpers.
 */
package com.pririnix.cgs.entity

import kotlin.math.abs

interface IMachineTime {

  /**
   * Despite the name, returns milliseconds: 7 gives 604,800,000.
   */
  fun getDayForSecondTime(day:Int):Long = day * 24*60*60 * 1000L
  fun isOpenMoreNow(open_time:Long): Boolean {
    return open_time*1000L > System.currentTimeMillis()
  }

  fun isCurSubStartTimeLess7Day(start_time: Long):Boolean{
    return abs(System.currentTimeMillis() - start_time * 1000L) < getDayForSecondTime(7)
  }

  private fun isStartTimeSubCurLess7Day(start_time:Long):Boolean{
    return  abs(start_time * 1000L - System.currentTimeMillis()) < getDayForSecondTime(7)
  }

  private fun isLess30Day(start_time:Long):Boolean{
    return abs(System.currentTimeMillis() - start_time * 1000L) < getDayForSecondTime(30)
  }

  private fun isStartTimeMoreNow(start_time:Long):Boolean{
    return  start_time*1000L > System.currentTimeMillis()
  }


  private fun isCurSubOpenTimeLess7Day(open_time:Long):Boolean{
    return abs(System.currentTimeMillis() - open_time*1000L) < getDayForSecondTime(7)
  }


  private fun isOpenLessNow(open_time: Long):Boolean{
    return open_time*1000L < System.currentTimeMillis()
  }

  private fun isOpenTimeSubCurMore7Day(open_time: Long):Boolean{
    return abs(open_time*1000L - System.currentTimeMillis()) > getDayForSecondTime(7) && isOpenMoreNow(open_time)
  }

  /**
   * Needs the time over 7 days ahead; together with isBadgeReserve, exactly 7 days ahead gives
   * false from both because each bound is strict.
   */
  fun isUnBadgeReserve(reserve: Boolean, start_time: Long): Boolean {
    return reserve && isOpenTimeSubCurMore7Day(start_time)
  }

  /**
   * Because of abs, a start time up to 7 days ahead or behind counts.
   */
  fun isBadgeNew(reserve: Boolean, is_new: Boolean, start_time: Long): Boolean {
    return !reserve && isCurSubStartTimeLess7Day(start_time) && is_new
  }

  /**
   * True for any past time or one within 7 days ahead, for example 3 days ahead.
   */
  fun isBadgeReserve(reserve: Boolean, start_time: Long): Boolean {
    return reserve && isOpenTimeSubCurLess7Day(start_time)
  }

  private fun isOpenTimeSubCurLess7Day(open_time: Long):Boolean{
    return abs(open_time*1000L - System.currentTimeMillis()) < getDayForSecondTime(7) || isOpenLessNow(open_time)
  }
}
