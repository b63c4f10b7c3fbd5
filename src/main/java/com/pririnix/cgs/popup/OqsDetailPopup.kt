/*
 * Shows a full-screen, horizontally swipeable pager of product detail pages that opens on the page
 * at imgPosi. onCreate finds the ViewPager2 and gives it an inline adapter over imgDatas. Each
 * page shows the product image, a reward label and a set of labelled rows whose visibility depends
 * on the product's fields. A sell row also depends on the distribution channel and on settings.
 * Tapping any page dismisses the popup, and both height hooks return the screen height.
 */
package com.pririnix.cgs.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import app.user.UserSession
import app.ui.DensityUtils
import app.ui.SettingsStore
import app.util.ChannelHelper
import app.util.ImageLoader

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.widget.RewardTextView
import com.lxj.xpopup.impl.FullScreenPopupView

import com.chad.library.adapter4.viewholder.QuickViewHolder
@SuppressLint("ViewConstructor")
class OqsDetailPopup(
    val mContext: Context,
    var imgDatas: List<Product>?,
    var imgPosi: Int,
) :
    FullScreenPopupView(mContext) {

    /**
     * Stays null until onCreate looks it up, so every later use goes through a safe call.
     */
    private var pager: ViewPager2? = null

    override fun onCreate() {
        super.onCreate()
        pager = findViewById(R.id.gachaShopDetailVp)
        pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager?.adapter =
            object : BaseQuickAdapter<Product, QuickViewHolder>(imgDatas ?: mutableListOf()) {
                init {
                    // A click on any page, whatever its position, closes the whole popup.
                    setOnItemClickListener { _, _, _ ->
                        dismiss()
                    }
                }

                override fun onCreateViewHolder(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_oqs_gacha_viewpager_item, parent, false)
                    )
                }

                @SuppressLint("SetTextI18n")
                override fun onBindViewHolder(
                    holder: QuickViewHolder,
                    position: Int,
                    item: Product?
                ) {
                    val p = item
                    // A null item leaves the recycled holder exactly as it was last bound.
                    p?.let {
                        ImageLoader.loadRoundedImage(
                            holder.getView<ImageView>(R.id.img_watcher),
                            it.image,
                            R.dimen.dp16
                        )
                        holder.getView<RewardTextView>(R.id.textRewardDesc).setup(
                            content = it.level_name,
                            color = it.level_color,
                            ts = it.level_transparency_rate, isOQSGacha = false
                        )
                        // On the "huawei" channel, on a Xiaomi channel, or when sellable is null,
                        // both sell rows are shown and text4Desc is not rewritten.
                        if (ChannelHelper.getChannel() == "huawei" || ChannelHelper.isXiaomiChannel() || it.sellable == null) {
                            holder.setVisible(R.id.text4, true)
                            holder.setVisible(R.id.text4Desc, true)
                        } else {
                            // When sell_switch is on and the user's level is below
                            // sell_switch_level, the rows are shown in the same way, again without
                            // new text.
                            if (SettingsStore.getBoolean("sell_switch") && UserSession.userLevel < SettingsStore.getInt(
                                    "sell_switch_level"
                                )
                            ) {
                                holder.setVisible(R.id.text4, true)
                                holder.setVisible(R.id.text4Desc, true)
                            } else {
                                holder.setVisible(R.id.text4, true)
                                holder.setVisible(R.id.text4Desc, true)
                                // Only this branch writes text4Desc, choosing one of two fixed
                                // labels from whether sellable is true or false.
                                holder.setText(
                                    R.id.text4Desc,
                                    if (it.sellable == true) "可折价退币" else "不可折价退币"
                                )
                            }
                        }
                        holder.setText(R.id.text1Desc, it.name)
                            .setText(R.id.text2Desc, if (it.reserve) it.predict_info else "现货")
                            .setText(R.id.text3Desc, it.jp_costing)
                            .setText(R.id.text5Desc, "${it.free_shipping_quantity}")
                            .setVisible(R.id.text3, !(it.jp_costing.isEmpty() || it.jp_costing == "0"))
                            .setVisible(
                                R.id.text3Desc,
                                !(it.jp_costing.isEmpty() || it.jp_costing == "0")
                            )
                            .setVisible(R.id.textRewardDesc, it.level_name.isNotEmpty())
                            .setVisible(R.id.textReward, it.level_name.isNotEmpty())

                        // The position label is 1-based: adapterPosition 0 out of 5 items reads
                        // "1/5".
                        holder.setText(
                            R.id.tvPosition, "${(holder.adapterPosition) + 1}/${items.size}"
                        )
                    }
                }

            }
        // This runs after the adapter is attached, so the pages exist, and it jumps without
        // animation. ViewPager2 clamps an out-of-range imgPosi to the last page and ignores the
        // call when there are no items.
        pager?.setCurrentItem(imgPosi, false)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_oqs_detail
    }

    /**
     * Both this hook and getPopupHeight return the full screen height, so the popup covers the
     * whole screen.
     */
    override fun getMaxHeight(): Int {
        return DensityUtils.getScreenHeight(mContext)
    }

    override fun getPopupHeight(): Int {
        return DensityUtils.getScreenHeight(mContext)
    }
}
