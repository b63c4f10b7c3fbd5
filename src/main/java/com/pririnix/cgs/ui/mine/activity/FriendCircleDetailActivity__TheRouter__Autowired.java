package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

@Keep
public class FriendCircleDetailActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    if (target instanceof com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity) {
      com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity that = (com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity) target;

      // Each element of i_2.h() may set both fields, and the last non-null answer for each wins.
      for (a_2 injector : i_2.h()) {
        try {
          Object value0 = injector.a("boolean", that, new b_2("boolean", "showKeyBoard", 0, "", "com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity", "showKeyBoard", false, "No desc."));
          if (value0 != null) {
            // The cast needs a Boolean. Anything else throws, is caught, and showKeyBoard stays as
            // it was.
            that
          .showKeyBoard = (boolean) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

        try {
          // circleId is still tried if showKeyBoard failed.
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "circleId", 0, "", "com.pririnix.cgs.ui.mine.activity.FriendCircleDetailActivity", "circleId", false, "No desc."));
          if (value0 != null) {
            that.circleId = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
