/*
 * Copies up to four routed String values into an IpListActivity's fields. autowiredInject checks
 * the target's type, then asks each parser from TheRouter.getParserList() to produce each value. A
 * non-null result is cast to String and stored. An exception on one field is caught, so the other
 * fields are still tried.
 */
package com.pririnix.cgs.ui.home.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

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
    // A null target, or a target of any other type, fails instanceof, so the call does nothing.
    if (target instanceof com.pririnix.cgs.ui.home.activity.IpListActivity) {
      com.pririnix.cgs.ui.home.activity.IpListActivity that = (com.pririnix.cgs.ui.home.activity.IpListActivity) target;

      // Every field is requested from each element of TheRouter.getParserList() in turn. A later non-null answer
      // overwrites an earlier one.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          // The parser receives key "IpTitle" and name "mTitle", but the result is stored in
          // pageTitle.
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "IpTitle", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "mTitle", false, "No desc."));
          if (value0 != null) {
            that.pageTitle = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          // A parsed value that is not a String throws ClassCastException here. The catch below
          // absorbs it, and region keeps its previous value.
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "allowCouponKind", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "allowCouponKind", false, "No desc."));
          if (value0 != null) {
            that.region = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "couponid", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "couponid", false, "No desc."));
          if (value0 != null) {
            that.keyword = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          // "tagId" feeds tags, just as "allowCouponKind" feeds region and "couponid" feeds
          // keyword.
          Object value0 = injector.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "tagId", 0, "", "com.pririnix.cgs.ui.home.activity.IpListActivity", "mTags", false, "No desc."));
          if (value0 != null) {
            that.tags = (java.lang.String) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
