// Stand-in for the JPush client SDK (not served here): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId, title, message, extra;
}
