/*
 * Runs one gacha machine screen: the machine info, the buy buttons, the favourite and sound
 * toggles, the info bubbles, and the drawer with notice, details and records. loadData starts the
 * machine, coupon, newbie-config and (for logged-in users) redraw-float requests, and
 * createObserver writes their results into shared fields. Buying runs in this order:
 * checkMachineUnavailableFor gates the purchase, applyPopupTab opens the pay sheet, and
 * applyPaySelection sends the choice to the pay view model. playEggMode then drives the opening
 * animation and the result popup. Closing the result popup reloads the machine, the records and
 * the balances. Click handlers live in separate classes and reach this activity through its public
 * methods and the static forwarders.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import app.ui.setFixedSize
import app.user.UserSession
import app.user.fetchGold
import app.util.ImageLoader
import app.util.SoundManager
import app.util.ToastManager
import app.util.clickNoRepeat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lzf.easyfloat.EasyFloat
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityCgjBinding
import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponValidList
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.MachinePayData
import com.pririnix.cgs.entity.MachinePaySelectInfo
import com.pririnix.cgs.entity.PlayEggRequestBean
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.CgjDragPopup
import com.pririnix.cgs.popup.CgjResultPopup
import com.pririnix.cgs.popup.CustomBubbleAttachPopup
import com.pririnix.cgs.popup.LottieAnimationPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PlayEggDlgPopup
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel

/**
 * 吃谷机详情：机台信息、1/3/5 抽购买、收藏、音效、概率、提示气泡、购买须知/物品详情/中奖记录抽屉、
 * 支付后的开蛋动画与结果，以及客服与谷仓入口。
 * Opened by the route oqcgs://activity/cgj with the machine id under the key IPid.
 */
class CgjActivity(private val layoutId: Int = R.layout.activity_cgj) :
    BaseVmActivity<CgjViewModel, ActivityCgjBinding>() {

    /** Machine id, filled by CgjActivity__TheRouter__Autowired from the IPid extra. */
    @JvmField
    var IPid: String = ""

    /**
     * A read-only alias of IPid. Every request for this screen uses it.
     */
    val machineId: String
        get() = IPid

    /**
     * Null until the first machine response arrives. Until then the purchase checks, the pay sheet
     * and the drawer do nothing or say it is loading.
     */
    private var machine: LocalMachine? = null
    /**
     * Goes into every pay sheet. It stays null if the coupon request has not answered or has
     * failed.
     */
    private var couponValidList: CouponValidList? = null
    /**
     * Taken from the redraw float icon. It becomes null when the response carries no icon.
     */
    private var redrawUri: String? = null
    /**
     * The last pay sheet opened. A successful purchase dismisses it.
     */
    private var playEggPopup: PlayEggDlgPopup? = null
    /**
     * Created on the first drawer open and reused afterwards. Every machine reload replaces its
     * bean.
     */
    private var dragPopup: CgjDragPopup? = null
    /** True while the trial draw animation runs, so the tip text stays hidden. */
    private var tipsShown = false
    /**
     * Activity-scoped, so the purchase result is delivered to this screen's observer.
     */
    private val payViewModel: PayBehaviorViewModel by viewModels()

    override fun getLayoutId(): Int = layoutId

    fun getMachine(): LocalMachine? = machine

    fun getPlayEggPopup(): PlayEggDlgPopup? = playEggPopup

    fun getRedrawUri(): String? = redrawUri

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(title = "吃谷机")
        val serviceImg = ImageView(this)
        serviceImg.setFixedSize(44)
        serviceImg.setImageResource(R.mipmap.icon_cgj_service)
        serviceImg.clickNoRepeat(block = CustomerServiceClick)
        setToolbarRightExt(serviceImg)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The sound button is checked when sound is off.
        mBinding().rbYy.isChecked = !SoundManager.isSoundEnabled()
        // A pull-to-refresh reruns all requests. The machine observer's onFinish ends the refresh.
        mBinding().refreshView.setOnRefreshListener { loadData() }
        // Cleared by the machine observer's onFinish on both success and error.
        showProgress()
        loadData()
    }

    private fun loadData() {
        mModel().machine(machineId)
        mModel().getGachaMachineCoupon(machineId)
        mModel().noobConfig()
        // The redraw float is requested only for logged-in users, and this check runs on each
        // load.
        if (isLogin()) mModel().redrawGachaFloat()
    }

    override fun onClick() {
        super.onClick()
        mBinding.withBind {
            ivBuy1.clickNoRepeat(block = ModeOneClick(this@CgjActivity))
            ivBuy3.clickNoRepeat(block = ModeThreeClick(this@CgjActivity))
            ivBuy5.clickNoRepeat(block = ModeFiveClick(this@CgjActivity))
            ivSw.clickNoRepeat(block = ModeSwitchClick(this@CgjActivity))
            rbSc.clickNoRepeat(block = FavoriteClick(this@CgjActivity, this))
            rbYy.clickNoRepeat(block = YyToggleClick(this))
            ivGl.clickNoRepeat(block = ProbabilityClick(this@CgjActivity))
            ivC.clickNoRepeat(block = DiscountTipClick(this@CgjActivity, this))
            ivHx.clickNoRepeat(block = RefundCoinClick(this@CgjActivity, this))
            ivCc.clickNoRepeat(block = RedrawUnsupportedClick(this@CgjActivity, this))
            ivCh.clickNoRepeat(block = OpenBoxSaleClick(this@CgjActivity, this))
            ivCd.clickNoRepeat(block = OpenBagSaleClick(this@CgjActivity, this))
            ivYs.clickNoRepeat(block = PrepaymentClick(this@CgjActivity, this))
            ivContent.clickNoRepeat(block = DrawAnimClick(this@CgjActivity))
            ivGc.clickNoRepeat(block = IxriNoClick)
            imageView.clickNoRepeat(block = WebActivityClick)
            // These two links open the drawer straight on the goods-detail or record page.
            tvGoodsDetail.clickNoRepeat { applyDragIndex(1) }
            tvRecord.clickNoRepeat { applyDragIndex(2) }
            // A tap on a tab of the page opens the drawer on the same page.
            tabLayout.observeIndexChange { _, toIndex, _, fromUser ->
                if (fromUser) applyDragIndex(toIndex)
            }
        }
    }

    override fun createObserver() {
        // Stores the machine, binds its info when it is present and updates an existing drawer.
        // onFinish runs after success and after error, so the progress and refresh indicators
        // always stop.
        mModel().machineMode.vmObserver(this) {
            onSuccess { data ->
                machine = data
                if (data != null) MachineInfoBinder(data, this@CgjActivity)(mBinding())
                dragPopup?.mBean = data
            }
            onFinish {
                dismissProgress()
                mBinding().refreshView.finishRefresh()
            }
        }
        mModel().favoriteMode.vmObserver(this) {
            onSuccess {
                // Add and delete share this LiveData; the state before the request tells them apart.
                val favorite = machine?.machine?.is_favorite != true
                // For example, if is_favorite was false or unknown, favorite becomes true. The
                // stored flag, the checkbox and the toast follow, and true is posted on
                // refreshFavorite.
                machine?.machine?.is_favorite = favorite
                mBinding().rbSc.isChecked = favorite
                ToastManager.showToastText(if (favorite) "收藏成功" else "取消收藏成功")
                LiveEventBus.get<Boolean>("refreshFavorite").post(favorite)
            }
            onError {
                // A failed request puts the checkbox back to the stored state, undoing the visual
                // toggle from the tap.
                mBinding().rbSc.isChecked = machine?.machine?.is_favorite == true
            }
        }
        mModel().getGachaMachineCouponMode.vmObserver(this) {
            onSuccess { couponValidList = it }
        }
        mModel().noobConfigModel.vmObserver(this) {
            onSuccess { config ->
                UserSession.setRefreshing(config?.machine_float_icon == null)
                val icon = config?.machine_float_icon
                // With an icon, the welfare float shows and taps go through LoginGuideNavigator.
                // Without one, any float already showing is removed.
                if (icon != null) showFloat("welfareCgj", icon, LoginGuideNavigator(this@CgjActivity))
                else EasyFloat.dismiss("welfareCgj")
            }
            onError(WelfareErrorHandler)
        }
        mModel().redrawGachaFloatMode.vmObserver(this) {
            onSuccess { res ->
                val icon = res?.config?.float_icon
                // Set before the image check, so the URI is kept even when the icon has no image.
                redrawUri = icon?.uri
                if (icon != null && icon.image.isNotEmpty()) {
                    val click = RedrawOrLoginClick(this@CgjActivity)
                    // A tap runs RedrawOrLoginClick with the root layout.
                    showFloat("redrawCgj", icon) { click(mBinding().rlView) }
                }
            }
        }
        payViewModel.playEggMode.observe(this) { bean ->
            dismissProgress()
            if (bean == null || !bean.isBuySuccess) return@observe
            playEggPopup?.dismiss()
            // Tags the result with this machine and source type 1 before it reaches the animation
            // and result popups.
            bean.mMachineId = machine?.machine?.id
            bean.mFromType = 1
            showPlayEggAnimation(bean)
        }
    }

    /** Shows (or moves) one server float icon over this screen; a tap runs [onTap]. */
    private fun showFloat(tag: String, icon: FloatIcon, onTap: () -> Unit) {
        // Reusing a tag lets onDestroy remove each float by its name.
        EasyFloat.with(this)
            .setTag(tag)
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, (-262 * resources.displayMetrics.density).toInt())
            .setLayout(R.layout.float_icon) { view ->
                view.findViewById<ImageView>(R.id.ivFloat)?.let { ImageLoader.loadImage(it, icon.image) }
                view.setOnClickListener { onTap() }
            }
            .show()
    }

    /**
     * True when the machine can't be bought now; the reason is shown to the user. Guests are sent
     * to the login guide.
     */
    fun checkMachineUnavailableFor(): Boolean {
        // Checks run in order: loaded, logged in, open, in stock, then level. Only the first
        // failure is reported.
        val m = machine?.machine
        if (m == null) {
            ToastManager.showToastText("机台信息加载中")
            return true
        }
        if (!isLogin()) {
            com.therouter.TheRouter.build("oqcgs://activity/login_guide").navigation()
            return true
        }
        if (m.isClose) {
            ToastManager.showToastText("机台已关闭")
            return true
        }
        // A sold-out flag or zero residue blocks buying.
        if (m.is_sell_out || m.residue_quantity == 0) {
            ToastManager.showToastText("已售罄")
            return true
        }
        // A level_limit of 0 means no limit. With a limit of 5 and user level 3, the notice asks
        // for Lv.5.
        if (m.level_limit > 0 && UserSession.userLevel < m.level_limit) {
            XPopup.Builder(this).asCustom(
                NoticePopup(this, content = "您的等级不足，Lv." + m.level_limit + "才可购买本机台", cancelBtn = null)
            ).show()
            return true
        }
        return false
    }

    /** Opens the pay sheet with [count] draws selected. */
    fun applyPopupTab(count: Int) {
        // Does nothing until the machine has loaded.
        val m = machine?.machine ?: return
        val data = MachinePayData(
            unitPrice = m.price,
            mBalance = 0L,
            mCouponValidList = couponValidList,
            allowCouponType = m.allow_coupon_type,
            isSelectCoupon = true,
            couponCondition = CouponCondition(m.isAllowUseCoupon, m.price.toLong() * count, m.id, 1),
            support_pay_channels = null,
            machineId = m.id,
            limit_number = m.limit_number
        )
        data.payCount = count
        val popup = PlayEggDlgPopup(this, data, SpannableStringBuilder(m.pop_up_tip ?: ""), PayCheckAction(this))
        playEggPopup = popup
        // The sheet is destroyed on dismiss, so each tap builds a fresh one with the current
        // coupons.
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    /** Buys the chosen draws: balance pays at once, other pay types go through their SDK. */
    fun applyPaySelection(selection: MachinePaySelectInfo) {
        val id = machine?.machine?.id ?: return
        // Only the balance types wait behind the loading dialog: playEggMode answers them, but a
        // third-party payment only once paid, so a cancelled one would leave the dialog up.
        when (selection.payType) {
            PayType.Balance, PayType.Energy, PayType.Cookie -> showProgress()
            else -> {}
        }
        // Sends the machine id, the draw count, the coupon and the discount. The answer comes back
        // through playEggMode.
        payViewModel.selectPayApi(
            id,
            PlayEggRequestBean(selection.playCount, selection.couponId, selection.discountId),
            selection.payType
        )
    }

    private fun showPlayEggAnimation(bean: PlayEggResponseBean) {
        // When the animation finishes, the callback opens the result.
        val popup = LottieAnimationPopup(
            this, SoundManager.isSoundEnabled(),
            intArrayOf(R.raw.cgj_open_anim), intArrayOf(R.raw.gacha_buy_result),
            "cgjanim/images", "cgjanim/data.json", null
        ) { showPlayEggResult(bean) }
        // Tapping outside cannot close the animation, so the result is always reached.
        XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(popup).show()
    }

    private fun showPlayEggResult(bean: PlayEggResponseBean) {
        XPopup.Builder(this)
            .shadowBgColor(resources.getColor(R.color.colorE6020202))
            .setPopupCallback(object : SimpleCallback() {
                // Stock, favourite, records and the balance change with a draw, so they are read
                // again (refreshCent alone reaches only a balanceView, which this screen has not).
                override fun onDismiss(popupView: BasePopupView?) {
                    mModel().machine(machineId)
                    dragPopup?.refreshPrizeRecords()
                    refreshCent()
                    fetchGold(this@CgjActivity) {}
                }
            })
            .asCustom(CgjResultPopup(bean, true, true))
            .show()
    }

    /** Opens the drawer (buy notice 0, goods detail 1, prize records 2) on page [index]. */
    private fun applyDragIndex(index: Int) {
        // Needs a loaded machine. The first call builds the drawer, and later calls only change
        // its page.
        val bean = machine ?: return
        // Page changes inside the drawer move the tab without animation. The tab listener reacts
        // only to user taps.
        val popup = dragPopup ?: CgjDragPopup(this, bean, index) { mBinding().tabLayout.setCurrentItem(it, false) }
            .also { dragPopup = it }
        popup.index = index
        XPopup.Builder(this).enableDrag(true).asCustom(popup).show()
    }

    private fun setTipsShown(shown: Boolean) {
        // true hides the tip text while the trial animation plays, and false shows it again.
        tipsShown = shown
        mBinding().textview1.visibility = if (shown) View.GONE else View.VISIBLE
    }

    private fun assignTipText(text: String) {
        mBinding().textview1.text = text
    }

    /** Shows an info bubble of [type] next to [view]; bubbles on the right half point left. */
    fun showBubbleFromView(view: View, type: Int, content: String) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // For example, on a 1080 px wide screen a view starting at x 600 is past 540, so isLeft is
        // true.
        val isLeft = location[0] > resources.displayMetrics.widthPixels / 2
        XPopup.Builder(this).atView(view).hasShadowBg(false)
            .asCustom(CustomBubbleAttachPopup(this, type, content, isLeft)).show()
    }

    override fun onDestroy() {
        // Floats are removed by tag before the activity is torn down, because they are not part of
        // its view tree.
        EasyFloat.dismiss("welfareCgj")
        EasyFloat.dismiss("redrawCgj")
        super.onDestroy()
    }

    /**
     * Static forwarders that let outside callers reach the private setters through an activity
     * instance.
     */
    companion object {
        @JvmStatic
        fun setTipsShown(activity: CgjActivity, shown: Boolean) = activity.setTipsShown(shown)

        @JvmStatic
        fun applyDragIndex(activity: CgjActivity, index: Int) = activity.applyDragIndex(index)

        @JvmStatic
        fun assignTipText(activity: CgjActivity, text: String) = activity.assignTipText(text)

        @JvmStatic
        fun showBubbleFromView(activity: CgjActivity, view: View, type: Int, content: String) =
            activity.showBubbleFromView(view, type, content)
    }
}
