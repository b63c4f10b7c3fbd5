/*
 * Shows a full-screen result popup for a draw or purchase: onCreate starts a spinning background,
 * fills the tip and energy-total texts from the response, and hands the product list to
 * showResults. showResults merges products with the same id, storing how many times each id
 * appeared in productCounts. It then picks a layout from the number of distinct products: a single
 * grid for up to four, or stacked rows of three to five for more. ProductAdapter renders each
 * product and reads productCounts for its count, while ProductRowAdapter renders each row by
 * calling back into configureList. dismiss stops the animation and clears the guide flag in
 * SettingsStore once the guide was shown.
 */
package com.pririnix.cgs.popup

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import app.util.FormValidator
import app.util.ImageLoader

import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupCgjBuyResultBinding
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.setText
import com.lxj.xpopup.impl.FullScreenPopupView


import app.ui.ActivityUtils
import app.ui.DensityUtils
import app.ui.SettingsStore
import app.ui.SpaceItemDecoration
import app.ui.hide
import app.ui.show
import app.ui.setVisibleOrGone
import com.therouter.TheRouter

/**
 * The popup attaches to the current top activity. A null mBuyResult skips filling the texts, the
 * list and the two go-to click listeners. isEnergy gates all luck labels, isGacha gates the rarity
 * label in ProductAdapter, and isUx hides the menu and total luck. A non-null reDrawPop switches
 * the title and button images and makes the two go-to buttons close both popups.
 */
class CgjResultPopup(
    val mBuyResult: PlayEggResponseBean? = null,
    val isEnergy: Boolean,
    val isGacha: Boolean = false,
    private val isUx: Boolean = false,
    val reDrawPop: CabinetPopup? = null
) : FullScreenPopupView(ActivityUtils.getTopActivity()) {

    /**
     * Distinct products from the response, in first-seen order; filled by showResults.
     */
    private val products: MutableList<Product> = mutableListOf()
    /**
     * Occurrences per product id (as Int) across the whole response; ProductAdapter shows it as "X
     * n". For ids 7, 7, 9 it holds {7=2, 9=1}.
     */
    internal val productCounts: HashMap<Int, Int> = hashMapOf()
    val binding by viewBinding(PopupCgjBuyResultBinding::bind, R.id.r_root)
    /**
     * Kept so dismiss can cancel and release the endless rotation.
     */
    var rotate: RotateAnimation? = null
    /**
     * Guide flag read from SettingsStore in onCreate (true when never stored); dismiss uses it to
     * hide the guide and persist false.
     */
    var resultGuideShow = false


    /**
     * Marks negative luck values, both the total here and per item in ProductAdapter.
     */
    internal fun setGreenShadow(textView: TextView) {
        // 参数说明：模糊半径，x偏移，y偏移，阴影颜色
        textView.setShadowLayer(6f, 1f, 1f, Color.GREEN)
    }

    /**
     * Same blur and offsets as the green shadow; used for zero or positive luck values here and in
     * ProductAdapter.
     */
    internal fun setRedShadow(textView: TextView) {
        textView.setShadowLayer(6f, 1f, 1f, Color.RED)
    }

    /**
     * One row of the five-plus layout, filled by showResults and rendered by ProductRowAdapter.
     */
    inner class ProductRow() {
        val products = arrayListOf<Product>()
        var rowSize: Int = products.size
    }

    /**
     * Sets up a grid with count columns and an adapter that inflates layoutId for each cell;
     * called both for the top-level list and for each row's nested list in ProductRowAdapter.
     */
    fun configureList(
        listView: RecyclerView,
        itemDecor: SpaceItemDecoration,
        count: Int,
        layoutId: Int,
        result: List<Product>,
        isBig: Boolean = false
    ) {
        // Bound row views are reused, so this runs again on the same RecyclerView; adding only
        // when none exists keeps decorations, and their spacing, from piling up.
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(itemDecor)
        }
        listView.layoutManager = GridLayoutManager(
            ActivityUtils.getTopActivity(), count,
            GridLayoutManager.VERTICAL, false
        )
        listView.adapter = ProductAdapter(result, this@CgjResultPopup, layoutId)
    }


    /**
     * Does nothing when result is null or empty. Repeated ids are collapsed first, so the branch
     * follows the distinct count, not the total drawn.
     */
    private fun showResults(bean: PlayEggResponseBean) {
        bean.result?.let { it ->
            if (it.isNotEmpty()) {
                collectUniqueProducts(it).let {
                    products.addAll(it)
                    when (it.size) {
                        0 -> {
                        }

                        1 -> {
                            //单个显示
                            val itemDecor =
                                SpaceItemDecoration.Builder(ActivityUtils.getTopActivity())
                                    .setColor(Color.TRANSPARENT)
                                    .setDividerSize(
                                        DensityUtils.dp2px(
                                            ActivityUtils.getTopActivity(),
                                            0f
                                        )
                                    )
                                    .setCenterLastItem(true).build()

                            // Single product: one column, no spacing.
                            configureList(
                                binding.buyResultContent,
                                itemDecor!!,
                                1,
                                R.layout.layout_yifan_buy_result_item_1,
                                it,
                                isGacha
                            )
                        }

                        // Four products fill a two-column grid, two by two, with 4 dp spacing.
                        4 -> {
                            val itemDecor =
                                SpaceItemDecoration.Builder(ActivityUtils.getTopActivity())
                                    .setColor(Color.TRANSPARENT)
                                    .setDividerSize(
                                        DensityUtils.dp2px(
                                            ActivityUtils.getTopActivity(),
                                            4f
                                        )
                                    )
                                    .setCenterLastItem(true).build()

                            configureList(
                                binding.buyResultContent,
                                itemDecor!!,
                                2,
                                R.layout.layout_yifan_buy_result_item_45orn,
                                it
                            )
                        }

                        in 5..Int.MAX_VALUE -> {
                            // Items per row: 5 or 6 products give rows of 3, 7 or 8 give rows of
                            // 4, and 9 or more give rows of 5.
                            val size = when (it.size) {
                                5, 6 -> 3
                                7, 8 -> 4
                                else -> 5
                            }
                            val resluts = mutableListOf<ProductRow>()
                            // A row is added to the list as soon as it is created, and a fresh one
                            // is started when it fills up. For 7 products with size 4 this yields
                            // rows of 4 and 3.
                            var temp = ProductRow()
                            resluts.add(temp)
                            it.forEach {
                                if (temp.products.size != size) {
                                    temp.products.add(it)
                                }
                                if (temp.products.size == size) {
                                    temp = ProductRow()
                                    resluts.add(temp)
                                }
                            }
                            // When the count divides evenly, e.g. 6 with size 3, the last fresh
                            // row stays empty; it is the only empty one, so removing the first
                            // empty row drops it.
                            resluts.firstOrNull() { it.products.size == 0 }
                                ?.let { resluts.remove(it) }
                            // Rows stack vertically; each row lays out its own grid through
                            // ProductRowAdapter.
                            binding.buyResultContent.layoutManager =
                                LinearLayoutManager(ActivityUtils.getTopActivity())
                            binding.buyResultContent.adapter = ProductRowAdapter(resluts, this)
                        }

                        // Two or three products sit side by side, one column each, with 6 dp
                        // spacing.
                        2, 3 -> {
                            val itemDecor =
                                SpaceItemDecoration.Builder(ActivityUtils.getTopActivity())
                                    .setColor(Color.TRANSPARENT)
                                    .setDividerSize(
                                        DensityUtils.dp2px(
                                            ActivityUtils.getTopActivity(),
                                            6f
                                        )
                                    )
                                    .setCenterLastItem(true).build()

                            configureList(
                                binding.buyResultContent,
                                itemDecor!!,
                                it.size,
                                R.layout.layout_yifan_buy_result_item_2or3,
                                it
                            )
                        }
                    }
                }

            }
        }
    }


    /**
     * In redraw mode this closes both this popup and the CabinetPopup beneath it; otherwise it
     * opens the routed activity and leaves this popup open.
     */
    private fun onTogoToyClick(view: View) {
        if (reDrawPop != null) {
            dismiss()
            reDrawPop.dismiss()
            return
        }
        TheRouter.build("oqcgs://activity/ixrino").navigation()
    }

    /**
     * Behaves the same as onTogoToyClick; its button is hidden when FormValidator.isSellEnabled()
     * is false.
     */
    private fun onTogoTestClick(view: View) {
        if (reDrawPop != null) {
            dismiss()
            reDrawPop.dismiss()
            return
        }
        TheRouter.build("oqcgs://activity/ixrino").navigation()
    }

    /**
     * toGoBuy only closes the popup in either mode; just its image differs between them.
     */
    private fun onBuyClick(view: View) {
        dismiss()
    }

    /**
     * Keeps the first product for each id in input order and counts every occurrence into
     * productCounts. For ids 3, 5, 3 it returns [3, 5] and leaves 3=2, 5=1.
     */
    private fun collectUniqueProducts(tempList: List<Product>): List<Product> {
        var tempList2 = mutableListOf<Product>()
        tempList.forEach {
            if (productCounts.containsKey(it.id.toInt())) {
                productCounts[it.id.toInt()] = (productCounts[it.id.toInt()] ?: 0) + 1
            } else {
                productCounts[it.id.toInt()] = 1
                tempList2.add(it)
            }
        }
        return tempList2
    }

    /**
     * Builds an endless clockwise turn about the view's centre, one full turn every 4 seconds at
     * constant speed.
     */
    private fun startRotateAnimation() {
        //顺时针旋转动画
        rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        val lir = LinearInterpolator()
        rotate?.interpolator = lir
        rotate?.duration = 4000
        rotate?.repeatCount = Animation.INFINITE // 无限循环
        rotate?.fillAfter = true // 保持旋转后的状态
        rotate?.startOffset = 10


        // Assigned through the animation property rather than started with startAnimation, so the
        // rotation begins when the view is drawn.
        binding.buyResultBg.animation = rotate
    }

    /**
     * Steps run in order: background and animation, guide flag, button images, UX hiding, then
     * response content. The sell check runs last, so it hides the test views whatever came before.
     */
    override fun onCreate() {
        super.onCreate()
        ImageLoader.setDrawableWithCallback(
            binding.buyResultStarBg,
            R.mipmap.oqs_yifan_buy_result_bg_star,
            null
        )
        startRotateAnimation()
        resultGuideShow = SettingsStore.getBoolean("CgjBuyResultGuide", true)
        //替换背景
        binding.toGoBuy.setImageResource(
            when {
                reDrawPop != null -> {
                    binding.buyResultTitle.setImageResource(R.mipmap.icon_cgj_result_redraw_title)
                    R.mipmap.icon_cgj_result_redraw_confirm
                }

                else -> {
                    R.mipmap.oqs_icon_cgj_buy_result_togobuy
                }
            }
        )
        // UX mode hides the menu and total luck and shows its own tip instead.
        if (isUx) {
            binding.clMenu.hide()
            binding.curLuckNum.hide()
            binding.resultTipsUx.show()
        }
        mBuyResult?.let { it ->
            //显示顶部文字banner

            binding.toToyTips.text = it.simple_tips ?: ""
            binding.resultTips.setText(it.tips)


            showResults(it)

            (it.result?.fold(0, { acc, i -> acc + i.luck }) ?: 0).let {
                val luckStyle = it
                // Zero and positive totals get a plus sign and red shadow; negatives already carry
                // their minus sign and get green.
                if (luckStyle >= 0) {
                    binding.curLuckNum.setText("本次能量值结算：+${luckStyle}")
                    binding.curLuckNum1.setText("本次能量值结算：+${luckStyle}")
                    binding.curLuckNum2.setText("本次能量值结算：+${luckStyle}")
                    setRedShadow(binding.curLuckNum)
                    setRedShadow(binding.curLuckNum1)
                    setRedShadow(binding.curLuckNum2)
                } else {
                    binding.curLuckNum.setText("本次能量值结算：${luckStyle}")
                    binding.curLuckNum1.setText("本次能量值结算：${luckStyle}")
                    binding.curLuckNum2.setText("本次能量值结算：${luckStyle}")
                    setGreenShadow(binding.curLuckNum)
                    setGreenShadow(binding.curLuckNum1)
                    setGreenShadow(binding.curLuckNum2)
                }

                // Shown only in energy mode and when the total is not zero, so a "+0" text is
                // never visible.
                binding.curLuckNum.setVisibleOrGone(isEnergy && it != 0)
                binding.curLuckNum1.setVisibleOrGone(isEnergy && it != 0)
                binding.curLuckNum2.setVisibleOrGone(isEnergy && it != 0)
            }

            // These listeners are set only when a response exists.
            binding.ivTogoToy.setOnClickListener { onTogoToyClick(it) }
            binding.ivTogoTest.setOnClickListener { onTogoTestClick(it) }
        }
        binding.toGoBuy.setOnClickListener { onBuyClick(it) }
        // With selling off, all test-related views are hidden.
        if (!FormValidator.isSellEnabled()) {
            binding.toTestViewBg.hide()
            binding.ivTestView.hide()
            binding.toTestTips.hide()
            binding.ivTogoTest.hide()
        }
    }

    /**
     * Relies on onCreate having read resultGuideShow. Once the guide was shown, it is hidden and
     * the stored flag set to false, so later popups read false. The rotation is cancelled, reset
     * and dropped so the endless animation stops with the popup.
     */
    override fun dismiss() {
        super.dismiss()
        if (resultGuideShow) {
            binding.guideLayout.hide()
            SettingsStore.putValue("CgjBuyResultGuide", false)
        }
        rotate?.cancel()
        rotate?.reset()
        rotate = null
    }

    /**
     * Layout that XPopup inflates as this popup's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_cgj_buy_result
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
