/*
 * Fills CirclePublishActivity.topic with the String that the router's parsers return for key
 * "topic". autowiredInject loops over TheRouter.getParserList(), asks each parser, casts a
 * non-null answer to String and stores it.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class CirclePublishActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Nothing happens for a null target or one of another class.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.CirclePublishActivity) {
      com.pririnix.cgs.ui.mine.activity.CirclePublishActivity that = (com.pririnix.cgs.ui.mine.activity.CirclePublishActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          // A null answer means this parser supplies nothing, so topic keeps whatever an earlier
          // parser or the activity set.
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "topic", 0, "", "com.pririnix.cgs.ui.mine.activity.CirclePublishActivity", "topic", false, "No desc."));
          if (value0 != null) {
            // If several injectors return non-null, the last one in TheRouter.getParserList() order sets topic.
            that
          .topic = (java.lang.String) value0;
          }
        } catch (Exception e) {
          // A wrongly typed answer ends in a ClassCastException here, which prints only when
          // TheRouter.isDebug() is true.
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
