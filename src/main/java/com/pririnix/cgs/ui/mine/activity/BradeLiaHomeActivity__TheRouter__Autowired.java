package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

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
    if (target instanceof com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity) {
      com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity that = (com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity) target;

      for (a_2 injector : i_2.h()) {
        try {
          // Needs a Boolean. A null answer is skipped below, so switchToSwap keeps its own value
          // until an injector returns one.
          Object value0 = injector.a("boolean", that, new b_2("boolean", "switchToSwap", 0, "", "com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity", "switchToSwap", false, "No desc."));
          if (value0 != null) {
            that.switchToSwap = (boolean) value0;
          }
        } catch (Exception e) {
          // Errors are swallowed, and the trace prints only when i_2.n() is true.
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
