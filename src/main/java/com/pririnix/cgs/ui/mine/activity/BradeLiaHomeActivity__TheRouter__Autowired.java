/*
 * Copies the boolean routed under key "switchToSwap" into BradeLiaHomeActivity.pickMode. Each
 * parser in TheRouter.getParserList() is consulted, and the last non-null answer decides the
 * field.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class BradeLiaHomeActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Other targets and null are skipped.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity) {
      com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity that = (com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity) target;

      // An empty parser list leaves pickMode at its prior value.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("boolean", that, new AutowiredItem("boolean", "switchToSwap", 0, "", "com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity", "switchToSwap", false, "No desc."));
          if (value0 != null) {
            // The cast needs a Boolean: Boolean.TRUE sets pickMode to true, while a String "true"
            // throws ClassCastException and pickMode stays as it was.
            that.pickMode = (boolean) value0;
          }
        } catch (Exception e) {
          // Errors are swallowed, and the trace prints only when TheRouter.isDebug() is true.
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
