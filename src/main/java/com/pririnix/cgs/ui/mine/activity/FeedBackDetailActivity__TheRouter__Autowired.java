package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

@Keep
public class FeedBackDetailActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Null and foreign targets are skipped silently.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity) {
      com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity that = (com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity) target;

      for (a_2 injector : i_2.h()) {
        try {
          Object value0 = injector.a("long", that, new b_2("long", "feedbackId", 0, "", "com.pririnix.cgs.ui.mine.activity.FeedBackDetailActivity", "feedbackId", false, "No desc."));
          if (value0 != null) {
            // Needs a Long. An Integer or String answer is rejected by the cast, and feedbackId
            // keeps its prior value.
            that.feedbackId = (long) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
