package com.pririnix.cgs.ui.login.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class VerifyLoginActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    if (target instanceof com.pririnix.cgs.ui.login.activity.VerifyLoginActivity) {
      com.pririnix.cgs.ui.login.activity.VerifyLoginActivity that = (com.pririnix.cgs.ui.login.activity.VerifyLoginActivity) target;

      // With an empty TheRouter.getParserList() the loop never runs and phoneNumber stays as it was.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "phoneNumber", 0, "", "com.pririnix.cgs.ui.login.activity.VerifyLoginActivity", "phoneNumber", false, "No desc."));
          if (value0 != null) {
            // Only non-null answers replace the field.
            that.phoneNumber = (java.lang.String) value0;
          }
        } catch (Exception e) {
          // A failure is swallowed. Its stack trace prints only when TheRouter.isDebug() returns true.
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
