package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

@Keep
public class CircleTopicActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Targets of any other class are ignored here, including CirclePublishActivity with its own
    // topic field.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.CircleTopicActivity) {
      com.pririnix.cgs.ui.mine.activity.CircleTopicActivity that = (com.pririnix.cgs.ui.mine.activity.CircleTopicActivity) target;

      for (a_2 injector : i_2.h()) {
        try {
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "topic", 0, "", "com.pririnix.cgs.ui.mine.activity.CircleTopicActivity", "topic", false, "No desc."));
          if (value0 != null) {
            // Assigned once per non-null answer, so later answers replace earlier ones.
            that.topic = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
