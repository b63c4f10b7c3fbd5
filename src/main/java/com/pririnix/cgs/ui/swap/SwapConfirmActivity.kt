/*
 * Shows one swap target (swapItem) beside a four-column grid of the user's own exchange items, and
 * runs the swap from selection to result. Tapping an owned item selects it, with at most one
 * selected at a time, and the confirm button is enabled only while one is selected. The button
 * opens a confirmation popup whose submit calls toSwapTrading on the view model. createObserver
 * watches swapTradingRes, shows progress while it loads, and on success opens a result popup that
 * finishes the activity when dismissed. swapItem must already be non-null when initView runs;
 * otherwise the grid, button and preview are never wired.
 */
package com.pririnix.cgs.ui.swap

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import app.helper.NoticeUrls
import app.ui.ActivityUtils
import app.ui.findViewTyped
import app.ui.setFixedSize
import app.util.ImageLoader
import app.util.StyledTextBuilder
import app.util.TimeFormatter
import app.util.ToastManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySwapConfirmBinding
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.SwapListItem
import com.pririnix.cgs.entity.SwapListItemUser
import com.pririnix.cgs.entity.SwapTradingRequest
import com.pririnix.cgs.popup.BradeLiaImgPop
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.widget.SelectCheckView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import app.util.clickNoRepeat
import com.lxj.xpopup.XPopup
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.therouter.TheRouter
@QAPMInstrumented
class SwapConfirmActivity(
    private val layoutId: Int = R.layout.activity_swap_confirm
) : BaseVmActivity<SwapViewModel, ActivitySwapConfirmBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Exposed as a plain field with no getter or setter; every later `swapItem!!` depends on the
     * initView wiring having happened only when this was non-null.
     */
    @JvmField
    var swapItem: SwapListItem? = null

    /**
     * Item layout shows the status and check views only for items the user owns (is_owner); the
     * adapter registers itself as its own click listener.
     */
    private val confirmAdapter = object : CgsQuickAdapter<SwapListItemUser>(emptyList(), R.layout.item_swap_detail_confirm_list_product) {
        init {
            setOnItemClickListener(this)
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: SwapListItemUser) {
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.productImg), item.image)
            holder.setText(R.id.productName, item.exchange_item_name)
                .setVisible(R.id.productStatus, item.is_owner)
                .setVisible(R.id.productCheck, item.is_owner)
            // The check view mirrors the isCheck flag that onClick flips, so redrawing a row with
            // notifyItemChanged is enough to refresh it.
            holder.getView<SelectCheckView>(R.id.productCheck).setChecked(item.isCheck)
        }

        // Own items toggle a single selection; other items open a preview.
        override fun onClick(
            adapter: BaseQuickAdapter<SwapListItemUser, *>,
            view: View,
            position: Int
        ) {
            super.onClick(adapter, view, position)
            val d = items[position]
            if (d.is_owner) {
                // Keeps a single selection: any other checked item is cleared first. Example: A is
                // checked and B is tapped, so A is unchecked, B is checked, the count is 1 and the
                // button is enabled. Tapping B again gives a count of 0 and disables it.
                items.firstOrNull {
                    it.isCheck && it.exchange_item_id != d.exchange_item_id
                }?.apply {
                    isCheck = false
                    notifyItemChanged(items.indexOf(this))
                }
                d.isCheck = !d.isCheck
                notifyItemChanged(position)
                // Counting over the whole list, rather than trusting the toggle, keeps the button
                // state right even if several flags were set elsewhere.
                val count = items.filter { it.isCheck }.size
                mBinding().confirmBtn.setEnable(count > 0)
            } else {
                // Items the user doesn't own can't be selected; they only open the same preview
                // popup used for the target item, and a null shipping quantity becomes 0.
                showProductPopup(Product().apply {
                    image = d.image
                    name = d.exchange_item_name
                    predict_info = d.reserveDesc
                    free_shipping_quantity = d.free_shipping_quantity ?: 0
                })
            }
        }
    }

    private fun showProductPopup(item: Product) {
        // Anchors the popup to the top activity rather than to this one.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .navigationBarColor(resources.getColor(R.color.color333333))
            .hasShadowBg(true)
            .asCustom(BradeLiaImgPop(ActivityUtils.getTopActivity(), item))
            .show()
    }

    override fun createObserver() {
        // Loading callbacks wrap the swap request in a progress dialog; only success is handled
        // here, so on failure the user stays on this screen.
        mModel().swapTradingRes.observe(this, vmObserver {
            onLoadingStart { showProgress() }
            onLoadingEnd { dismissProgress() }
            onSuccess {
                dispatchSwapSuccess()
            }
        })
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle()
        // Builds two 36-size icons: the first navigates to a fixed route, the same one the success
        // popup's submit uses, and the second opens the notice URL also linked from the
        // confirmation text. Both are passed to setToolbarLeftExt.
        ImageView(this).apply {
            setFixedSize(36)
            setImageResource(R.mipmap.cgs_icon_gucang)
            clickNoRepeat {
                TheRouter.build("oqcgs://activity/ixrino").navigation()
            }
        }.let {

            ImageView(this).apply {
                setFixedSize(36)
                setImageResource(R.mipmap.icon_cgj_rule)
                clickNoRepeat {
                    TheRouter.build(NoticeUrls.getNotice602AppUrl()).navigation()
                }
            }.let { idxRight ->
                setToolbarLeftExt(it, idxRight)
            }
        }
        showBalanceView()
    }

    /**
     * Reached only from a successful swap, which requires a confirmed selection and so a non-null
     * swapItem.
     */
    private fun dispatchSwapSuccess() {
        NoticePopup(
            this,
            title = "交换成功",
            cancelBtn = "继续交换",
            submitBtn = "查看谷仓",
            viewChild = LayoutInflater.from(this).inflate(R.layout.layout_swap_detail_success_pop, null)
                .apply {
                    // The time label uses the same rule as initView: a countdown to expired_at
                    // when reserveDesc is "现货", otherwise a fixed presale label.
                    ImageLoader.loadFadeImage(findViewTyped<ImageView>(R.id.swapInImg), swapItem!!.image)
                    findViewTyped<TextView>(R.id.swapInTime).text =
                        if(swapItem!!.reserveDesc == "现货") TimeFormatter.formatCountdown(swapItem!!.expired_at) else "预售"
                },
            submitCallback = {
                TheRouter.build("oqcgs://activity/ixrino").navigation()
            }, onDismiss = {
                finish()
            }
        ).showNotice()
    }

    private fun previewSwapProduct(view: View) {
        showProductPopup(Product().apply {
            image = swapItem!!.image
            name = swapItem!!.product_name
            predict_info = swapItem!!.reserveDesc
            free_shipping_quantity = swapItem!!.free_shipping_quantity ?: 0
        })
    }

    /**
     * d is the checked item to give up; the message names it first and the target product second.
     */
    private fun dispatchSwapConfirm(d: SwapListItemUser) {
        val v = LayoutInflater.from(this).inflate(R.layout.layout_swap_detail_confirm_pop, null)
        v.findViewTyped<TextView>(R.id.tv1).text =
            "确认将【${d.exchange_item_name}】换成【${swapItem!!.product_name}】吗？"
        ImageLoader.loadFadeImage(v.findViewTyped<ImageView>(R.id.swapOutImg), d.image)
        ImageLoader.loadFadeImage(v.findViewTyped<ImageView>(R.id.swapInImg), swapItem!!.image)
        v.findViewTyped<TextView>(R.id.swapInTime).text =
            if(swapItem!!.reserveDesc == "现货") TimeFormatter.formatCountdown(swapItem!!.expired_at) else "预售"
        v.findViewTyped<TextView>(R.id.tv3).apply {
            // The rules phrase is underlined, made clickable and recoloured by matching the same
            // literal each time, so all three calls must use identical text.
            text = StyledTextBuilder("注：交换成功后，双方谷仓内的对应商品将即时互换，商品的暂存期将继承原商品的暂存期，交换成功后的商品不可重抽。\n详情请点击查看《交换规则》")
                .underline("《交换规则》")
                .clickable({ _ ->
                    TheRouter.build(NoticeUrls.getNotice602AppUrl()).navigation()
                }, "《交换规则》")
                .applySpan(ForegroundColorSpan(Color.parseColor("#73B1FF")), "《交换规则》", false)
                .getSpannable()
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        NoticePopup(
            this,
            title = "确认交换信息",
            viewChild = v,
            submitCallback = {
                mModel().toSwapTrading(SwapTradingRequest(d.cabinet_id, swapItem!!.cabinet_id))
            }
        ).showNotice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Disabled up front so the button only turns on through the adapter's selection count.
        mBinding().confirmBtn.setEnable(false)
        swapItem?.apply {
            ImageLoader.loadFadeImage(mBinding().swapUserProduct, image)
            mBinding().swapUserProductName.text = product_name
            mBinding().swapUserTime.text = if(reserveDesc == "现货") TimeFormatter.formatCountdown(expired_at) else "预售"
            mBinding().swapConfirmList.layoutManager = GridLayoutManager(this@SwapConfirmActivity, 4)
            mBinding().swapConfirmList.adapter = confirmAdapter
            // Selection flags are set on these items by the adapter, and the confirm button reads
            // them back from swapItem.echange_items, so it relies on both holding the same item
            // objects.
            confirmAdapter.submitList(echange_items)
            mBinding().confirmBtn.clickNoRepeat {
                // Takes the first checked item; if none is checked, a toast asks the user to
                // choose an item to swap out.
                swapItem!!.echange_items.firstOrNull { it.isCheck }?.apply {
                    dispatchSwapConfirm(this)
                } ?: ToastManager.showToastText("请选择要换出的商品")
            }
            mBinding().swapUserProduct.setOnClickListener {
                previewSwapProduct(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the base class's setup falls
        // inside the measured span.
        QAPMTraceEngine.startTracing(SwapConfirmActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SwapConfirmActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SwapConfirmActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SwapConfirmActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the state monitor before the superclass callbacks run.
        QAPMApplicationStateMonitor.getInstance().activityStarted(SwapConfirmActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SwapConfirmActivity::class.java.name)
        super.onStop()
    }
}
