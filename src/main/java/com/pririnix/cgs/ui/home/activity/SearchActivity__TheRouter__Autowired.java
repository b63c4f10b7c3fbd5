/*
 * Fills SearchActivity.searchType from the routed value under key "searchTab", asking each parser
 * from TheRouter.getParserList() in order; a later non-null result overwrites an earlier one.
 */
package com.pririnix.cgs.ui.home.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SearchActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // A null target, or a target of another type, makes the call do nothing.
    if (target instanceof com.pririnix.cgs.ui.home.activity.SearchActivity) {
      com.pririnix.cgs.ui.home.activity.SearchActivity that = (com.pririnix.cgs.ui.home.activity.SearchActivity) target;

      // An empty parser list leaves searchType at its prior value.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("int", that, new AutowiredItem("int", "searchTab", 0, "", "com.pririnix.cgs.ui.home.activity.SearchActivity", "searchTab", false, "No desc."));
          if (value0 != null) {
            // Casting Object to int needs an Integer: Integer 2 sets searchType to 2, while a Long
            // or String throws ClassCastException, which the catch absorbs.
            that.searchType = (int) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
