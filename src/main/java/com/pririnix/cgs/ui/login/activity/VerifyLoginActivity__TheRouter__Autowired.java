package com.pririnix.cgs.ui.login.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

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

      // With an empty i_2.h() the loop never runs and phoneNumber stays as it was.
      for (a_2 injector : i_2.h()) {
        try {
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "phoneNumber", 0, "", "com.pririnix.cgs.ui.login.activity.VerifyLoginActivity", "phoneNumber", false, "No desc."));
          if (value0 != null) {
            // Only non-null answers replace the field.
            that.phoneNumber = (java.lang.String) value0;
          }
        } catch (Exception e) {
          // A failure is swallowed. Its stack trace prints only when i_2.n() returns true.
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
