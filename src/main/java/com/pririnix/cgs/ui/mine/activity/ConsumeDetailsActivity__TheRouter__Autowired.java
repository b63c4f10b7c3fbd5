/*
 * Copies two routed values into ConsumeDetailsActivity: the boolean under "isEnergyPlay" into
 * energyFirst and the int under "showTab" into initialTab. Every parser from
 * TheRouter.getParserList() is asked for both, and the last non-null answer for each field wins.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ConsumeDetailsActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Other or null targets are skipped.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.ConsumeDetailsActivity) {
      com.pririnix.cgs.ui.mine.activity.ConsumeDetailsActivity that = (com.pririnix.cgs.ui.mine.activity.ConsumeDetailsActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("boolean", that, new AutowiredItem("boolean", "isEnergyPlay", 0, "", "com.pririnix.cgs.ui.mine.activity.ConsumeDetailsActivity", "isEnergyPlay", false, "No desc."));
          if (value0 != null) {
            // A non-Boolean answer throws ClassCastException. Because each field has its own try
            // block, initialTab is still attempted.
            that
          .energyFirst = (boolean) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("int", that, new AutowiredItem("int", "showTab", 0, "", "com.pririnix.cgs.ui.mine.activity.ConsumeDetailsActivity", "showTab", false, "No desc."));
          if (value0 != null) {
            // Integer 1 sets initialTab to 1; a Long 1 fails the cast and leaves initialTab as it
            // was.
            that.initialTab = (int) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
