/*
 * Shows a list of payment channel rows, each with a check mark, and keeps one row checked as the
 * chosen channel. The visible rows come from supportChannles, which is filled either by the config
 * loader started in init or by setPayType. setItemStatus then sets row visibility, hides the last
 * divider and checks the default row. A row click clears all marks, checks its own row, tells
 * mOnItemCheckListener and saves the choice as the default. The balance row's text follows the
 * observed account balance, and callers read the choice back through getSelectPayType.
 */
package com.pririnix.cgs.pay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.pay.PayItemLoader
import app.pay.PayTypeHelper
import app.pay.PayTypeListener
import app.ui.ActivityUtils
import app.ui.hide
import app.user.BalanceObserverHelper
import app.user.UserSession
import app.util.Logger2
import app.util.MoneyFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.ui.goods.activity.CommitOrderActivity
import com.pririnix.cgs.widget.SelectCheckView

class PaySelectViewCheckBox constructor(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    /**
     * Told of the new type on each row click; the select methods and setGrayStatus do not notify
     * it.
     */
    var mOnItemCheckListener: PayTypeListener? = null
    /**
     * Set by setPayType; once it is true, later emissions from the config loader in init are
     * ignored, so the caller's channel list wins.
     */
    var initConfig: Boolean = false
    /**
     * Starts holding Balance; setItemStatus appends to it and setPayType clears it first, and its
     * order decides the fallback default and which divider is hidden.
     */
    var supportChannles: ArrayList<PayType> = arrayListOf(PayType.Balance) // 后台支持的渠道
    /**
     * Read from the XML attribute in init and passed to the config loader.
     */
    lateinit var mConfigType: PayConfigType
    private var showUnderline: Boolean = true
    lateinit var scv_pay_balance: SelectCheckView
    lateinit var scv_pay_ali: SelectCheckView
    lateinit var scv_pay_wechat: SelectCheckView
    lateinit var scv_pay_unionpay: SelectCheckView
    lateinit var scv_pay_unali: SelectCheckView
    lateinit var cl_balance: ConstraintLayout
    lateinit var cl_ali: ConstraintLayout
    lateinit var cl_wechat: ConstraintLayout
    lateinit var cl_unionpay: ConstraintLayout
    lateinit var cl_unalipay: ConstraintLayout

    lateinit var v_wechat_line: View
    lateinit var v_balance_line: View
    lateinit var v_cli_line: View
    lateinit var v_unionpay_line: View
    lateinit var tv_balance: TextView

    lateinit var tv_pay_balance: TextView
    lateinit var iv_ali: ImageView
    lateinit var iv_pay_unionpay: ImageView
    lateinit var tv_pay_ali: TextView
    lateinit var noobTipsTv: TextView
    
    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.PaySelectViewCheckBox)
        // A missing attribute gives 0, which findByType maps to TYPE_DEPOSIT; an unknown code
        // falls back the same way.
        val configType =
            obtainStyledAttributes.getInt(R.styleable.PaySelectViewCheckBox_pay_config_type_box, 0)
        mConfigType = PayConfigType.findByType(configType)
        showUnderline =
            obtainStyledAttributes.getBoolean(R.styleable.PaySelectViewCheckBox_pay_show_underline, true)
        obtainStyledAttributes.recycle()
        View.inflate(context, R.layout.item_pay_select, this)
        scv_pay_balance = findViewById(R.id.scv_pay_balance)
        scv_pay_ali = findViewById(R.id.scv_pay_ali)
        scv_pay_wechat = findViewById(R.id.scv_pay_wechat)
        scv_pay_unionpay = findViewById(R.id.scv_pay_unionpay)
        scv_pay_unali = findViewById(R.id.scv_pay_unali)
        cl_balance = findViewById(R.id.cl_balance)
        cl_ali = findViewById(R.id.cl_ali)
        cl_wechat = findViewById(R.id.cl_wechat)
        cl_unionpay = findViewById(R.id.cl_unionpay)
        cl_unalipay = findViewById(R.id.cl_unalipay)

        v_wechat_line = findViewById(R.id.v_wechat_line)
        v_balance_line = findViewById(R.id.v_balance_line)
        v_cli_line = findViewById(R.id.v_cli_line)
        v_unionpay_line = findViewById(R.id.v_unionpay_line)

        tv_balance = findViewById(R.id.tv_balance)
        tv_pay_balance = findViewById(R.id.tv_pay_balance)
        iv_ali = findViewById(R.id.iv_ali)
        iv_pay_unionpay = findViewById(R.id.iv_pay_unionpay)
        tv_pay_ali = findViewById(R.id.tv_pay_ali)
        noobTipsTv = findViewById(R.id.noobTipsTv)

        // Balance starts checked, so a selection exists before any channel config arrives.
        scv_pay_balance.setChecked(true)
        scv_pay_ali.setChecked(false)
        scv_pay_wechat.setChecked(false)
        scv_pay_unionpay.setChecked(false)

        // Each row handler follows the same order: clear every mark, check this row, notify the
        // listener, then save the type so that selectDefaultPayType and selectOtherPay prefer it
        // later.
        cl_balance.setOnClickListener {
            clearSelection()
            scv_pay_balance.setChecked(true)
            mOnItemCheckListener?.onPayTypeChanged(PayType.Balance)
            PayTypeHelper.INSTANCE.savePayType(context, PayType.Balance)
        }
        cl_ali.setOnClickListener {
            clearSelection()
            scv_pay_ali.setChecked(true)
            mOnItemCheckListener?.onPayTypeChanged(PayType.Alibaba)
            PayTypeHelper.INSTANCE.savePayType(context, PayType.Alibaba)
        }
        cl_wechat.setOnClickListener {
            clearSelection()
            scv_pay_wechat.setChecked(true)
            mOnItemCheckListener?.onPayTypeChanged(PayType.Wechat)
            PayTypeHelper.INSTANCE.savePayType(context, PayType.Wechat)
        }
        cl_unionpay.setOnClickListener {
            clearSelection()
            scv_pay_unionpay.setChecked(true)
            mOnItemCheckListener?.onPayTypeChanged(PayType.UnionPay)
            PayTypeHelper.INSTANCE.savePayType(context, PayType.UnionPay)
        }
        cl_unalipay.setOnClickListener {
            clearSelection()
            scv_pay_unali.setChecked(true)
            mOnItemCheckListener?.onPayTypeChanged(PayType.UnaliPay)
            PayTypeHelper.INSTANCE.savePayType(context, PayType.UnaliPay)
        }
        // With underlines off, every divider is hidden; with them on, setItemStatus hides only the
        // divider of the last listed channel.
        if (!showUnderline) {
            v_balance_line.hide()
            v_wechat_line.hide()
            v_cli_line.hide()
            v_unionpay_line.hide()
        }
        setDefaultPrice(context)

        // Observation is bound to the lifecycle of whichever activity is on top when the view is
        // built, cast to LifecycleOwner, not to this view's own lifetime.
        PayItemLoader()
            .setConfigType(mConfigType)
            .observeConfigs(ActivityUtils.getTopActivity() as LifecycleOwner) {
                if (!initConfig) {
                    // The newcomer tip shows only when the user session is not refreshing and the
                    // top screen is not CommitOrderActivity.
                    noobTipsTv.isVisible = !UserSession.isRefreshing() && ActivityUtils.getTopActivity().javaClass.name != CommitOrderActivity::class.java.name
                    val types =
                        it.map { item -> PayType.buildPayTypeWithName(item.payName) }
                    // This path appends to supportChannles without clearing it, so the initial
                    // Balance entry is kept.
                    setItemStatus(types)
                }
            }

    }

    /**
     * 选中余额支付
     */
    fun selectBalancePay() {
        // Unlike selectPayType, this clears the other marks first, so only balance stays checked.
        clearSelection()
        scv_pay_balance.setChecked(true)
    }

    /**
     * 选中余额以外的支付方式 (the balance is too small): the saved default if it is another supported
     * channel, else the first other supported channel; with none, the check marks stay cleared.
     */
    fun selectOtherPay() {
        clearSelection()
        val saved = PayTypeHelper.INSTANCE.defaultPayType()
        // Example: saved Wechat with channels [Balance, Alibaba, Wechat] picks Wechat; saved
        // Balance picks Alibaba; with only [Balance] the method returns early.
        val other = if (saved != PayType.Balance && supportChannles.contains(saved)) saved
            else supportChannles.firstOrNull { it != PayType.Balance } ?: return
        selectPayType(other)
    }

    /**
     * 选中支付类型
     */
    fun selectPayType(savePayType: PayType?) {
        // Null, Balance and any unlisted type all fall to the balance row.
        val currentSelect = when (savePayType) {
            PayType.Wechat -> scv_pay_wechat
            PayType.Alibaba -> scv_pay_ali
            PayType.UnionPay -> scv_pay_unionpay
            PayType.UnaliPay -> scv_pay_unali
            else -> scv_pay_balance
        }
        // Nothing is cleared here, so callers clear first or two rows end up checked.
        currentSelect.setChecked(true)
    }

    /**
     * 选中默认支付类型
     */
    fun selectDefaultPayType() {
        clearSelection()
        var payType = PayTypeHelper.INSTANCE.defaultPayType()
        // Example: saved Alibaba but channels [Balance, Wechat] selects Balance, the first entry;
        // an empty list checks balance directly.
        if (!supportChannles.contains(payType)) {
            payType = if (supportChannles.size > 0) {
                supportChannles[0]
            } else {
                scv_pay_balance.setChecked(true)
                return
            }
        }
        selectPayType(payType)
    }

    /**
     * 清除选择
     */
    fun clearSelection() {
        scv_pay_balance.setChecked(false)
        scv_pay_ali.setChecked(false)
        scv_pay_wechat.setChecked(false)
        scv_pay_unionpay.setChecked(false)
        scv_pay_unali.setChecked(false)
    }

    /**
     * 显示或者隐藏支付类别状态
     * @param isContainsPay (是否包含业务方要求的支付类型)
     * @param checkLayout   支付类型布局
     */
    fun setLayoutVisible(checkLayout: ConstraintLayout, isContainsPay: Boolean) {
        // GONE rather than INVISIBLE, so a hidden row takes no space and the rows below move up.
        if (isContainsPay) {
            checkLayout.visibility = View.VISIBLE
        } else {
            checkLayout.visibility = View.GONE
        }

    }

    /**
     * 默认设置余额
     */
    private fun setDefaultPrice(context: Context) {
        BalanceObserverHelper.observeBalance(ActivityUtils.getTopActivity() as LifecycleOwner) {
            Logger2.log("TAG", "currentThead" + Thread.currentThread().name)
            // The balance arrives in cents and is formatted as yuan before display.
            val balance = MoneyFormatter.formatYuan(it.cent)
            setPrice(balance)
        }
    }

    /**
     * 设置item的显隐
     */
    private fun setItemStatus(payType: List<PayType?>) {
        //后台配置的支付渠道
        payType.forEach { type ->
            if (type != null) {
                // Duplicates are not filtered, so the same type can appear twice.
                supportChannles.add(type)
            }
        }
        //ui效果上的最下面一个不显示分割线 所以对最后一个进行影藏操作  当有一个支付的时候 没有分割线
        setLayoutVisible(cl_wechat, supportChannles.contains(PayType.Wechat))
        setLayoutVisible(cl_balance, supportChannles.contains(PayType.Balance))
        setLayoutVisible(cl_ali, supportChannles.contains(PayType.Alibaba))
        setLayoutVisible(cl_unionpay, supportChannles.contains(PayType.UnionPay))
        setLayoutVisible(cl_unalipay, supportChannles.contains(PayType.UnaliPay))
        // Example: channels [Balance, Alibaba, Wechat] hide only v_wechat_line; a last UnaliPay
        // entry hides nothing, since no divider is handled for it.
        if (supportChannles.isNotEmpty()) {
            val lastPay = supportChannles[supportChannles.size - 1]
            when (lastPay) {
                PayType.Wechat -> {
                    v_wechat_line.hide()
                }
                PayType.Balance -> {
                    v_balance_line.hide()
                }
                PayType.Alibaba -> {
                    v_cli_line.hide()
                }
                PayType.UnionPay -> {
                    v_unionpay_line.hide()
                }
                else -> {}
            }
        }
        selectDefaultPayType() // 选择默认的支付方式
    }


    /**
     * 设置为图标置灰
     */
    fun setGrayStatus(isenable: Boolean) {
        // Balance is forced checked, and the other rows' clicks are enabled or disabled together;
        // only the iv_ali and iv_pay_unionpay icons and the tv_pay_ali text change their look.
        clearSelection()
        scv_pay_balance.setChecked(true)
        cl_wechat.isEnabled = (isenable)
        cl_ali.isEnabled = (isenable)
        cl_unionpay.isEnabled = (isenable)
        cl_unalipay.isEnabled = (isenable)

        if (isenable) {
            iv_ali.setImageResource(R.mipmap.gacha_icon_pay_ali)
            iv_pay_unionpay.setImageResource(R.mipmap.gacha_icon_pay_unionpay)
        } else {
            iv_ali.setImageResource(R.mipmap.gacha_icon_pay_ali_gray)
            iv_pay_unionpay.setImageResource(R.mipmap.gacha_icon_pay_unionpay_gray)
        }
        tv_pay_ali.setTextColor(Color.parseColor(if (isenable) "#333333" else "#AAAAAA"))
    }

    /**
     * 接口调用，按后台配置的支付渠道设置支付项
     * @param payChannels  后台配置的支付
     */
    fun setPayType(payChannels: List<String>) {
        // Strings that buildPayType cannot map are kept as null here and dropped by setItemStatus.
        val payType = ArrayList<PayType?>()
        payChannels.forEach { channelItem ->
            payType.add(PayType.buildPayType(channelItem))
        }
        // Clearing drops the initial Balance entry, so the balance row shows only if the caller
        // lists it.
        supportChannles.clear()
        setItemStatus(payType)
        // Set after the list is applied, so the config loader's later results no longer replace
        // it.
        initConfig = true
    }

    /**
     * 设置价格
     */
    fun setPrice(price: String) {
        // The price string fills the placeholder of the direct_buy_pay_text_price resource.
        tv_balance.text = resources.getString(R.string.direct_buy_pay_text_price, price)
    }

    /**
     * 获取当前选的支付类型
     */
    fun getSelectPayType(): PayType {
        // Checks rows in a fixed order, balance first, and the first selected row wins; with none
        // selected it reports Balance.
        return when {
            scv_pay_balance.isSelected -> PayType.Balance
            scv_pay_ali.isSelected -> PayType.Alibaba
            scv_pay_wechat.isSelected -> PayType.Wechat
            scv_pay_unionpay.isSelected -> PayType.UnionPay
            scv_pay_unali.isSelected -> PayType.UnaliPay
            else -> PayType.Balance
        }
    }

}
