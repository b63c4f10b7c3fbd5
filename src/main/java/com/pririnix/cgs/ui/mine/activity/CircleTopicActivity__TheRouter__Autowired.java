/*
 * Injects the String routed under key "topic" into CircleTopicActivity.rawTopic. Each parser from
 * TheRouter.getParserList() is asked in order, and the last non-null String returned stays in the
 * field.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class CircleTopicActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // A null or differently typed target makes the call do nothing.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.CircleTopicActivity) {
      com.pririnix.cgs.ui.mine.activity.CircleTopicActivity that = (com.pririnix.cgs.ui.mine.activity.CircleTopicActivity) target;

      // With no parsers, rawTopic is not changed.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "topic", 0, "", "com.pririnix.cgs.ui.mine.activity.CircleTopicActivity", "topic", false, "No desc."));
          if (value0 != null) {
            // A non-String answer throws ClassCastException, which is caught below, so rawTopic
            // keeps its previous value.
            that.rawTopic = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
