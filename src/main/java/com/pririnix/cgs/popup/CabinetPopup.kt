/*
 * Fills one cabinet item's bottom sheet and turns the item's flags into a grid of action buttons.
 * onCreate binds the product and subscribes to a view model that belongs to this popup: lock
 * toggling, cancelling a consignment, the balance flow and redraws. The sheet is dismissed after
 * most actions. Callers use one of two constructors. The primary one gives listener lambdas and
 * display flags. The secondary one gives trade and result callbacks, which change how shipping
 * works and add the refund button. A null product closes the sheet at once.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager
import app.util.clickNoRepeat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ItemCabinetBottomButtonBinding
import com.pririnix.cgs.databinding.PopupCabinetBinding
import com.pririnix.cgs.entity.CabinetSellProduct
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.pririnix.cgs.widget.OnToggleListener
import com.therouter.TheRouter

/** Actions of the cabinet sheet that a caller (the cabinet search) handles itself. */
interface CabinetTradeCallback {
    /**
     * Reserved for a caller-side merge action; nothing in this popup calls it.
     */
    fun onConflateClick(productId: Long)
    /**
     * Receives the product title, or an empty string. When a trade callback is present it replaces
     * the place-order route in the ship action.
     */
    fun onPlaceOrderClick(goodsName: String)
}

/**
 * onDismiss is forwarded from the popup's own dismissal. onDontWantClick comes from the refund
 * action, which exists only when this callback is set. onConflateBack is not called here.
 */
interface CabinetResultCallback {
    fun onDismiss()
    fun onDontWantClick(productId: Long)
    fun onConflateBack(productId: Long, pCode: String)
}

/**
 * The item sheet of one cabinet item (popup_cabinet): image, title, value, expiry, lock toggle and
 * the actions the item allows: ship, consign (sell_publish), swap (select_swap), presale balance
 * (supplement_money), redraw with a redraw card (re_pick: the new draw shows as a draw's result);
 * on a consigned item change price or cancel the consignment.
 * [inUpListener] runs after a consignment/swap is cancelled (with the cabinet id), [protectListener]
 * after the lock changed, [refreshListener] when the caller should reload.
 * isShowPublic/isMine/isFromMyToys: opened from a toy store, only consignment actions are offered.
 */
class CabinetPopup(
    context: Context,
    val product: Product?,
    val inUpListener: (Long?) -> Unit = {},
    val protectListener: (Boolean, Int) -> Unit = { _, _ -> },
    val refreshListener: () -> Unit = {},
    val isShowPublic: Boolean = false,
    val isMine: Boolean = false,
    val isFromMyToys: Boolean = false,
) : BottomPopupView(context) {

    // Both callbacks are set only by the secondary constructor. The primary constructor leaves
    // them null, so ship uses the router and no refund button is offered.
    private var tradeCallback: CabinetTradeCallback? = null
    private var resultCallback: CabinetResultCallback? = null

    // Uses the default no-op listeners and false flags, so every owner-side action is still
    // possible.
    constructor(context: Context, product: Product?, trade: CabinetTradeCallback, result: CabinetResultCallback) :
            this(context, product) {
        tradeCallback = trade
        resultCallback = result
    }

    private lateinit var binding: PopupCabinetBinding
    // Created directly, so its observers and requests live only as long as this popup.
    private val viewModel = IxrinoViewModel()

    // One button in the grid: its label, its icon resource and what a tap runs.
    class Action(val name: String, val icon: Int, val run: () -> Unit)

    override fun getImplLayoutId(): Int = R.layout.popup_cabinet

    override fun onCreate() {
        super.onCreate()
        binding = PopupCabinetBinding.bind(popupImplView)
        // Without a product nothing is bound and the sheet closes.
        val p = product ?: return dismiss()
        ImageLoader.loadImage(binding.ivContent, p.image)
        binding.tvCaption.text = p.title ?: p.name
        binding.tvProductPrice.text = MoneyFormatter.formatYuan(p.worth)
        // expires is in seconds and is multiplied by 1000 for Date. For example, 86400 becomes
        // 86,400,000 ms. A value of 0 or less leaves the field blank.
        binding.tvKeep.text = if (p.expires > 0) java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
            .format(java.util.Date(p.expires * 1000)) else ""
        // The consignment price shows only for a flea item that has a deal price.
        if (p.is_flea && p.deal_price != null) {
            binding.tvConsignmentPriceLabel.show()
            binding.tvConsignmentPrice.show()
            binding.tvConsignmentPrice.text = MoneyFormatter.formatYuan(p.deal_price ?: 0L)
        } else {
            binding.tvConsignmentPriceLabel.hide()
            binding.tvConsignmentPrice.hide()
        }
        // Both selling views are hidden first, so they appear only for an item that isSelling.
        binding.tvConsignmentSoldOut.hide()
        binding.tvConsignmentSoldOutLabel.hide()
        if (p.isSelling) {
            binding.tvConsignmentSoldOutLabel.show()
            binding.tvConsignmentSoldOut.show()
            binding.tvConsignmentSoldOut.text = "寄售中"
        }
        // Lock: only on the owner's items that are still in the cabinet.
        if (isShowPublic || p.is_flea || p.state == 5) binding.pbProtect.hide() else binding.pbProtect.setLockState(p.protect)
        // A toggle sends the requested lock state. The two observers below settle the UI once the
        // server answers.
        binding.pbProtect.mOnProtectListener = OnToggleListener { lock -> viewModel.configProtect(p.id, lock) }
        viewModel.configProtectSucModel.observe(this) {
            // Keeps the in-memory product in step so the caller sees the new state through
            // protectListener.
            p.protect = it
            protectListener(it, p.id.toInt())
        }
        viewModel.configProtectFialModel.observe(this) {
            // it is the state that was requested. Setting !it puts the toggle back, and the toast
            // names lock or unlock failure to match.
            binding.pbProtect.setLockState(!it)
            ToastManager.showToastText(context.getString(if (it) R.string.lock_fail else R.string.unlock_fail))
        }
        viewModel.cancelBradeLiaConsignmentModel.vmObserver(this) {
            onSuccess {
                ToastManager.showToastText("已取消")
                // Tells the caller which item left consignment before the sheet closes.
                inUpListener(p.id)
                dismiss()
            }
        }
        lateinit var detail: Any // the balance page opens with the coupons that the balance takes
        // The balance flow is a chain. The balance action fetches the detail, the detail triggers
        // the coupon request, and the coupon result opens the page with both. The steps must run
        // in this order because the route needs detail.
        viewModel.getCabinetDetailModel.vmObserver(this) {
            onSuccess { detail = it ?: return@onSuccess; viewModel.getCabinetCompleteCoupon(p.id) }
        }
        viewModel.getCabinetCompleteCouponModel.vmObserver(this) {
            onSuccess { coupons ->
                TheRouter.build("oqcgs://activity/supplement_money").withObject("cabinet", detail).withObject("couponList", coupons).navigation()
                dismiss()
            }
        }
        viewModel.useRedrawGachaMode.vmObserver(this) {
            onSuccess { bean ->
                XPopup.Builder(context).asCustom(CgjResultPopup(bean, true, true, reDrawPop = this@CabinetPopup)).show()
                refreshListener()
            }
        }
        binding.ivClose.clickNoRepeat { dismiss() }
        binding.gbvCommit.clickNoRepeat { dismiss() }
        // Four columns, so a fifth action wraps onto a second row.
        binding.recyButtons.layoutManager = GridLayoutManager(context, 4)
        binding.recyButtons.adapter = ActionAdapter(actions(p))
    }

    /** The actions this item allows, in button order. */
    fun actions(p: Product): List<Action> {
        // For example, take an owner item with state 0 that is consignable and re_pick but not
        // swappable, not reserve, and opened without callbacks. It gets ship, consign and redraw,
        // in that order.
        val list = arrayListOf<Action>()
        // A consigned item gets only change price and cancel, whatever the flags are.
        if (p.is_flea) {
            list.add(Action("改价", R.mipmap.cgs_icon_gucang) { sell(p, true) })
            list.add(Action("取消寄售", R.mipmap.cgs_icon_gucang) { viewModel.cancelBradeLiaConsignment(p.id) })
            return list
        }
        if (p.is_swap) {
            // The swap preview offers cancel and modify.
            list.add(Action("取消交换", R.mipmap.cgs_icon_gucang) {
                XPopup.Builder(context).asCustom(BradeliaSwapPopup(context).apply { mCabinetId = p.id }).show()
                dismiss()
            })
            // A swapped item gets only the cancel-swap entry.
            return list
        }
        // an item awaiting its balance (state 4) is paid from here, though it is not shipped, sold or swapped
        if (p.reserve && !isShowPublic) list.add(Action("补款", R.mipmap.cgs_icon_gucang) { viewModel.getCabinetDetail(p.id) })
        // Public, mine and toy-store views, and any state other than 0, stop here. At most the
        // balance button is left.
        if (isShowPublic || isMine || isFromMyToys || p.state != 0) return list
        list.add(Action("发货", R.mipmap.cgs_icon_gucang) {
            // onPlaceOrderClick returns Unit, which is non-null. So the place-order route runs
            // only when there is no trade callback.
            tradeCallback?.onPlaceOrderClick(p.title ?: "") ?: TheRouter.build("oqcgs://activity/placeorder")
                .withSerializable("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER)
                .withString("EGG_CABINET_BEAN", p.title ?: "").navigation()
            dismiss()
        })
        // consignable is nullable, and only an explicit true adds the button.
        if (p.consignable == true) list.add(Action("寄售", R.mipmap.cgs_icon_gucang) { sell(p, false) })
        if (p.swappable) list.add(Action("交换", R.mipmap.cgs_icon_gucang) {
            TheRouter.build("oqcgs://activity/select_swap").withLong("cabinetId", p.id).navigation()
            dismiss()
        })
        if (p.re_pick) list.add(Action("重抽", R.mipmap.cgs_icon_gucang) {
            // The redraw card popup calls useRedrawGacha on confirm. Its result arrives through
            // useRedrawGachaMode.
            XPopup.Builder(context).asCustom(RedrawGachaPopup(context, null, { viewModel.useRedrawGacha(p.id) }, null)).show()
        })
        // Offered only when a result callback exists to carry out the refund.
        if (p.sellable == true && resultCallback != null) list.add(Action("折价退币", R.mipmap.cgs_icon_gucang) {
            resultCallback?.onDontWantClick(p.id)
            dismiss()
        })
        return list
    }

    // modify is true for a price change on a consigned item and false for a first listing. A
    // missing image or title is sent as an empty string.
    private fun sell(p: Product, modify: Boolean) {
        TheRouter.build("oqcgs://activity/sell_publish")
            .withSerializable("sellProduct", CabinetSellProduct(p.id, p.image ?: "", p.title ?: "", modify))
            .navigation()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Lets a caller using the callback constructor react to every close, including one after
        // an action.
        resultCallback?.onDismiss()
    }

    private class ActionAdapter(val items: List<Action>) : RecyclerView.Adapter<ActionAdapter.Holder>() {
        class Holder(val b: ItemCabinetBottomButtonBinding) : RecyclerView.ViewHolder(b.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCabinetBottomButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.b.tvCabinetAction.text = items[position].name
            holder.b.ivCabinetAction.setImageResource(items[position].icon)
            // Each holder runs the action for the position it was bound to.
            holder.b.root.clickNoRepeat { items[position].run() }
        }
    }
}
