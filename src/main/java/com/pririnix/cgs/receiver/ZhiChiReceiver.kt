/*
 * Turns Sobot unread-count broadcasts into a system notification titled "客服消息" whose tap opens
 * ZhiChiNotificationActivity. On Android O and later it first creates the high-importance "zhichi"
 * channel the notification is posted to.
 */
package com.pririnix.cgs.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util.Logger2
import com.pririnix.cgs.R

class ZhiChiReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // Broadcasts with any other action are ignored.
    if ("sobot_unreadCountBrocast" == intent?.action) {
      // The count is only logged and never shown in the notification.
      val noReadCount = intent?.getIntExtra("noReadCount", 0)
      val content = intent?.getStringExtra("content")
      Logger2.log("ZhiChiReceiver", "noReadCount->$noReadCount , content-> $content")
      val notificationManager: NotificationManager? = context
        ?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
      val channelId = "zhichi"
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
        val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
        // A missing content extra becomes the literal text "null" here.
        channel.description = content.toString()
        channel.enableLights(true)
        channel.lightColor = Color.RED
        /*
        * 设置震动频率
        * . 第一个参数为等待指定时间后开启震动
        * */
        channel.enableVibration(true)
        // Values alternate off/on in milliseconds: wait 100, vibrate 200, pause 300 and so on, for
        // 2800 ms in total.
        channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        notificationManager.createNotificationChannel(channel)
      }
      // The `!!` throws if context is null, even though the manager lookup above tolerated a null
      // context.
      val mBuilder = NotificationCompat.Builder(context!!)
        .setContentTitle("客服消息")
        .setContentText(content).setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.icon_logo))
        .setSmallIcon(R.mipmap.icon_logo).setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_SOUND)
        .setChannelId(channelId).setContentIntent(
          PendingIntent.getActivity(
            context, 0, Intent(context, ZhiChiNotificationActivity::class.java), PendingIntent.FLAG_IMMUTABLE
          )
        )

      // The fixed id 10 makes each new message replace the previous notification rather than
      // stack.
      notificationManager?.notify(10, mBuilder.build())
    }
  }
}
