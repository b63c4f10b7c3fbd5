/*
 * Fills FriendCircleDetailActivity.pendingCommentInput from the boolean routed under
 * "showKeyBoard" and circleId from the String routed under "circleId". autowiredInject checks the
 * target type, then asks each router parser for both values, casting and storing each non-null
 * answer.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class FriendCircleDetailActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Null or other targets are skipped without error.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity) {
      com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity that = (com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity) target;

      // Each element of TheRouter.getParserList() may set both fields, and the last non-null answer for each wins.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("boolean", that, new AutowiredItem("boolean", "showKeyBoard", 0, "", "com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity", "showKeyBoard", false, "No desc."));
          if (value0 != null) {
            // Only a Boolean passes the cast: Boolean.FALSE sets pendingCommentInput to false. Any
            // other type throws ClassCastException into the catch, and the field stays unchanged.
            that
          .pendingCommentInput = (boolean) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        // circleId is tried in its own try block, so a failed boolean parse does not prevent it.
        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "circleId", 0, "", "com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity", "circleId", false, "No desc."));
          if (value0 != null) {
            that.circleId = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
