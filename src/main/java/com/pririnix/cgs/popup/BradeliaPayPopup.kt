/*
 * Bottom popup that shows one deal for a product (cover, names, price, time left before the deal
 * expires and optional point tips) and hands a trade request and the chosen pay type to the
 * caller's onCommit. onCreate runs initView, which fills the views, wires the click handlers and
 * observes the session's user info. That observer keeps userBindMobile current, and onClick reads
 * it with isPreSale to block buying a pre-sale deal until a mobile number is bound. Other taps
 * route to the recharge or bind-phone screens, or dismiss the popup.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ClickUtils
import com.pririnix.cgs.R
import com.pririnix.cgs.base.db.room.entity.UserInfo
import com.pririnix.cgs.entity.BradeLiaDealUser
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaTradeRequest
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.widget.GachaCatPawImageView
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.pririnix.cgs.widget.PayLayout
import app.ui.findViewTyped
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.user.UserSession
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import app.util.ToastManager
import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

class BradeliaPayPopup(
    context: Context,
    val mBradeLiaBuyProduct: BradeLiaMachineProduct?,
    val mBradeLiaDealUser: BradeLiaDealUser?,
    val pointTips: SpannableStringBuilder,
    val onCommit: (BradeLiaTradeRequest, PayType?) -> Unit,
) : BaseBottomPopupView(context), View.OnClickListener {

    /**
     * Set in initView. onClick reads selectedPayType from it, so a null pay type is passed on if
     * the layout was never found.
     */
    private var payLayout: PayLayout? = null
    /**
     * Stays false until the user-info observer first delivers a value, so a pre-sale purchase is
     * refused until then.
     */
    private var userBindMobile = false

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun initView() {
        findViewById<ImageView>(R.id.iv_cover).apply {
            ImageLoader.loadFadeImage(this, mBradeLiaBuyProduct?.image)
        }

        val closeView = findViewById<ImageView>(R.id.iv_close)
        closeView?.setOnClickListener { view ->
            dismiss()
        }

        val tvProductNameView: TextView = findViewById(R.id.tv_product_name)
        val tvMachineNameView: TextView = findViewById(R.id.tv_machine_name)

        val tvReserveTimeTip = findViewById<TextView>(R.id.tv_reserve_tip)
        val tvReserveExpiredTime = findViewById<TextView>(R.id.tv_time)
        val tvReserveTimeLabel = findViewById<TextView>(R.id.tv_time_label)
        val tvPayTypeTip = findViewById<TextView>(R.id.tv_pay_type_tip)
        val tvProductPriceView = findViewById<TextView>(R.id.tv_sell_price)
        val oqsCommitBtnBuyView = findViewById<OqsCommonButtonRoundView>(R.id.oqs_commit_btn_buy_view)


        val clBindMobileShowTipLayout: ConstraintLayout? = findViewById(R.id.cl_bind_mobile_show_tip)
        val catPawView: GachaCatPawImageView = findViewById(R.id.gacha_cat_paw_view)
        val pointTipView: TextView = findViewById(R.id.pointTips)

        findViewById<TextView>(R.id.tvNotRedraw).visibility = View.VISIBLE

        // With blank tips the view is hidden and its text is left unset.
        val hasPoint = pointTips.isNotBlank()
        pointTipView.setVisibleOrGone(hasPoint)
        if(hasPoint){
            pointTipView.text = pointTips
        }

        payLayout = findViewById(R.id.pay_layout)

        catPawView.setPawCount(mBradeLiaBuyProduct?.free_shipping_quantity)

        tvPayTypeTip?.setOnClickListener { view ->
            openRecharge(view)
        }

        oqsCommitBtnBuyView.setOnClickListener(this)

        // A missing deal or price is formatted as 0.
        val productPricePlainStr = MoneyFormatter.formatYuan(mBradeLiaDealUser?.price ?: 0L)
        tvProductPriceView?.text = productPricePlainStr
        val currentTimeMillis = System.currentTimeMillis()
        val expireTime = mBradeLiaDealUser?.expire_time ?: 0L
        // expire_time is in seconds and is scaled to milliseconds to match currentTimeMillis; for
        // example, 90 becomes 90000. A missing deal passes 0, which is an instant already in the
        // past.
        val timeLong: TimeFormatter.TimeDiff = TimeFormatter.diff(currentTimeMillis, expireTime * 1000)
        val isPreSale = isPreSale()

        // Pre-sale deals show a fixed label instead of the days, hours and minutes countdown.
        tvReserveExpiredTime?.text =
            if (isPreSale) "预售" else "${timeLong.days}天${timeLong.hours}小时${timeLong.minutes}分"

        // The reserve tip is always hidden here, while the expiry time and its label are always
        // shown.
        tvReserveTimeTip.visibility = View.GONE
        tvReserveExpiredTime.visibility = View.VISIBLE
        tvReserveTimeLabel.visibility = View.VISIBLE

        if (mBradeLiaBuyProduct?.source_name.isNullOrEmpty()) {
            tvMachineNameView.hide()
        } else {
            tvMachineNameView.show()
            tvMachineNameView.text = mBradeLiaBuyProduct?.source_name
        }

        if (mBradeLiaBuyProduct?.product_name.isNullOrEmpty()) {
            tvProductNameView.hide()
        } else {
            tvProductNameView.show()
            tvProductNameView.text = mBradeLiaBuyProduct?.product_name
        }

        // Captures isPreSale and the tip layout from initView. Every emission recomputes
        // userBindMobile, and the bind-mobile tip is shown only for an unbound user on a pre-sale
        // deal.
        class UserInfoObserver : (UserInfo?) -> Unit {
            override fun invoke(userInfo: UserInfo?) = onUserInfoChanged(userInfo)

            private fun onUserInfoChanged(userInfo: UserInfo?) {
                userBindMobile = userInfo?.user_bind_mobile ?: false

                if (userBindMobile || !isPreSale) {//已绑定 或者是非预售商品
                    clBindMobileShowTipLayout?.visibility = View.GONE
                } else {
                    clBindMobileShowTipLayout?.visibility = View.VISIBLE
                    // Setting the listener again on each emission replaces the previous one.
                    clBindMobileShowTipLayout?.setOnClickListener { onBindPhoneClick(it) }
                }
            }
        }

        val userInfoObserver: (UserInfo?) -> Unit = UserInfoObserver()
        // Observed with the popup itself as the lifecycle owner.
        UserSession.liveUserInfo().observe(this, userInfoObserver)
        // Gives the content view a click handler with an empty action, apart from the
        // dismiss-on-tap handler set on popupImplView just below.
        ClickUtils.debounceClick(findViewTyped<View>(R.id.content), 0L) { }
        popupImplView.setOnClickListener { view -> dismiss() }
    }

    // Deal states 1 and 2 are treated as pre-sale.
    fun isPreSale(): Boolean {
        if (mBradeLiaDealUser != null && mBradeLiaDealUser.state == 1) {
            return true
        }

        if (mBradeLiaDealUser != null && mBradeLiaDealUser.state == 2) {
            return true
        }

        // A null deal, or any state other than 1 or 2, is not pre-sale.
        return false
    }

    private fun openRecharge(view: View?) {
        TheRouter.build("oqcgs://activity/mine/mine_recharge").navigation()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bradelia_pay
    }

    /**
     * Only the buy button is handled. The pre-sale guard runs before onCommit, the deal id falls
     * back to 0 when there is no deal, and the popup closes only after the callback returns.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.oqs_commit_btn_buy_view) {
            //检查是否需要绑定手机号
            if (!userBindMobile && isPreSale()) {
                ToastManager.showToastText("购买预售商品请先绑定手机号")
                return
            }
            onCommit.invoke(
                BradeLiaTradeRequest(mBradeLiaDealUser?.deal_id ?: 0L),
                payLayout?.selectedPayType
            )
            dismiss()
        }
    }

    /**
     * Opens the bind-phone screen and closes the popup, so the user reopens it after binding.
     */
    private fun onBindPhoneClick(v: View?) {
        TheRouter.build("oqcgs://activity/login_bind_phone").navigation()
        dismiss()
    }
}
