/*
 * Resolves six routed values for an OqiListActivity. The boolean under "isSpecial" goes into
 * isSubPage, and the Strings under "allowCouponKind", "couponId", "sTag", "tag" and "title" go
 * into allowCouponKind, couponId, selectedTag, tagFilter and toolbarTitle. Each parser from
 * TheRouter.getParserList() is asked for all six keys in that order before the next parser runs.
 * Any non-null answer overwrites its field, so for each key the last answering parser wins. Each
 * key has its own try block, so an exception on one key skips only that field.
 */
package com.pririnix.cgs.ui.oqs.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class OqiListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof OqiListActivity) {
            OqiListActivity targetT = (OqiListActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "boolean",
                        targetT,
                        new AutowiredItem("boolean","isSpecial", 0, "","com.pririnix.cgs.ui.oqs.activity.OqiListActivity","isSpecial", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // The Object-to-boolean cast unboxes a Boolean. Any other type throws
                        // ClassCastException, which is caught and leaves isSubPage unchanged.
                        targetT.isSubPage = ((boolean) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // The String keys follow. A parser result that is not a String makes the cast
                // throw, and only that field stays as it was.
                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","allowCouponKind", 0, "","com.pririnix.cgs.ui.oqs.activity.OqiListActivity","allowCouponKind", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.allowCouponKind = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","couponId", 0, "","com.pririnix.cgs.ui.oqs.activity.OqiListActivity","couponId", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.couponId = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // Worked case: if one parser returns "a" for "sTag" and a later one returns null,
                // selectedTag ends as "a", because null results are never written.
                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","sTag", 0, "","com.pririnix.cgs.ui.oqs.activity.OqiListActivity","mSecondTag", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.selectedTag = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // The key "tag" fills tagFilter. It is read after "sTag", but the two fields are
                // independent, so either can be set without the other.
                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","tag", 0, "","com.pririnix.cgs.ui.oqs.activity.OqiListActivity","mFirstTag", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.tagFilter = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // The key "title" fills toolbarTitle, the last field this parser is asked for
                // before the loop moves on.
                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","title", 0, "","com.pririnix.cgs.ui.oqs.activity.OqiListActivity","title", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.toolbarTitle = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    // An exception here is swallowed. With isDebug() false there is no trace at
                    // all, so a failed title shows only as toolbarTitle keeping its previous
                    // value.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
