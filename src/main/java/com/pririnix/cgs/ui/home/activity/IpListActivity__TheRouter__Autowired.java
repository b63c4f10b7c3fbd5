package com.pririnix.cgs.ui.home.activity;

import androidx.annotation.Keep;

import nf.i_2;

import rf.b_2;

import uf.a_2;

@Keep
public class IpListActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    if (target instanceof com.pririnix.cgs.ui.home.activity.IpListActivity) {
      com.pririnix.cgs.ui.home.activity.IpListActivity that = (com.pririnix.cgs.ui.home.activity.IpListActivity) target;

      // Every field is requested from each element of i_2.h() in turn. A later non-null answer
      // overwrites an earlier one.
      for (a_2 injector : i_2.h()) {
        try {
          // The lookup key "IpTitle" differs from the field name mTitle, so renaming the field
          // must not change the key.
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "IpTitle", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "mTitle", false, "No desc."));
          // A null answer keeps the field's current value.
          if (value0 != null) {
            that.mTitle = (java.lang.String) value0;
          }
        } catch (Exception e) {
          // Each field has its own try, so a failed lookup or cast skips only that field.
          if (i_2.n()) e.printStackTrace();
        }

        try {
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "allowCouponKind", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "allowCouponKind", false, "No desc."));
          if (value0 != null) {
            that.allowCouponKind = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

        try {
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "couponid", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "couponid", false, "No desc."));
          if (value0 != null) {
            that.couponid = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

        try {
          // The key "tagId" fills mTags.
          Object value0 = injector.a("java.lang.String", that, new b_2("java.lang.String", "tagId", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "mTags", false, "No desc."));
          if (value0 != null) {
            that.mTags = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (i_2.n()) e.printStackTrace();
        }

      }
    }
  }
}
