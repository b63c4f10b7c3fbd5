package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

@Keep
public class CirclePublishActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    if (target instanceof com.pririnix.cgs.ui.mine.activity.CirclePublishActivity) {
      com.pririnix.cgs.ui.mine.activity.CirclePublishActivity that = (com.pririnix.cgs.ui.mine.activity.CirclePublishActivity) target;

      for (a_2 injector : i_2.h()) {
        try {
          // Key and field share the name topic, as in CircleTopicActivity, but each class checks
          // only its own target type.
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "topic", 0, "", "com.pririnix.cgs.ui.mine.activity.CirclePublishActivity", "topic", false, "No desc."));
          if (value0 != null) {
            // If several injectors return non-null, the last one in i_2.h() order sets topic.
            that
          .topic = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
