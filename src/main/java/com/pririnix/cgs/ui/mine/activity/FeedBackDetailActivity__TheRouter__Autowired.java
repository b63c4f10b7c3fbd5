/*
 * Sets FeedBackDetailActivity.feedbackId from the long routed under key "feedbackId", asking each
 * parser from TheRouter.getParserList() in order; the last non-null answer stays.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class FeedBackDetailActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // A null target fails instanceof, and nothing is set.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity) {
      com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity that = (com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity) target;

      // An empty parser list leaves feedbackId unchanged.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("long", that, new AutowiredItem("long", "feedbackId", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity", "feedbackId", false, "No desc."));
          if (value0 != null) {
            // The unboxing cast accepts only a Long: Long 7 gives feedbackId 7, while Integer 7
            // throws ClassCastException, which the catch absorbs.
            that.feedbackId = (long) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
