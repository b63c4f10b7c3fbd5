/*
 * Injects an AddressUpdateResult routed under key "addressItem" into
 * AddOrModifyAddressActivity.modifyAddressItem. Each parser from TheRouter.getParserList() is
 * asked in turn, and each non-null answer replaces the field, so the last one wins.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class AddOrModifyAddressActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Any target that is not an AddOrModifyAddressActivity, including null, is ignored.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.AddOrModifyAddressActivity) {
      com.pririnix.cgs.ui.mine.activity.AddOrModifyAddressActivity that = (com.pririnix.cgs.ui.mine.activity.AddOrModifyAddressActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("com.pririnix.cgs.entity.AddressUpdateResult", that, new AutowiredItem("com.pririnix.cgs.entity.AddressUpdateResult", "addressItem", 0, "", "com.pririnix.cgs.ui.mine.activity.AddOrModifyAddressActivity", "modifyAddressItem", false, "No desc."));
          if (value0 != null) {
            // A non-null result of another type throws ClassCastException; the catch keeps the
            // prior value and the loop moves on to the next parser.
            that.modifyAddressItem = (com.pririnix.cgs.entity.AddressUpdateResult) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
