// Stand-in for the JPush client SDK (not served here): a notification as the receiver gets it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId, notificationTitle, notificationContent, notificationExtras;
}
