/*
 * Copies three routed values into FeedbackActivity: "chooseType" into pickMode as a boolean,
 * "viewType" into viewType as an int, and "cId" into categoryId as a String. Each parser from
 * TheRouter.getParserList() is asked for all three, each in its own try block, so one failing
 * field does not block the rest.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class FeedbackActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Null or other targets leave nothing changed.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.FeedbackActivity) {
      com.pririnix.cgs.ui.mine.activity.FeedbackActivity that = (com.pririnix.cgs.ui.mine.activity.FeedbackActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("boolean", that, new AutowiredItem("boolean", "chooseType", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedbackActivity", "chooseType", false, "No desc."));
          if (value0 != null) {
            that.pickMode = (boolean) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("int", that, new AutowiredItem("int", "viewType", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedbackActivity", "viewType", false, "No desc."));
          if (value0 != null) {
            // Integer 2 sets viewType to 2; a Long or String answer throws ClassCastException, and
            // viewType keeps its prior value.
            that.viewType = (int) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "cId", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedbackActivity", "cId", false, "No desc."));
          if (value0 != null) {
            // Key "cId" lands in categoryId; when several parsers return non-null, the later one
            // overwrites.
            that.categoryId = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
