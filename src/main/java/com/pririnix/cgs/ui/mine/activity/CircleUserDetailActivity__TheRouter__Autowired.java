/*
 * Fills two fields of CircleUserDetailActivity from routed values: the String under "userName"
 * goes to nickname and the long under "userId" goes to userId. For each parser in
 * TheRouter.getParserList() both values are tried, each in its own try block, so a failure on the
 * name does not stop the id.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class CircleUserDetailActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Null or other targets are ignored.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.CircleUserDetailActivity) {
      com.pririnix.cgs.ui.mine.activity.CircleUserDetailActivity that = (com.pririnix.cgs.ui.mine.activity.CircleUserDetailActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "userName", 0, "", "com.pririnix.cgs.ui.mine.activity.CircleUserDetailActivity", "userName", false, "No desc."));
          if (value0 != null) {
            that.nickname = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("long", that, new AutowiredItem("long", "userId", 0, "", "com.pririnix.cgs.ui.mine.activity.CircleUserDetailActivity", "userId", false, "No desc."));
          if (value0 != null) {
            // Casting Object to long needs a Long: Long 42 sets userId to 42, but an Integer 42
            // throws ClassCastException and userId keeps its previous value.
            that.userId = (long) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
