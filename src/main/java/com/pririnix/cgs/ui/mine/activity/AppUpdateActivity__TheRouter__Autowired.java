/*
 * Sets AppUpdateActivity.versionEntity to the AppVersionEntity that the router parsers produce for
 * key "appVersion". The parsers from TheRouter.getParserList() run in order, and the last non-null
 * result stays in the field.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class AppUpdateActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // A null target or one of another class is skipped.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.AppUpdateActivity) {
      com.pririnix.cgs.ui.mine.activity.AppUpdateActivity that = (com.pririnix.cgs.ui.mine.activity.AppUpdateActivity) target;

      // With no parsers, or with every parser returning null, versionEntity keeps its existing
      // value.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("com.pririnix.cgs.entity.AppVersionEntity", that, new AutowiredItem("com.pririnix.cgs.entity.AppVersionEntity", "appVersion", 0, "", "com.pririnix.cgs.ui.mine.activity.AppUpdateActivity", "appVersion", false, "No desc."));
          if (value0 != null) {
            that.versionEntity = (com.pririnix.cgs.entity.AppVersionEntity) value0;
          }
        } catch (Exception e) {
          // No exception leaves this method, including a ClassCastException from a wrongly typed
          // result; the trace prints only when TheRouter.isDebug() is true.
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
