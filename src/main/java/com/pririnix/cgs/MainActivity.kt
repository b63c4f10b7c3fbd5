package com.pririnix.cgs

import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import app.ui.dp
import app.user.UserSession

import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.base.ext.vmObserverForever
import com.pririnix.cgs.databinding.ActivityMainBinding
import com.pririnix.cgs.entity.AppBottomMenuRes
import com.pririnix.cgs.entity.AppConfigRes
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.CabinetCount
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.HomeMeConfigs
import com.pririnix.cgs.entity.NoobCouponImgRes
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.entity.RedrawGachaFloatIcon
import com.pririnix.cgs.entity.RefreshTag
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.popup.NoobTipPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.UserBackTipPopup
import com.pririnix.cgs.ui.ixrino.fragment.IxriNoFragment
import com.pririnix.cgs.ui.goods.fragment.BradeLiaHomeFragment
import com.pririnix.cgs.ui.home.fragment.HomeFragment
import com.pririnix.cgs.ui.home.viewmodel.HomeViewModel
import com.pririnix.cgs.ui.mine.fragment.FriendCircleFragment
import com.pririnix.cgs.ui.mine.MineFragment
import com.pririnix.cgs.ui.oqs.fragment.OqsCommonFragment
import com.pririnix.cgs.util.FragmentType
import com.pririnix.cgs.widget.AppBottomMenuLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import app.ui.ActivityUtils
import app.util.ChannelHelper
import app.util.DeviceUtils
import app.util.FloatIconManager
import app.util.ViewUtils as GrayModeHelper
import com.bumptech.glide.Glide

import app.helper.ViewHelper

import event.AuthCodeEvent

import com.pririnix.cgs.base.ext.VmRequestScope
import app.util.clickNoRepeat

import com.lzf.easyfloat.EasyFloat


import com.lxj.xpopup.XPopup

import storage.LocalDataCleaner

import app.ui.SettingsStore
import app.ui.hide
import app.ui.setLeftMargin
import app.ui.show

import wechat.WxLoginHelper

import kotlin.system.exitProcess
import com.therouter.TheRouter

@QAPMInstrumented
class MainActivity(
    private val layoutId: Int = R.layout.activity_main
) : BaseVmActivity<HomeViewModel, ActivityMainBinding>() {

    private var loggedInRefreshPending = false

    private var currentFragmentType: FragmentType? = null

    private var bottomMenuLoaded = false

    private var privacyPopupShown = false
    private var agreementVersion = 0
    private var privacyVersion = 0

    var hasUnreadFeedback = false
    var hasUnreadMessage = false

    private var welfareIcon: FloatIcon? = null

    private var removeBindWxObserver: (() -> Unit)? = null

    private val fragments = ArrayList<BaseVmFragment<*, *>>()

    private val menuListener = object :
        AppBottomMenuLayout.FragmentChangeListener {
        override fun onFragmentChanged(type: FragmentType) {
            mModel().getTotalNotifyMsg()
            mModel().getConfigs()

            currentFragmentType = type
            when (type) {
                FragmentType.TYPE_MINE -> {
                    mModel().getMineInfo()
                    // The redraw float belongs to the cabinet tab, so it is hidden here and on
                    // every other tab.
                    EasyFloat.hide("redrawGachaProp1")
                    showWelfareFloatIcon()
                    setToolbarTitle(false, toolbarBgColor = 0)
                }

                FragmentType.TYPE_GUCANG -> {
                    showWelfareFloatIcon()
                    updateRedrawFloat()
                    setToolbarTitle(false, false, true, false)

                    // The cabinet count bubble is hidden on the cabinet tab itself.
                    if (mBinding().clCabinetCountLayout.isVisible) {
                        mBinding().clCabinetCountLayout.hide()
                    }
                }

                else -> {
                    EasyFloat.hide("welfare")
                    EasyFloat.hide("redrawGachaProp1")
                    setToolbarTitle(false, false, true, false)
                }
            }
            // Pager indices follow menu order, so the page is found by matching fragment type
            // rather than by tab index.
            fragments.forEachIndexed { i, fragment ->
                val currentFragment = currentFragmentType?.type
                val targetFragment = fragment.mFragmentType?.type
                if (currentFragment == targetFragment) {
                    mBinding().mainViewpager.setCurrentItem(i, false)
                }
            }
        }
    }

    private val pagerAdapter = object :
        FragmentPagerAdapter(supportFragmentManager) {
        override fun getCount(): Int = fragments.size

        override fun getItem(i: Int): Fragment = fragments[i]
    }

    override fun getLayoutId() = layoutId

    override fun initToolBar() {
        setToolbarTitle(false, false, true, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Set before any data loads, so observers that check the current tab see home.
        currentFragmentType = FragmentType.TYPE_HOME
        initData()
        mModel().checkAppVersion()

        mModel().getConfigs()

        if (UserSession.isLoggedIn()) {
            mModel().noobConfig()
        }
        mModel().getTipsConfigs()
        mModel().getWelfareConfig()

        mModel().redrawGachaFloat()
        loadOldHomeConfig()
    }

    private var redrawFloatImageUrl = ""

    /**
     * Creates the float on first use, re-shows it if it already exists, and removes it when no
     * image URL is known.
     */
    private fun updateRedrawFloat() {
        if (redrawFloatImageUrl.isNotEmpty()) {
            val existingView = EasyFloat.getFloatView("redrawGachaProp1")
            if (existingView == null) {
                val topActivity = ActivityUtils.getTopActivity()
                EasyFloat.with(topActivity)
                    .setLayout(R.layout.float_icon) { view ->
                        bindFloatIcon(view)
                    }
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setImmersionStatusBar(true)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setGravity(8388691, 6, (-260).dp)
                    .setTag("redrawGachaProp1")
                    .show()
            } else {
                if (redrawFloatImageUrl.isNotEmpty()) {
                    EasyFloat.show("redrawGachaProp1")
                }
            }
        } else {
            EasyFloat.dismiss("redrawGachaProp1")
        }
    }

    private fun bindFloatIcon(view: View) {
        val floatImage = view.findViewById<ImageView>(R.id.ivFloat)
        floatImage.clickNoRepeat {
            DeviceUtils.instance.hideKeyboardForActivity(this)

            TheRouter.build(
                if (isLogin()) "oqcgs://activity/mine/redraw_card" else "oqcgs://activity/login_guide"
            ).navigation()
        }
        Glide.with(this)
            .load(redrawFloatImageUrl)
            .into(floatImage)
    }

    private fun showWelfareFloatIcon() {
        // Shows the welfare float while an image is known, otherwise removes it.
        welfareIcon?.image?.let {
            FloatIconManager.showFloat("welfare", welfareIcon?.image ?: "", 8388693, 0, (-262).dp) {
                DeviceUtils.instance.hideKeyboardForActivity(this)
                AppGlobals.openUri(welfareIcon?.uri ?: "")
            }
        } ?: FloatIconManager.removeFloat("welfare")
    }

    override fun onClick() {
        super.onClick()

        mBinding().tvCabinetCountBg.clickNoRepeat {
            hideCabinetCount()
        }
        mBinding().ivCabinetCountClose.clickNoRepeat {
            hideCabinetCount()
        }
    }

    private fun initData() {
        mModel().getHomeBottomMenu()
        mModel().getNoobCouponImg()
    }

    override fun createObserver() {
        // Only the URL is stored here. The float is created or shown on the next switch to the
        // cabinet tab.
        mModel().redrawGachaFloatMode.observe(this, vmObserver(VmRequestScope<RedrawGachaFloatIcon>().apply {
            onSuccess {
                redrawFloatImageUrl = it?.config?.float_icon?.image ?: ""
            }
        }))

        mModel().agreeUser.observe(this, vmObserver(VmRequestScope<BaseBeanNoData>().apply {
            onSuccess {
                // Versions are stored per user id, but the report flag is global. After any one
                // user's report, other users go through the version compare instead of the silent
                // report.
                SettingsStore.putValue(
                    "user_agreement_version${UserSession.userId}",
                    agreementVersion
                )
                SettingsStore.putValue(
                    "privacy_policy_version${UserSession.userId}",
                    privacyVersion
                )
                SettingsStore.putValue(
                    "report_user_or_privacy", true
                )
            }
        }))

        mModel().getAppConfigModel.observe(this, vmObserver(VmRequestScope<AppConfigRes>().apply {
            onSuccess {
                if (it != null) {
                    // Until the first successful report, the current versions are reported without
                    // asking. After that, only a version change asks again.
                    if (!SettingsStore.getBoolean("report_user_or_privacy")) {
                        privacyVersion = it.privacy_policy_version
                        agreementVersion = it.user_agreement_version
                        mModel().toAgreeReport(
                            it.user_agreement_version,
                            it.privacy_policy_version
                        )
                    } else {
                        val localAgreementVersion = SettingsStore.getInt(
                            "user_agreement_version${UserSession.userId}", -1
                        )
                        val localPrivacyVersion =
                            SettingsStore.getInt(
                                "privacy_policy_version${UserSession.userId}",
                                -1
                            )
                        // A stored version of -1 means none is saved for this user id. So a user
                        // who has never agreed, or a new server version, both bring up the popup.
                        if (it.user_agreement_version != localAgreementVersion || localPrivacyVersion != it.privacy_policy_version) {
                            // Set before the popup and cleared only when the user agrees. While it
                            // is true, onResume skips toGetConfig.
                            privacyPopupShown = true

                            val contentView = LayoutInflater.from(this@MainActivity)
                                .inflate(R.layout.popup_privacy_contract_tips, null).apply {
                                    val textView = findViewById<TextView>(R.id.tc_privacy2)
                                    textView.text = ViewHelper.buildPrivacyText(
                                        this@MainActivity,
                                        textView.text.toString()
                                    )
                                    textView.movementMethod =
                                        LinkMovementMethod.getInstance()
                                }

                            // Confirm is the refusal button here: it closes every activity and
                            // exits. Back, outside touch and drag cannot dismiss the popup, so one
                            // of the two buttons has to be pressed.
                            XPopup.Builder(ActivityUtils.getTopActivity()).isDestroyOnDismiss(true)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false).enableDrag(
                                    false
                                )
                                .asCustom(
                                    NoticePopup(
                                        this@MainActivity,
                                        "用户隐私保护提示",
                                        confirmText = "拒绝", cancelText = "同意", contentView = contentView,
                                        confirmAction = {
                                            ActivityUtils.finishAllActivities()
                                            exitProcess(0)
                                        },
                                        cancelAction = {
                                            privacyPopupShown = false
                                            privacyVersion = it.privacy_policy_version
                                            agreementVersion = it.user_agreement_version
                                            mModel().toAgreeReport(
                                                it.user_agreement_version,
                                                it.privacy_policy_version
                                            )
                                        }
                                    )
                                ).show()

                        }
                    }
                }
            }
        }))

        UserSession.liveUserInfo().observe(this@MainActivity) {
            // Re-fetching on user changes re-applies the channel and level rule in the menu
            // observer. Skipped until the first menu has loaded.
            if (bottomMenuLoaded) {
                mModel().getHomeBottomMenu()
            }
        }

        mModel().getHomeBottomMenuModel.observe(this@MainActivity, vmObserver(
            VmRequestScope<AppBottomMenuRes>().apply {
                onSuccess {
                    val filterList = it?.config
                    if (filterList?.isNotEmpty() == true) {
                        // Fragments and the pager are built once, from the first non-empty menu.
                        // Later responses only refresh the menu data.
                        if (!bottomMenuLoaded) {
                            setupBottomMenu(it!!.config)
                            bottomMenuLoaded = true
                        }


                        if (ChannelHelper.isXiaomiChannel()) {
                            if (!UserSession.isLoggedIn() || UserSession.userLevel < 3) {
                                // This changes the response list in place after setupBottomMenu
                                // has run. It affects the menu data and the JSON saved below, but
                                // not the fragments list. Expects at least two entries.
                                it!!.config.removeAt(1)
                            }
                        }

                        mBinding().bottomMenuLayout.updateMenuData(it!!.config)
                    }
                    // Stored even when the response had no items; Gson writes "null" for a null
                    // config.
                    SettingsStore.putValue(
                        "app_bottom_menu",
                        Gson().toJson(it?.config)
                    )
                }
            }
        ))


        mModel().getTotalNotifyMsgModel.observe(this@MainActivity, vmObserver(
            VmRequestScope<NotifyMsgResponseBean>().apply {
                onSuccess {
                    hasUnreadMessage = (it?.getTotalMessageCount2() ?: 0) > 0
                    LiveEventBus.get<Any>("message_count").post(it)
                    LiveEventBus.get<Any>("mine_features_menu_lab").post(it)
                    Log.e("", "createObserver：刷新消息标签")
                    // Feedback count is requested only after hasUnreadMessage is set, so the badge
                    // below combines two fresh flags.
                    mModel().getFeedBackCount()
                }
            }
        ))


        mModel().feedBackUnread.observe(this@MainActivity, vmObserver(VmRequestScope<NotifyMsgResponseBean>().apply {
            onSuccess {
                it?.let {
                    hasUnreadFeedback = it.unread > 0
                    LiveEventBus.get<Any>("message_feedback_count").post(it)

                    // On the mine tab the badge is always false.
                    LiveEventBus.get<Any>("bottom_menu_lab")
                        .post(if (currentFragmentType == FragmentType.TYPE_MINE) {
                            false
                        } else {
                            hasUnreadMessage || hasUnreadFeedback
                        })
                }
            }
        }))

        mModel().getOldHomeConfigModel.observe(this@MainActivity, vmObserver(
            VmRequestScope<HomeMeConfigs>().apply {
                onSuccess {
                    // Each icon with a pop image opens a popup whose callback runs returnToHome.
                    // With no icons, returnToHome runs at once. A non-empty list with no pop
                    // images runs it neither way.
                    it?.float_icons?.forEach { icons ->

                        icons.pop_image?.let { popImage ->
                            XPopup.Builder(ActivityUtils.getTopActivity()).enableDrag(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(
                                    UserBackTipPopup(
                                        ActivityUtils.getTopActivity(),
                                        popImage, icons.uri, {
                                            returnToHome()
                                        }
                                    )
                                ).show()
                        }
                    }
                    if (it?.float_icons.isNullOrEmpty()) {
                        returnToHome()
                    }
                }

                onError {

                }
            }
        ))

        mModel().getCabinetCountModel.observe(this@MainActivity, vmObserver(
            VmRequestScope<CabinetCount>().apply {
                onSuccess {
                    it ?: return@onSuccess
                    if (it.count > 0) {
                        // -1 means no gray setting is stored. Hardware grayscale is used only for
                        // model 1 on the home tab. Model 1 on other tabs, or -1 on any tab, gets
                        // setGrayscale; any other value leaves the colors as they are.
                        val model = SettingsStore.getInt("AppGrayModel", -1)
                        if (currentFragmentType == FragmentType.TYPE_HOME && model == 1) {
                            GrayModeHelper.setGrayscaleHardware(mBinding().clCabinetCountLayout)
                        } else if (model == 1 || model == -1) {
                            GrayModeHelper.setGrayscale(mBinding().clCabinetCountLayout)
                        }

                        // Example: count 12 gives "有12件谷子…" with the number spanning indices 1 to
                        // 3, end exclusive. indexOf finds the count because the text starts with a
                        // non-digit character.
                        val originalText = "有${it.count}件谷子\n正在等待下单~"
                        val targetText = it.count.toString()
                        mBinding().tvCabinetCountBg.apply {
                            val spannableStringBuilder =
                                SpannableStringBuilder(originalText)
                            var startIndex = originalText.indexOf(targetText)
                            var endIndex = startIndex + targetText.length

                            spannableStringBuilder.setSpan(
                                AbsoluteSizeSpan(this@MainActivity.resources.getDimension(R.dimen.sp16)
                                    .toInt()),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(
                                    this@MainActivity.resources.getColor(R.color.colorFF264F)
                                ),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            text = spannableStringBuilder

                        }
                        // Made visible and positioned after 500 ms, not when the response arrives.
                        mBinding().tvCabinetCountBg.postDelayed({
                            mBinding().clCabinetCountLayout.visibility = View.VISIBLE
                            // Assumes five equal bottom slots. A 1080 px wide screen gives 216 px
                            // per slot, so cabinetPos 2 puts the bubble at a 432 px left margin.
                            val offset = DeviceUtils.instance.getWidthPixels(this@MainActivity) / 5

                            mBinding().tvCabinetCountBg.apply {
                                setLeftMargin(mBinding().bottomMenuLayout.cabinetPos * offset)
                                show()
                            }
                        }, 500)
                    } else {
                        mBinding().clCabinetCountLayout.visibility = View.GONE
                    }

                }
            }
        ))

        LiveEventBus.get<RefreshTag>("OQS_LOGIN_EVENT").observe(this@MainActivity) {
            // Login reloads the home config, which can end in the WeChat binding prompt.
            if (it.tag == "user_login") {
                loggedInRefreshPending = true
                loadOldHomeConfig()
            } else if (it.tag == "user_logut") {
                loggedInRefreshPending = true

                mBinding().clCabinetCountLayout.hide()

                mModel().getNoobCouponImg()
            }
        }

        LiveEventBus.get<AuthCodeEvent>("1000").observe(
            this@MainActivity
        ) {
            // An already bound account is synced, otherwise bound; the event is ignored when
            // logged out.
            if (UserSession.isLoggedIn()) {
                val userInfo = UserSession.liveUserInfo().value

                if (userInfo?.user_bind_wx == true) {
                    mModel().syncWx(it.authCode)
                } else {
                    mModel().bindWx(it.authCode)
                }
            }
        }

        LiveEventBus.get<Int>("setHomeTabIndex").observe(
            this@MainActivity
        ) {
            mBinding().bottomMenuLayout.setCurrentIndex(it)
        }

        LiveEventBus.get<Any>("logout").observe(this@MainActivity) {
            mBinding().bottomMenuLayout.setCurrentIndex(0)
        }


        // Observed forever until this activity is destroyed, not only while it is started, so its
        // popups use the activity from ActivityHolder.
        val bindWxObserver = (
            vmObserverForever(
                VmRequestScope<User>().apply {
                    onStart {
                        showProgress()
                    }
                    onSuccess {

                        // Read before the returned user is saved below, so the message reflects
                        // the binding state from before this request.
                        val userInfo = UserSession.liveUserInfo().value

                        if (userInfo?.user_bind_wx == true) {
                            NoticePopup(
                                ActivityUtils.getTopActivity()!!,
                                content = "同步成功",
                                confirmText = null,
                            ).display()
                        } else {
                            NoticePopup(
                                ActivityUtils.getTopActivity()!!,
                                content = "绑定成功",
                                confirmText = null,
                            ).display()
                        }

                        it?.let {
                            UserSession.saveUser(it)
                        }
                    }
                    onFinally {
                        dismissProgress()
                    }
                })
        )
        mModel().bindWxRes.observeForever(bindWxObserver)
        removeBindWxObserver = { mModel().bindWxRes.removeObserver(bindWxObserver) }

        mModel().getNoobCouponImgModel.observe(this@MainActivity, vmObserver(
            VmRequestScope<NoobCouponImgRes>().apply {
                onSuccess {
                    it?.apply {
                        // The after-image and its uri are stored on every response. The
                        // before-image popup shows only to logged-out users.
                        SettingsStore.putValue("noobAfterImage", rewards.after_img)
                        SettingsStore.putValue("noobPrizeUri", rewards.target_uri)
                        if (!UserSession.isLoggedIn() && !rewards.before_img.isNullOrBlank()) {
                            ViewHelper.showCenterPopup(
                                NoobTipPopup(
                                    this@MainActivity,
                                    rewards.before_img, rewards.target_uri
                                )
                            )
                        }
                    }
                }
            }
        ))

        LiveEventBus.get<String>("SHOW_NOOB_IMAGE").observe(this@MainActivity) {
            // Shows the stored after-image; nothing is shown if none was stored.
            val image = SettingsStore.getString("noobAfterImage", "")
            val targetUri = SettingsStore.getString("noobPrizeUri", "")
            if (image.isNotBlank()) {
                ViewHelper.showCenterPopup(
                    NoobTipPopup(
                        this@MainActivity,
                        image, targetUri
                    )
                )
            }
        }

        mModel().getWelfareConfigMode.observe(this@MainActivity, vmObserver(VmRequestScope<FloatIcon>().apply {
            onSuccess {
                // A null result keeps the previous icon.
                it?.let {
                    welfareIcon = it
                }
            }
        }))

        mModel().updateMyInfo.observe(this@MainActivity, vmObserver(VmRequestScope<User>().apply {
            onSuccess {
                it?.let {
                    UserSession.saveUser(it)
                }
            }
        }))

        // Keep the floating icons above the keyboard
        LiveEventBus
            .get<Int>("keyHeight")
            .observe(this@MainActivity) {
                EasyFloat.updateFloat("redrawGachaProp1", 0, it + 262)
                EasyFloat.updateFloat("welfare", window.decorView.width, it + 262)
            }
    }

    private fun loadOldHomeConfig() {
        mModel().getOldHomeConfig()
    }

    private fun returnToHome() {
        // Prompts only logged-in users whose loaded user info shows no WeChat binding; null user
        // info prompts nothing.
        if (UserSession.isLoggedIn()) {
            val userInfo = UserSession.liveUserInfo().value

            if (userInfo !== null && !userInfo.user_bind_wx) {
                NoticePopup(
                    this,
                    content = "您还未绑定微信，请先绑定微信。",
                    confirmText = "取消",
                    cancelText = "绑定",
                    dismissAction = {
                        dismissProgress()
                    },
                    cancelAction = {
                        WxLoginHelper.login()
                    },
                ).display()
            }
        }
    }

    /**
     * 关闭谷仓展示
     */
    private fun hideCabinetCount() {
        // Clears the application-wide flag, so later menu setups in this process skip the cabinet
        // count request.
        if (OQiApplication.instance?.enabled == true) {
            OQiApplication.instance?.enabled = false
            mBinding().clCabinetCountLayout.visibility = View.GONE
        }
    }

    private fun setupBottomMenu(config: ArrayList<AppBottomMenuRes.AppBottomMenuItem>) {
        // config is non-empty here, checked by the menu observer; first() would throw on an empty
        // list.
        config.first().selected = true

        config.forEach {
            val type = FragmentType.fromType(it.id)

            fragments.add(when (type) {
                FragmentType.TYPE_HOME -> HomeFragment().apply {
                    mFragmentType = FragmentType.TYPE_HOME
                }

                FragmentType.TYPE_GUQUAN -> FriendCircleFragment().apply {
                    mFragmentType = FragmentType.TYPE_GUQUAN
                }

                FragmentType.TYPE_OQS -> OqsCommonFragment().apply {
                    mFragmentType = FragmentType.TYPE_OQS
                }

                FragmentType.TYPE_JISHI -> BradeLiaHomeFragment().apply {
                    // Inside apply, it is the menu item, so needLogin is set on the menu entry,
                    // not on the fragment.
                    it.needLogin = true
                    mFragmentType = FragmentType.TYPE_JISHI
                }

                FragmentType.TYPE_GUCANG -> IxriNoFragment().apply {
                    it.needLogin = true
                    mFragmentType = FragmentType.TYPE_GUCANG
                }

                FragmentType.TYPE_MINE -> MineFragment().apply {
                    it.needLogin = true
                    mFragmentType = FragmentType.TYPE_MINE
                }

                else -> HomeFragment()

            })
        }

        mBinding().mainViewpager.adapter = pagerAdapter

        mBinding().mainViewpager.currentItem = 0
        // Keeps up to five pages on each side alive, so switching tabs does not recreate
        // fragments.
        mBinding().mainViewpager.offscreenPageLimit = 5
        mBinding().bottomMenuLayout.setupWithViewPager(
            mBinding().mainViewpager,
            config,
            menuListener,
        )

        // Requested only while the application flag is on and the user is logged in.
        if (OQiApplication.instance?.enabled == true && UserSession.isLoggedIn()) {
            mModel().getCabinetCount(0)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the trace covers the base class setup.
        QAPMTraceEngine.startTracing(MainActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MainActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MainActivity::class.java.name)
        super.onResume()
        refreshOnResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    private fun refreshOnResume() {
        mModel().getTotalNotifyMsg()
        mModel().getMineInfo()
        mModel().getConfigs()
        if (UserSession.isLoggedIn()) {
            // Skipped while the privacy popup is waiting for an answer.
            if (!privacyPopupShown) {
                mModel().toGetConfig()
            }
        }
    }

    override fun onDestroy() {
        removeBindWxObserver?.invoke()
        removeBindWxObserver = null
        super.onDestroy()
        FloatIconManager.removeAllFloats()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MainActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MainActivity::class.java.name)
        super.onStop()
    }

    private var lastBackPressTime: Long? = 0L

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //退出程序
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MainActivity::class.java.name)
        // While "searchPop" is true, every key is consumed here, back included.
        if (SettingsStore.getBoolean("searchPop", false)) {
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val lastTime = lastBackPressTime
            // When lastBackPressTime is null, back falls through to super.
            if (lastTime != null) {
                // A second back press within 2000 ms of the last one clears local data and ends
                // the process. The first press never qualifies because lastBackPressTime starts at
                // 0, so it only shows the toast and records the time.
                if (System.currentTimeMillis() - lastTime <= 2000) {
                    LocalDataCleaner.getInstance().clearAll()
                    exitProcess(0)
                }
                Toast.makeText(
                    this,
                    "再按一次退出程序", Toast.LENGTH_SHORT
                ).show()
                lastBackPressTime = System.currentTimeMillis()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
