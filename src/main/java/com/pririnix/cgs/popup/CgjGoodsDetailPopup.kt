/*
 * Shows a list of Product items as full-screen pages swiped horizontally, opening at the page
 * given by imgPosi. The constructor only stores its arguments. onCreate finds the ViewPager2,
 * attaches an adapter built over imgDatas, and then jumps to imgPosi without animation. Each page
 * shows the name, stock status, an optional resell note, the free shipping count, a position
 * counter, the image and an optional rarity label. Tapping the gachaItemViewpager view on any page
 * closes the popup.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.user.UserSession
import app.util.ChannelHelper
import app.ui.SettingsStore
import app.ui.hide
import app.ui.show
import app.util.ClickUtils
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.Product
import com.lxj.xpopup.impl.FullScreenPopupView

class CgjGoodsDetailPopup(
    mContext: Context,
    imgDatas: MutableList<Product>? = null,
    imgPosi: Int = 0,
    showInter: Boolean = true
) : FullScreenPopupView(mContext) {
    val mContext: Context
    var imgDatas: MutableList<Product>? = null
    var imgPosi: Int = 0
    val showInter: Boolean
    override fun getImplLayoutId(): Int {
        return R.layout.popup_cgj_goods_detail
    }

    private var pager: ViewPager2? = null

    init {
        this.mContext = mContext
        this.imgDatas = imgDatas
        this.showInter = showInter
        this.imgPosi = imgPosi
    }

    override fun onCreate() {
        super.onCreate()
        pager = findViewById(R.id.gachaShopDetailVp)
        pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A null imgDatas becomes an empty list, which gives a pager with no pages.
        pager?.adapter =
            object : BaseQuickAdapter<Product, QuickViewHolder>(imgDatas ?: mutableListOf()) {
                // 注册各个view的点击事件
                init {
                    // Debounced at 500 ms, so repeated taps within that window trigger only one
                    // dismiss.
                    addOnDebouncedChildClick(
                        R.id.gachaItemViewpager, 500L
                    ) { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                        dismiss()
                    }

                }

                override fun onBindViewHolder(
                    helper: QuickViewHolder,
                    position: Int,
                    item: Product?
                ) {
                    item?.let {
                        helper.setText(R.id.shopNameDesc, it.name)
                        // Reserved items (reserve == true) show predict_info; a false or null
                        // reserve shows the fixed in-stock text instead.
                        helper.setText(
                            R.id.shopStatusDesc,
                            if (it.reserve == true) it.predict_info else "现货"
                        )
                        // 渠道、折价属性、开关及用户等级共同决定折价退币信息的显示
                        if (ChannelHelper.getChannel() != "huawei" && !ChannelHelper.isXiaomiChannel() && it.sellable != null) {
                            if (!SettingsStore.getBoolean("sell_switch") || UserSession.userLevel >= SettingsStore.getInt("sell_switch_level")) {
                                helper.setVisible(R.id.shopSell, true)
                                helper.setVisible(R.id.shopSellDesc, true)
                                // sellable true and false pick the two different labels; a null
                                // sellable never reaches this branch.
                                helper.setText(
                                    R.id.shopSellDesc,
                                    if (it.sellable == true) "可折价退币" else "不可折价退币"
                                )
                            } else {
                                helper.setVisible(R.id.shopSell, false)
                                helper.setVisible(R.id.shopSellDesc, false)
                            }
                        } else {
                            helper.setVisible(R.id.shopSell, false)
                            helper.setVisible(R.id.shopSellDesc, false)
                        }
                        helper.setText(R.id.shopFreeDesc, it.free_shipping_quantity.toString())

                        // 计算当前位置
                        val currentPosition = helper.adapterPosition
                        val totalItems = items.size
                        helper.setText(R.id.tvPosition, "${currentPosition + 1}/${totalItems}")
                        // Only the enabled state of the counter follows showInter; its text is set
                        // either way.
                        helper.setEnabled(R.id.tvPosition, showInter)
                        // 商品图片
                        val itemImg = helper.getView<ImageView>(R.id.gachaItemImg)
                        Glide.with(itemImg).load(it.image).into(itemImg)
                        if (!it.rarity.isNullOrEmpty()) {
                            // 等级标签
                            helper.getView<View>(R.id.gachaItemLableImg).show()
                            // Text size shrinks as the rarity text gets longer: more than 4
                            // characters gives 18, exactly 4 gives 22, and 1 to 3 give 24.
                            ClickUtils.setTextSize(
                                helper.getView<TextView>(R.id.gachaItemLableImg),
                                if (!it.rarity.isNullOrEmpty() && it.rarity!!.length > 4) 18 else if (!it.rarity.isNullOrEmpty() && it.rarity!!.length > 3) 22 else 24
                            )
                            helper.setText(R.id.gachaItemLableImg, it.rarity)
                        } else {
                            helper.getView<View>(R.id.gachaItemLableImg).hide()
                        }
                    }

                }

                override fun onCreateViewHolder(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_gacha_viewpager_item, parent, false)
                    return QuickViewHolder(view)
                }

            }
        // Runs after the adapter is set, so the index refers to its items; false skips the scroll
        // animation.
        pager?.setCurrentItem(imgPosi, false)

    }
}
