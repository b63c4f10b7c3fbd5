/*
 * Notification kinds; type is the code sent when fetching each kind's list.
 */
package com.pririnix.cgs.ui.mine.fragment

enum class NotificationType(val type:Int) {
    TYPE_NOTICE(0),    //消息
    TYPE_LIKE(1),      //点赞
    TYPE_COMMENT(2);    //评论
}
