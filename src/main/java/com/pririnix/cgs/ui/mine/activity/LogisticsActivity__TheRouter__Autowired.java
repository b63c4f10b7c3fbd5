/*
 * Sets LogisticsActivity.orderId from the long that the parsers in TheRouter.getParserList()
 * produce for key "orderId"; each non-null answer replaces the field, so the last one wins.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LogisticsActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // A null or other target returns at once.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.LogisticsActivity) {
      com.pririnix.cgs.ui.mine.activity.LogisticsActivity that = (com.pririnix.cgs.ui.mine.activity.LogisticsActivity) target;

      // An empty TheRouter.getParserList() leaves orderId untouched.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("long", that, new AutowiredItem("long", "orderId", 0, "", "com.pririnix.cgs.ui.mine.activity.LogisticsActivity", "orderId", false, "No desc."));
          if (value0 != null) {
            // The cast unboxes only a Long: Long 1001 sets orderId to 1001, while an Integer or
            // String throws ClassCastException and orderId stays as it was.
            that.orderId = (long) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
