/*
 * Shows a selectable list of payment channels and reports which one the user picked. The
 * constructor reads the pay_config_type attribute, then asks a PayItemLoader tied to the top
 * activity for the channel list. Each delivery goes through refreshPayChannels, which may swap in
 * a list built from the display flags, installs a fresh adapter and observes the user-info
 * LiveData so balance rows show current amounts. The nested adapter allows one selected row at a
 * time through paySelected. It picks its row layout and styling from the layout's payConfigType,
 * which it reads directly. selectedPayType reads the list that was last submitted.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.pay.PayItemLoader
import app.user.UserSession
import app.ui.ActivityUtils
import app.util.MoneyFormatter
import app.util.Logger2
import app.ui.setVisibleOrGone
import com.chad.library.adapter4.BaseQuickAdapter
import com.freddy.silhouette.widget.layout.SleConstraintLayout
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.PayItemBean
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayConfigType

class PayLayout : FrameLayout {
    /**
     * The display flags are read only when refreshPayChannels runs. Calling setDisplayFlags on its
     * own does not rebuild the visible list.
     */
    private var showOnlyBalance: Boolean = false
    private var showEnergy: Boolean = false
    private var showCookie: Boolean = false

    private var adapter: BaseQuickAdapter<PayItemBean, *>? = null
    /**
     * Holds the rows as last handed to submitList. The balance observer and selectedPayType both
     * read this field.
     */
    private var payChannels: ArrayList<PayItemBean> = ArrayList()

    private lateinit var recyclerView: RecyclerView
    private lateinit var payConfigType: PayConfigType
    /**
     * Captured once at construction: it is true when the session was not refreshing at that
     * moment. It gates the tip on the "账户余额" row.
     */
    private var showNoobTips = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_pay_dialog, this, true)
        recyclerView = view.findViewById(R.id.payDialogRecy)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PayLayout)
        // If the attribute is missing, 0 is passed to findByType.
        payConfigType = PayConfigType.findByType(attributes.getInt(R.styleable.PayLayout_pay_config_type, 0))
        attributes.recycle()

        showNoobTips = !UserSession.isRefreshing()

        // Loading starts only when a top activity exists. Otherwise rows appear only when a caller
        // invokes refreshPayChannels.
        ActivityUtils.getTopActivity()?.let { activity ->
            PayItemLoader()
                .setConfigType(payConfigType)
                .observeConfigs(activity as LifecycleOwner) { items ->
                    refreshPayChannels(items)
                }
        }
    }

    fun setDisplayFlags(isOnlyShowBalance: Boolean, isEnergy: Boolean, isCookie: Boolean) {
        showOnlyBalance = isOnlyShowBalance
        showEnergy = isEnergy
        showCookie = isCookie
    }

    /**
     * The flags are applied in order, so energy or cookie wins over balance-only. With flags
     * (true, true, false), the balance row is built and then discarded, leaving a single energy
     * row. With no flag set, the loaded list is kept as given.
     */
    fun refreshPayChannels(paychannel: ArrayList<PayItemBean>) {
        payChannels = paychannel

        if (this.showOnlyBalance) {
            val balanceItem = PayItemBean().apply {
                payIcon = PayType.Balance.payTypeIcon
                payName = PayType.Balance.payTypeDesc
                paySelected = true
            }
            payChannels = arrayListOf(balanceItem)
        }

        if (showEnergy || showCookie) {
            payChannels = ArrayList()

            if (showEnergy) {
                val energyItem = PayItemBean().apply {
                    payIcon = PayType.Energy.payTypeIcon
                    payName = PayType.Energy.payTypeDesc
                    paySelected = true
                    showEnergy = true
                }
                payChannels.add(energyItem)
            }

            if (showCookie) {
                val cookieItem = PayItemBean().apply {
                    payIcon = PayType.Cookie.payTypeIcon
                    payName = PayType.Cookie.payTypeDesc
                    paySelected = true
                    showCookie = true
                }
                payChannels.add(cookieItem)
            }
        }

        for (channel in payChannels) {
            Logger2.log("支付类型：" + channel.payName)
        }

        // A new layout manager and a new adapter replace the old ones on every refresh. The
        // adapter is built from the loaded list, and submitList at the end swaps in payChannels.
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = PayChannelAdapter(paychannel, this)
        recyclerView.adapter = adapter

        val owner = ActivityUtils.getTopActivity() as? LifecycleOwner
        // Each call adds another observer. When an observer fires, it reads the current
        // payChannels field and matches rows by display name. It then copies user_gold, user_point
        // or user_luck into each row's balance. The indices line up with adapter positions because
        // payChannels is what gets submitted below.
        if (owner != null) UserSession.liveUserInfo().observe(owner) { userInfo ->
            if (payChannels.isNotEmpty() && userInfo != null) {
                payChannels.forEachIndexed { index, item ->
                    when (item.payName) {
                        "账户余额" -> {
                            item.balance = userInfo.user_gold
                            recyclerView.adapter?.notifyItemChanged(index)
                        }
                        "小饼干余额" -> {
                            item.balance = userInfo.user_point
                            recyclerView.adapter?.notifyItemChanged(index)
                        }
                        "能量值余额" -> {
                            item.balance = userInfo.user_luck
                            // Each balance row is redrawn once its amount is set.
                            recyclerView.adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        adapter?.submitList(payChannels)
    }

    val selectedPayType: PayType
        get() {
            // The first selected row decides the result. When no row is selected, an empty name is
            // passed to buildPayTypeWithName.
            val selectedItem = payChannels.firstOrNull { it.paySelected }
            val payName = selectedItem?.payName ?: ""
            return PayType.buildPayTypeWithName(payName)
        }

    /**
     * Changes the layout and styling the adapter uses for rows created or bound afterwards. It
     * does not reconfigure the loader started in the constructor.
     */
    fun setPayConfigType(type: PayConfigType) {
        payConfigType = type
    }

    class PayChannelAdapter(
        list: ArrayList<PayItemBean>,
        private val payLayout: PayLayout
    ) : BaseQuickAdapter<PayItemBean, QuickViewHolder>(list) {

        init {
            setOnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, view, position)
            }
        }

        /**
         * Leaves only the tapped row selected. A tap on an already selected row does nothing.
         * Otherwise every selected row is cleared and redrawn before the tapped row is marked and
         * redrawn.
         */
        private fun handleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val currentItem = items[position]
            if (currentItem.paySelected) return

            items.forEachIndexed { index, item ->
                if (item.paySelected) {
                    item.paySelected = false
                    adapter.notifyItemChanged(index)
                }
            }

            currentItem.paySelected = true
            adapter.notifyItemChanged(position)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PayItemBean?) {
            holder.getView<ImageView>(R.id.payIcon).setImageResource(item?.payIcon ?: 0)
            holder.setText(R.id.payName, item?.payName)
            holder.getView<SleConstraintLayout>(R.id.clItem).isSelected = item?.paySelected == true
            holder.getView<SimpleSelectCheckView>(R.id.paySelectView).setChecked(item?.paySelected == true)
            // The check view is made non-clickable so the tap reaches the row's item click
            // listener.
            holder.getView<SimpleSelectCheckView>(R.id.paySelectView).isClickable = false

            val noobTipsTv = holder.getView<TextView>(R.id.noobTipsTv)
            noobTipsTv.setVisibleOrGone(payLayout.showNoobTips && item?.payName == "账户余额")

            val payNumView = holder.getView<TextView>(R.id.payNum)
            // Any row whose name contains "余额" shows its balance.
            val shouldShow = item?.payName?.contains("余额") == true
            payNumView.setVisibleOrGone(shouldShow)

            // Energy and cookie balances are plain counts; other balances are money amounts
            payNumView.text = if (item?.payName == "能量值余额" ||
                item?.payName == "小饼干余额") {
                item?.balance.toString()
            } else {
                // A null balance is formatted as 0L, and the result is prefixed with the
                // gacha_money_label string.
                val formattedMoney = MoneyFormatter.formatYuan(item?.balance ?: 0L)
                payNumView.resources.getString(R.string.gacha_money_label) + formattedMoney
            }

            // Rows whose isEnable is false or null are shown disabled.
            holder.itemView.isEnabled = item?.isEnable == true

            // Rows outside TYPE_YIFAN turn the name grey unless the row is selected. TYPE_YIFAN
            // rows instead hide the divider on the last row.
            if (payLayout.payConfigType != PayConfigType.TYPE_YIFAN) {
                val color = if (item?.paySelected == true) "#333333" else "#AAAAAA"
                holder.setTextColor(R.id.payName, Color.parseColor(color))
            } else {
                val isLast = holder.layoutPosition == itemCount - 1
                holder.setGone(R.id.line, isLast)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // The layout depends only on payConfigType. viewType is not used, so all rows share
            // one layout.
            val layoutRes = if (payLayout.payConfigType == PayConfigType.TYPE_YIFAN) {
                R.layout.item_pay_dialog_recy_yifan
            } else {
                R.layout.item_pay_dialog_recy
            }

            val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
            return QuickViewHolder(view)
        }
    }
}
