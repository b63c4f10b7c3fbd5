/*
 * Registers the app's deep-link table with TheRouter and fills TheRouter's autowired index so
 * field injection works without the plugin. init must run once, before any navigation. It sets the
 * context, starts TheRouter unless it is already started, adds one RouteItem per ROUTES entry, and
 * then puts a single reflective entry into the index. That entry points at autowiredInject, which
 * finds each target's generated injectors by class name at the time the target is injected.
 */
package app.route

import android.app.Application
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteMap
import com.therouter.setContext
import com.therouter.theRouterInited
import java.lang.reflect.Method

/**
 * The app's route table for TheRouter, registered at start without TheRouter's Gradle plugin:
 * the routes through addRouteMap, and the generated X__TheRouter__Autowired classes through the
 * injector index that TheRouter.inject(target) reads (the plugin-less path of TheRouter fills it
 * by scanning the dex, which a JVM run has not).
 */
object AppRoutes {
    const val PREFIX = "oqcgs://activity/"

    /** Route (after [PREFIX]) to Activity class (after com.pririnix.cgs.). */
    val ROUTES = mapOf(
        "Adver" to "ui.splash.activity.AdverActivity",
        "main" to "MainActivity",
        "login_guide" to "ui.login.activity.GuideLoginActivity",
        "login" to "ui.login.activity.LoginActivity",
        "PASS_LOGIN" to "ui.login.activity.PasswordLoginActivity",
        "VERIFY_LOGIN" to "ui.login.activity.VerifyLoginActivity",
        "FORGET_PASS" to "ui.login.activity.ForgetPwdActivity",
        "login_bind_phone" to "ui.mine.activity.WxLoginBindPhoneActivity",
        "guiuserinfo" to "ui.mine.activity.UserInfoActivity",
        "moreip" to "ui.home.activity.MoreIpActivity",
        "ipList" to "ui.home.activity.IpListActivity",
        "search" to "ui.home.activity.SearchActivity",
        "goodsList" to "ui.goods.activity.GoodsListActivity",
        "cgj" to "ui.chiguji.activity.CgjActivity",
        "purchase/index" to "ui.purchase.PurchaseActivity",
        "purchase/commit" to "ui.purchase.PurchaseCommitActivity",
        "choose_coupon" to "ui.purchase.ChooseCouponActivity",
        "image_watcher" to "ui.purchase.ImageWatcherActivity",
        "ixrino" to "ui.ixrino.activity.IxriNoActivity",
        "dontwant" to "ui.ixrino.activity.DontWantBuyActivity",
        "placeorder" to "ui.goods.activity.PlaceOrderActivity",
        "commitorder" to "ui.goods.activity.CommitOrderActivity",
        "toysstore" to "ui.mine.activity.MyToysStoreActivity",
        "bradeLia" to "ui.goods.activity.BradeLiaActivity",
        "conflate_list" to "ui.conflate.ConflateListActivity",
        "conflate_record" to "ui.conflate.ConflateRecordActivity",
        "free_conflate_detail" to "ui.conflate.FreeConflateDetailActivity",
        "RAFFLE_detail" to "ui.raffle.RaffleDetailActi",
        "RAFFLE_assist" to "ui.raffle.RaffleAssistActivity",
        "web_activity" to "web.CommonWebAcitvity",
        "common/message_list" to "ui.mine.activity.NotificationActivity",
        "mine/notification" to "ui.mine.activity.NotificationActivity",
        "mine/setting" to "ui.mine.activity.SettingActivity",
        "mine/about_app" to "ui.mine.activity.AboutAppActivity",
        "mine/app_update" to "ui.mine.activity.AppUpdateActivity",
        "mine/black_list" to "ui.mine.activity.BlackListActivity",
        "mine/debug_activity" to "ui.mine.activity.DebugActivity",
        "mine/delete_account" to "ui.mine.activity.DeleteAccountActivity",
        "mine/modify_user_info" to "ui.mine.activity.ModifyUserInfoActivity",
        "mine/modify_user_info_nick" to "ui.mine.activity.ModifyNickActivity",
        "mine/modify_user_info_phone" to "ui.mine.activity.ModifyPhoneActivity",
        "mine/look_user_head" to "ui.mine.activity.MyPhotoActivity",
        "mine/mine_address" to "ui.mine.activity.MineAddressActivity",
        "mine/mine_add_or_modify_address" to "ui.mine.activity.AddOrModifyAddressActivity",
        "mine/feed_back" to "ui.mine.activity.FeedbackActivity",
        "mine/feed_back_commit" to "ui.mine.activity.FeedbackCommitActivity",
        "mine/feed_back_mine_list" to "ui.mine.activity.MineFeedBackActivity",
        "mine/feed_back_mine_detail" to "ui.mine.activity.FeedBackDetailActivity",
        "mine/mine_customer_service" to "receiver.ZhiChiNotificationActivity",
        "mine/mine_order" to "ui.mine.activity.MineOrderActivity",
        "mine/mine_order_logistic" to "ui.mine.activity.LogisticsActivity",
        "mine/mine_recharge" to "ui.mine.activity.RechargeActivity",
        "mine/mine_recharge_card" to "ui.mine.activity.RechargeCardActivity",
        "mine/mine_consume_details" to "ui.mine.activity.ConsumeDetailsActivity",
        "mine/mine_task_center" to "ui.mine.activity.TaskCenterActivity",
        "mine/mine_level_prize" to "ui.mine.activity.LevelPeizeActivity",
        "mine/me_coupon" to "ui.goods.activity.MeCouponSelectActivity",
        "mine/points" to "ui.welfare.activity.PointsDetailActivity",
        "mine/welfare_list" to "ui.welfare.activity.WelfareListActivity",
        "mine/noob" to "ui.oqs.activity.OqsNoobMainActivity",
        "mine/redraw_card" to "ui.online_event.redrawcard.RedrawCardActivity",
        "mine/o_qi" to "ui.oqs.activity.AlroFenActivity",
        "mine/flea_home" to "ui.mine.activity.BradeLiaHomeActivity",
        "mine/user_toys_store" to "ui.goods.activity.UserToysStoreActivity",
        "mine/swap_detail" to "ui.swap.SwapDetailActivity",
        "mine/swap_detail_confirm" to "ui.swap.SwapConfirmActivity",
        "mine/search_select_swap" to "ui.swap.SearchSelectSwapActivity",
        "mine/select_swap_detail" to "ui.swap.SelectSwapDetailActivity",
        "mine/mine_circle_detail" to "ui.mine.activity.FriendCircleDetailActivity",
        "mine/mine_circle_publish" to "ui.mine.activity.CirclePublishActivity",
        "mine/mine_circle_search_shop" to "ui.mine.activity.SearchCircleShopActivity",
        "mine/mine_circle_topic" to "ui.mine.activity.CircleTopicActivity",
        "mine/mine_circle_user_detail" to "ui.mine.activity.CircleUserDetailActivity",
        // No route string in the code opens these; server-sent uris (menus, banners) may.
        "mine/mine_coupon" to "ui.mine.activity.MineCouponActivity",
        "mine/collect" to "ui.mine.activity.CollectActivity",
        "mine/gift_exchange" to "ui.mine.activity.GiftExchangeActivity",
        "mine/friend_circle" to "ui.mine.activity.FriendCircleActivity",
        "oqi_list" to "ui.oqs.activity.OqiListActivity",
        "welfare" to "ui.welfare.activity.WelfareActivity",
        "achi_center" to "ui.cjzx.AchiCenterActivity",
        "raffle_list" to "ui.raffle.RaffleListActivity",
        "more_store" to "ui.goods.activity.MoreStoreActivity",
        "select_swap" to "ui.swap.SelectSwapActivity",
        "sell_publish" to "ui.ixrino.activity.SellPublishActivity",
        "supplement_money" to "ui.purchase.SupplementMoneyActivity",
    )

    /** Called once from Application.onCreate, before any navigation. */
    fun init(app: Application) {
        // TheRouter's own manifest provider would do these two; the app's manifest merges none.
        setContext(app)
        // The guard skips a second TheRouter.init when TheRouter has already been started.
        if (!theRouterInited()) TheRouter.init(app)
        addRouteMap(ROUTES.map { (path, cls) -> RouteItem(PREFIX + path, "com.pririnix.cgs.$cls", "", "") })
        // A top-level Kotlin function is a static method of its file's ...Kt class, so invoke
        // takes a null receiver. If that class or method cannot be found, the reflection exception
        // propagates out of init and app start fails.
        @Suppress("UNCHECKED_CAST") // TheRouter's index is Kotlin-internal, public to the JVM
        val index = Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getAutowiredIndex")
            .invoke(null) as MutableMap<Class<*>, Method>
        // The index gets one entry, keyed by Any's class, instead of one entry per injected class.
        // The @JvmStatic on autowiredInject makes it a static method of AppRoutes, so this Method
        // can be invoked without an instance.
        index[Any::class.java] = AppRoutes::class.java.getMethod("autowiredInject", Any::class.java)
    }

    /** Runs the generated injector of the target's class and of each superclass that has one. */
    @JvmStatic
    fun autowiredInject(target: Any) {
        // Walks from the target's own class upward, so a subclass's injector runs before its
        // superclasses' injectors.
        var c: Class<*>? = target.javaClass
        // Stops before Object, which never has a generated injector. Framework superclasses such
        // as Activity are still tried and simply find nothing.
        while (c != null && c != Any::class.java) {
            // Only the class lookup is wrapped, so a class with no generated injector is skipped
            // quietly. A failure in getMethod or in the injector itself still propagates to the
            // caller.
            runCatching { Class.forName(c.name + "__TheRouter__Autowired") }.getOrNull()
                ?.getMethod("autowiredInject", Any::class.java)?.invoke(null, target)
            // For example, a target of class B that extends A tries B__TheRouter__Autowired, then
            // A__TheRouter__Autowired, and so on up the chain.
            c = c.superclass
        }
    }
}
