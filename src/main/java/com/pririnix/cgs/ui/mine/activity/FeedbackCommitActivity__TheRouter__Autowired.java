/*
 * Copies three routed values into FeedbackCommitActivity: a FeedbackTypes.Type under
 * "feedBackType", an int under "viewType" and a String under "cId", stored in feedBackType,
 * viewType and circleId. Each parser from TheRouter.getParserList() is asked for all three in that
 * order, and the last non-null answer for each field stays.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class FeedbackCommitActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // A null or differently typed target is ignored.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity) {
      com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity that = (com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("com.pririnix.cgs.entity.FeedbackTypes.Type", that, new AutowiredItem("com.pririnix.cgs.entity.FeedbackTypes.Type", "feedBackType", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity", "feedBackType", false, "No desc."));
          if (value0 != null) {
            // The parser receives the dotted nested-class name
            // "com.pririnix.cgs.entity.FeedbackTypes.Type". An answer of another class throws
            // ClassCastException, and feedBackType is kept.
            that.feedBackType = (com.pririnix.cgs.entity.FeedbackTypes.Type) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        // Separate try blocks mean a failure on feedBackType does not stop viewType or circleId.
        try {
          Object value0 = injector.parse("int", that, new AutowiredItem("int", "viewType", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity", "viewType", false, "No desc."));
          if (value0 != null) {
            // The int cast unboxes only an Integer, so Integer 1 gives viewType 1 and other types
            // fail into the catch.
            that.viewType = (int) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "cId", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedbackCommitActivity", "cId", false, "No desc."));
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
