/*
 * Receives JPush callbacks, logs arriving notifications and routes the user when a notification or
 * one of its action buttons is tapped. A tapped notification's extras JSON is parsed into
 * NotifyMsgBean. A URI with a host is handed to AppGlobals.openUri, and the home route opens if
 * that returns false. A blank URI starts ClickOpenActivity instead.
 */
package com.pririnix.cgs.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.util.Logger2
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.entity.NotifyMsgBean
import com.google.gson.Gson
import com.therouter.TheRouter

class CgsMessageManagerService : JPushMessageReceiver() {
  private val TAG = "CgsMessageManagerService"

  override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
    super.onNotifyMessageArrived(context, message)
    Logger2.log(TAG, "onNotifyMessageArrived = " + message?.notificationContent)
  }

  override fun onMultiActionClicked(context: Context?, intent: Intent?) {
    val data = intent?.data
    if (data != null) {
      data.path?.let {
        AppGlobals.openUri(it)
      }
    } else super.onMultiActionClicked(context, intent)
    Logger2.log(TAG, "onMultiActionClicked -> intent= ")
  }

  override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
    Logger2.log(TAG, "onNotifyMessageOpened =" + message?.notificationContent)
    try {
      // Gson returns null for null extras, and malformed JSON throws, which the catch below logs.
      val result: NotifyMsgBean? = Gson().fromJson(message?.notificationExtras, NotifyMsgBean::class.java)
      result?.let {
        Logger2.log(TAG, "DmJPushReceiver onNotifyMessageOpened uri=" + it.uri)
        val uri = it.uri
        if (uri?.isNotBlank() == true) {
          val parseUri = Uri.parse(uri)
          val parseSchemeUri = parseUri.toString()
          val navResult = if (!TextUtils.isEmpty(parseUri.host)) AppGlobals.openUri(parseSchemeUri) else false
          if (!navResult) {
            val intent = TheRouter.build(AppGlobals.homeRoute())
            intent.navigation()
          }
        } else if (context != null) {
          // A receiver context is not an activity, so NEW_TASK is needed to start one; this intent
          // carries no data, so ClickOpenActivity just finishes.
          context.startActivity(Intent(context, ClickOpenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
      }
    } catch (throwable: Throwable) {
      Logger2.log(TAG, "onNotifyMessageOpened onFailure throwable msg = " + throwable.message)
    }
  }

  override fun onMessage(context: Context?, customMessage: CustomMessage?) {
    super.onMessage(context, customMessage)
  }
}
