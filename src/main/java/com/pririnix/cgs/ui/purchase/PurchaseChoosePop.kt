/*
 * A bottom popup that lets the user pick one product from a purchase detail, set a quantity, see
 * price, stock and arrival info, and then go on to the commit page. onCreate binds the layout,
 * builds one selectable view per product, ties quantity changes to a price refresh and requests
 * the free shipping config. selectedIndex and purchaseCount are shared state: a product click
 * changes the index and resets the count through refreshSelectedProduct, and the quantity listener
 * updates the count. Pressing next asks the view model for coupons, and on success the choice is
 * written into data before routing. showPopup displays it through XPopup.
 */
package com.pririnix.cgs.ui.purchase

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.findViewTyped
import app.ui.setBottomMargin
import app.ui.ActivityUtils
import app.util.ImageLoader
import app.util.KeyboardHeightObserver
import app.util.LoadingManager
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutPurchaseChoosePopBinding
import com.pririnix.cgs.entity.PurchaseDetailResponse
import com.pririnix.cgs.widget.AddSubView
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import app.util.ClickUtils
import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

class PurchaseChoosePop(
    val contex: Context,
    val data: PurchaseDetailResponse,
    var welfarePath :String?,
    var reserve : Boolean,
    ) : BaseBottomPopupView(contex), View.OnClickListener {
    private lateinit var mChooseBinding: LayoutPurchaseChoosePopBinding
    /**
     * Maps each product index to its inflated item view, so onClick can clear the previous
     * selection by index.
     */
    private val productViews = SparseArray<View>()

    // 当前选中的商品位置
    private var selectedIndex = 0

    // 数量
    private var purchaseCount = 1

    /**
     * Its freeNum and couponList results are consumed in observeViewModel.
     */
    private val viewModel: PurchaseViewModel = PurchaseViewModel()
    override fun getImplLayoutId(): Int {
        return R.layout.layout_purchase_choose_pop
    }

    override fun onCreate() {
        super.onCreate()
        // super.onCreate has inflated the layout by now; every later use of mChooseBinding depends
        // on this bind happening first.
        mChooseBinding = LayoutPurchaseChoosePopBinding.bind(findViewTyped(R.id.chooseRoot))
        // A tap on the root, outside the content area, closes the popup; the empty listener below
        // swallows taps inside the content.
        ClickUtils.debounceClick(mChooseBinding.root) {
            dismiss()
        }
        // 拦截内容区域的点击，避免触发外层的关闭
        mChooseBinding.chooseContent.setOnClickListener {
        }
        ClickUtils.debounceClick(mChooseBinding.ivClose) {
            dismiss()
        }
        // The preview shows only the image of the currently selected product.
        ClickUtils.debounceClick(mChooseBinding.ivCover) {
            data.products?.get(selectedIndex)?.let {
                ImageWatcherPop(contex).showImages(arrayListOf(it.image), 0)
            }
        }

        // 创建商品view
        addProductViews()

        // 数量修改事件
        mChooseBinding.asvBuyNumber.mOnAddSubListener = (object : AddSubView.OnAddSubListener {
            // Both directions store the new count and recompute the price for the selected
            // product, so the shown total follows the quantity.
            override fun onIncrease(num: Int) {
                purchaseCount = num
                data.products?.get(selectedIndex)?.let {
                    setProductPrice(it)
                }
            }

            override fun onDecrease(num: Int) {
                purchaseCount = num
                data.products?.get(selectedIndex)?.let {
                    setProductPrice(it)
                }
            }
        })

        // 下一步事件
        ClickUtils.debounceClick(mChooseBinding.oqsCommitBtn) {

            // A result of -1 means no usable count, and the click does nothing.
            val buyCount = mChooseBinding.asvBuyNumber.getBuyCount()
            if (buyCount == -1) return@debounceClick
            // 选中数量
            purchaseCount = buyCount
            data.products?.get(selectedIndex)?.let {
                // The machine id falls back to 0 when machine is null.
                viewModel.getPurchaseCoupon(
                    data.machine?.id ?: 0L,
                    buyCount,
                    it.id,
                )
            }
        }

        observeViewModel();

        // The result arrives through freeNum and fills the postage description.
        viewModel.getFreeConfig()

        // 监听键盘事件
        KeyboardHeightObserver(ActivityUtils.getTopActivity()).addListener { isVisible, height ->
            mChooseBinding.chooseContent.setBottomMargin(height)
            // The bottom margin follows the keyboard height so the quantity input stays above it,
            // and the AddSubView is told when the keyboard shows and hides.
            if (isVisible) {
                mChooseBinding.asvBuyNumber.lockInput()
            } else {
                mChooseBinding.asvBuyNumber.resetIfEmpty()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.freeNum.vmObserver(this) {
            onSuccess { bean ->
                bean?.let {
                    mChooseBinding.tvPostagePawDesc.text =
                        StyledTextBuilder.singlePackageText(it.free_shipping_quantity ?: 0, R.color.colorFCA043)

                    // Needed so clickable spans in the styled text respond to taps.
                    mChooseBinding.tvPostagePawDesc.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        viewModel.couponList.vmObserver(this) {
            // 查询优惠券时loading
            onLoading {
                // Loading is shown on the top activity while coupons are queried; with no top
                // activity nothing is shown or dismissed.
                ActivityUtils.getTopActivity()?.let {
                    LoadingManager.show(it)
                }
            }
            onComplete {
                ActivityUtils.getTopActivity()?.let {
                    LoadingManager.dismiss(it)
                }
            }
            // Coupons, count and position are written into data before it is passed as shopData,
            // so the commit page reads the choice from this same object; the popup closes after
            // navigating.
            onSuccess { bean ->
                data.mCouponList = bean
                data.purchaseCount = purchaseCount
                data.purchasePosition = selectedIndex
                TheRouter.build("oqcgs://activity/purchase/commit")
                        .withObject("shopData", data)
                        .withString("welfarePath",welfarePath)
                        .withBoolean("reserve",reserve).navigation()
                dismiss()
            }
        }
    }

    fun addProductViews() {
        // Null products means no views are added, and refreshSelectedProduct then renders nothing.
        // The tag holds the index that onClick reads back.
        data.products?.forEachIndexed { index, product ->
            val childView = LayoutInflater.from(context).inflate(R.layout.item_dialog_machine_buy_product, null)
            val imageView = childView.findViewById<ImageView>(R.id.iv_image)
            ImageLoader.loadRoundedImage(imageView, product.image, R.dimen.dp6)
            val textView = childView.findViewById<TextView>(R.id.tv_name)
            // 默认选中 第一项
            if (index == 0) {
                setChildSelected(childView, true)
            }
            // 设置商品展示内容
            textView.text = product.name
            childView.tag = index
            mChooseBinding.flFluidLayout.addView(childView)
            productViews.put(index, childView) // 记录所有的商品view
            childView.setOnClickListener(this)
        }
        // Renders the product at selectedIndex, which is 0 on first build.
        refreshSelectedProduct()
    }

    fun setChildSelected(flowChildView: View?, isSelect: Boolean) {
        // Selection is shown only through isSelected on cl_container, so the item layout's state
        // styling carries the look.
        flowChildView?.findViewTyped<ConstraintLayout>(R.id.cl_container)?.isSelected = isSelect
    }

    fun refreshSelectedProduct() {
        // The count returns to 1 on each switch, so the price below is for a single item.
        purchaseCount = 1
        data.products?.get(selectedIndex)?.let { bean ->
            // 商品图片
            ImageLoader.loadFadeImage(mChooseBinding.ivCover, bean.image)
            // 设置状态和价格
            setProductPrice(bean)

            // The text is chosen and written back onto bean. For example, isNowProduct false and
            // machine reserve null: null == false is false, so it falls to machine predict_info or
            // the default text.
            bean.predict_info = if (bean.isNowProduct) {
                "现货"
            } else {
                if (data.machine?.reserve == false) {
                    "预售"
                } else {
                    data.machine?.predict_info ?: "到货时间以显示为准"
                }
            }
            mChooseBinding.tvArrivalTime.text = bean.predict_info
            // 获取猫抓数量
            mChooseBinding.tvCatPawNumberValue.text = (bean.free_shipping_quantity ?: 0).toString()
            // 库存
            mChooseBinding.tvStock.text = "库存 ${bean.stock}"

            val limit = bean.limit
            // A limit of 0 hides the hint; limit 2 with bought_num 1 shows "限购2件/人 已购1件".
            if (limit == 0) {
                mChooseBinding.tvLimitPeople.visibility = View.GONE
            } else {
                // 限制提示
                val count = "限购${limit}件/人 已购${bean.bought_num}件"
                mChooseBinding.tvLimitPeople.text = count
                mChooseBinding.tvLimitPeople.visibility = View.VISIBLE
            }
            // The limit, bought count and stock are handed to the quantity control.
            mChooseBinding.asvBuyNumber.setStockInfo(bean.limit, bean.bought_num, bean.stock)
            setCommitBg(bean)
        }
    }

    fun showPopup() {
        // Destroyed on dismiss, so the instance is not shown again after closing; it moves up with
        // the keyboard and cannot be dragged.
        XPopup.Builder(contex)
            .isDestroyOnDismiss(true)
            .moveUpToKeyboard(true)
            .enableDrag(false)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
            .asCustom(this)
            .show()
    }

    /**
     * 底部按钮颜色切换
     */
    private fun setCommitBg(product: PurchaseDetailResponse.ProductsBean) {
        mChooseBinding.oqsCommitBtn.text = "下一步"
        // Pink only when machine reserve is true; false or a null machine gives brown.
        val type = if (data.machine?.reserve == true) {
            OqsCommonBtnType.TYPE_PINK
        } else {
            OqsCommonBtnType.TYPE_BROWN
        }
        mChooseBinding.oqsCommitBtn.setCommonBtnType(type)
        // Stock 0 disables the button; this method has no branch that enables it.
        if (product.stock == 0) {
            // 不可用
            mChooseBinding.oqsCommitBtn.setEnable(false)
        }
    }

    /**
     * 预售 现货和实际支付金额
     */
    private fun setProductPrice(product: PurchaseDetailResponse.ProductsBean) {
        // Computed for every status but used only by status 1.
        val totalFillingMoney = product.getFillingMoney(purchaseCount)
        // Status 0 shows the amount to pay, 1 shows the pre-order amount plus the filling amount
        // (null as 0), and 2 shows the reserve price; any other status leaves the price view
        // unchanged.
        when (product.status) {
            0 -> {
                // 只显示实际支付
                mChooseBinding.tvPriceDes.setPrice(MoneyFormatter.formatYuan(product.getPayMoney(purchaseCount)))
            }

            1 -> {
                // 预售金额
                val prePrice = MoneyFormatter.formatYuan(product.getPreOrderMoney(purchaseCount))
                mChooseBinding.tvPriceDes.setPaymentPrices(prePrice, MoneyFormatter.formatYuan((totalFillingMoney ?:0)))
            }

            2 -> {
                mChooseBinding.tvPriceDes.setReservePrice(MoneyFormatter.formatYuan(product.getPayMoney(purchaseCount)))
            }
        }
    }

    /**
     * The tag is the Int index set in addProductViews. The old view is cleared before the new one
     * is set, so clicking the current item clears it and sets it again, and the count still resets
     * to 1.
     */
    override fun onClick(v: View) {
        // 切换样式
        val select = v.tag as Int
        // 上一个
        setChildSelected(productViews[selectedIndex], false)
        setChildSelected(productViews[select], true)
        selectedIndex = select
        refreshSelectedProduct()
    }
}
