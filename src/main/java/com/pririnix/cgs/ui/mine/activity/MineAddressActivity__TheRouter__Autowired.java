/*
 * Copies two routed values into MineAddressActivity: the boolean under "isFromCommitOrder" into
 * selectMode and the int under "addressId" into addressId. Each parser from
 * TheRouter.getParserList() is asked for both, each in its own try block, and the last non-null
 * answer for each field stays.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MineAddressActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.2";

  public static final String TAG = "Created by example_dev, and APT Version is " + THEROUTER_APT_VERSION + ".";

  /**
   * 自动注入
   *
   * @param target 需要注入的对象
   */
  @SuppressWarnings({"ConstantConditions"})
  public static void autowiredInject(Object target) {
    // Null or other targets leave nothing changed.
    if (target instanceof com.pririnix.cgs.ui.mine.activity.MineAddressActivity) {
      com.pririnix.cgs.ui.mine.activity.MineAddressActivity that = (com.pririnix.cgs.ui.mine.activity.MineAddressActivity) target;

      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Object value0 = injector.parse("boolean", that, new AutowiredItem("boolean", "isFromCommitOrder", 0, "", "com.pririnix.cgs.ui.mine.activity.MineAddressActivity", "isFromCommitOrder", false, "No desc."));
          if (value0 != null) {
            // A non-Boolean answer throws ClassCastException; selectMode keeps its value, and
            // addressId is still tried.
            that.selectMode = (boolean) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

        try {
          Object value0 = injector.parse("int", that, new AutowiredItem("int", "addressId", 0, "", "com.pririnix.cgs.ui.mine.activity.MineAddressActivity", "addressId", false, "No desc."));
          if (value0 != null) {
            // Integer 5 sets addressId to 5; a Long 5 fails the cast and addressId is left as it
            // was.
            that.addressId = (int) value0;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }

      }
    }
  }
}
