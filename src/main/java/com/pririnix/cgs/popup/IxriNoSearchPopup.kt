/*
 * Full-screen popup for searching the user's cabinet products by keyword. Pressing search or Enter
 * stores the trimmed keyword, switches the layout into result mode and asks the view model for a
 * page of matches. Answers arrive through the view model's LiveData, where PageInfo decides
 * whether a page replaces the list or is appended. Refresh, load-more and the bus event reuse that
 * same request path. selectedPosition is written by the click handlers and read later by the
 * protect observer, which links each tap to its asynchronous response.
 */
package com.pririnix.cgs.popup

import app.helper.ViewHelper
import app.ui.dp
import app.user.UserSession
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.clickNoRepeat
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentIxriNoBinding
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.XPopup
import ixrino.IxriNoAdapter
import ixrino.EmptyStateAdapter
import app.helper.setSpanSizeForItems
import app.ui.ActivityUtils
import app.ui.KeyboardUtils
import app.ui.SettingsStore
import app.ui.hide
import app.ui.setTopPadding
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.FormValidator
import util.KeyboardStateHelper
import app.util.LoadingManager
import app.util.ToastManager
import com.therouter.TheRouter

class IxriNoSearchPopup(val mContext: Context) :
    FullScreenPopupView(mContext) {

    /**
     * Bound to R.id.root_content inside the inflated layout, so it can only be used from onCreate
     * onward.
     */
    private val binding by viewBinding(FragmentIxriNoBinding::bind, R.id.root_content)

    /**
     * Constructed directly, so it lives with this popup object, and its LiveData is observed with
     * the popup as lifecycle owner.
     */
    private val viewModel = IxrinoViewModel()
    /**
     * Holds the page sent with each request; every new query resets it first so the answer starts
     * a fresh list.
     */
    private val pageInfo = PageInfo()

    private val adapter = IxriNoAdapter()
    private val listHelper = EmptyStateAdapter()
    /**
     * Assigned in onCreate before the RecyclerView receives an adapter; any earlier access throws.
     */
    private lateinit var adapterHelper: QuickAdapterHelper
    private var isSearching = false
    /**
     * Last accepted keyword, reused by paging and the place-order route even if the text field has
     * changed since.
     */
    private var searchKeyword = ""
    /**
     * Adapter position of the last lock or item tap, used by the protect observer to pick the row
     * to flip.
     */
    private var selectedPosition = 0

    /**
     * The inflated layout holds more views than search needs, which is why onCreate hides several
     * of them.
     */
    override fun getImplLayoutId(): Int = R.layout.fragment_egg_cabinet
    override fun getPopupWidth(): Int = KeyboardUtils.getScreenWidth(ActivityUtils.getTopActivity())

    override fun onCreate() {
        super.onCreate()
        adapterHelper = QuickAdapterHelper.Builder(adapter).build()
        val rv = binding.rvGoodsData
        // Three-column grid whose span sizes are set through setSpanSizeForItems with this
        // adapter.
        val layoutManager = GridLayoutManager(ActivityUtils.getTopActivity(), 3)
        layoutManager.setSpanSizeForItems(adapter)
        rv.layoutManager = layoutManager
        // The helper's wrapped adapter is installed rather than the raw one, so adapters added to
        // the helper appear in the same list.
        rv.adapter = adapterHelper.adapter
        // Starts in the pre-search state, where the result list, refresh layout and bottom buttons
        // stay hidden until startSearch shows them.
        binding.apply {
            content.hide()
            tvCabinetPastDueTip.hide()
            clPopupView.show()
            refreshView.hide()
            bottomBtnLayout.hide()
        }
        adapter.isStateViewEnable = true
        adapter.stateView = ViewHelper.createEmptyView(context,
            R.mipmap.oqs_icon_empty,
            "这里什么都没有啊T T"
        )
        // Shown only when "is_show_cabinet_sell" is stored as true; an unset key counts as false.
        binding.ivDontWant.setVisibleOrGone(SettingsStore.getBoolean("is_show_cabinet_sell", false))
        binding.tvConflate.setVisibleOrGone(FormValidator.isSellEnabled())
        binding.ivPlaceOrderShip.isSelected  = true
        observeViewModel()
        bindListeners()
    }

    fun observeViewModel() {
        // The Int payload is ignored; any post re-requests the current keyword from a reset page.
        LiveEventBus.get<Int>("refreshSearchPopup").observe(this) {
            pageInfo.reset()
            requestSearch()
        }
        viewModel.searchIxriNoModel.observe(
            this,
            vmObserver<LocalMachine> {
                onSuccess { data ->
                    binding.rvGoodsData.show()
                    // PageInfo gets the page's products and two callbacks; its flag makes the
                    // first one replace the list or append to it, with null products appended as
                    // an empty list, and makes the second one clear it.
                    pageInfo.initData(
                        data?.products,
                        { if (it) adapter.submitList(data?.products) else adapter.addAll(data?.products ?: listOf()) },
                        { if (it) adapter.submitList(listOf()) }
                    )
                    // Bottom buttons follow whether the adapter holds any items after this update,
                    // so an empty result hides them.
                    val hasData = adapter.items?.isNotEmpty() == true
                    binding.bottomBtnLayout.setVisibleOrGone(hasData)
                    adapterHelper.addBeforeAdapter(listHelper)
                    adapterHelper.removeAdapter(listHelper)
                }
                onStart { LoadingManager.show(mContext) }
                // Ends both the refresh and load-more animations, since either one may have
                // started the request.
                onFinish {
                    LoadingManager.dismiss(mContext)
                    binding.refreshView.finishRefresh()
                    binding.refreshView.finishLoadMore()
                }
            }
        )

        // Flips the local protect flag at selectedPosition instead of refetching, which assumes
        // that index still points at the tapped row; the response boolean picks the toast text.
        viewModel.configProtectSucModel.observe(this) {
            val item = adapter.items[selectedPosition]
            item.protect = !item.protect
            adapter.notifyItemChanged(selectedPosition)
            showProtectToast(it)
        }
    }

    fun bindListeners() {
        // Close the popup when the keyboard goes away before any result list is shown
        KeyboardStateHelper(ActivityUtils.getTopActivity()).setOnKeyboardChangeListener { isShow, _ ->
            if (!isShow && binding.refreshView.visibility != View.VISIBLE) {
                dismiss()
            }
        }

        // Background taps dismiss only before results are shown; after that they do nothing.
        binding.rootContent.clickNoRepeat {
            if (binding.refreshView.visibility != View.VISIBLE) {
                dismiss()
            }
        }

        findViewById<View>(R.id.cabinet_iv_back).clickNoRepeat{
            dismiss()
        }
        // Status bar height plus 10dp keeps the search bar clear of the status bar.
        findViewById<View>(R.id.cabinetSearchLayout).setTopPadding(
            ImmersionBar.getStatusBarHeight(ActivityUtils.getTopActivity())
                    + 10.dp
        )

        // Holds the clear icon: it empties the field, refocuses it with the keyboard up, then
        // hides itself.
        val cabinetEtSearch = findViewById<ImageView>(R.id.clearImg)
        cabinetEtSearch.clickNoRepeat {
            binding.cabinetEtSearch.text?.clear()
            KeyboardUtils.focusAndShowKeyboard(binding.cabinetEtSearch)
            cabinetEtSearch.hide()
        }

        binding.refreshView.apply {
            // Pull-to-refresh resets paging, while load-more leaves the page to whatever PageInfo
            // currently holds.
            setOnRefreshListener {
                pageInfo.reset()
                requestSearch()
            }
            setOnLoadMoreListener { requestSearch() }
        }
        binding.cabinetEtSearch.addTextChangedListener(IxriNoSearchTextWatcher(cabinetEtSearch))
        binding.tvSearch.clickNoRepeat {
            pageInfo.reset()
            startSearch()
        }
        binding.ivDontWant.clickNoRepeat {
            // Level gate. With "sell_switch" on, a required level of 5 and a user at level 3, the
            // notice shows and the handler stops. At level 5 or above, the discount-refund dialog
            // opens and its callback reloads from a reset page.
            if (SettingsStore.getBoolean("sell_switch") &&
                UserSession.userLevel < SettingsStore.getInt("sell_switch_level")
            ) {
                NoticePopup(
                    mContext,
                    content = "等级提升至 ${SettingsStore.getInt("sell_switch_level")} 级解锁折价退币功能", confirmText = "确定"
                ).showNotice()
                return@clickNoRepeat
            }
            FormValidator.showDiscountRefundDialog {
                pageInfo.reset()
                requestSearch()
            }
        }
        binding.ivPlaceOrderShip.clickNoRepeat {
            TheRouter.build("oqcgs://activity/placeorder")
                .withSerializable("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER)
                .withString("EGG_CABINET_BEAN", searchKeyword)
                .navigation()
        }
        // On ACTION_UP, Enter and search are consumed without acting, so one key press starts a
        // single search on the down event; other keys return false so typing is unaffected.
        binding.cabinetEtSearch.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER || KeyEvent.KEYCODE_SEARCH == event.keyCode) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return@OnKeyListener true
                }
                pageInfo.reset()
                startSearch()
                return@OnKeyListener true
            }
            false
        })

        // Debounced to 500 ms; asks for the opposite of the product's current protect flag,
        // falling back to id 0 and false when the item is null.
        adapter.addOnDebouncedChildClick(R.id.iv_lock, 500) { helper, view, position ->
            selectedPosition = position
            val product: Product? = helper.getItem(position)
            viewModel.configProtect(product?.id?:0L, product?.protect?.not()?:false)
        }
        // Requests the detail for the tapped product's id (0 if null); the getMeCabinetDetailMode
        // observer below opens the popup.
        adapter.setOnItemClickListener { helper, _, position ->
            selectedPosition = position
            val model: Product? = helper.getItem(position)
            viewModel.getMeCabinetDetail(model?.id?:0L)
        }
        // The detail popup is destroyed on dismiss and then refocuses the search field with the
        // keyboard. Its callbacks only route elsewhere: both conflate callbacks open the conflate
        // list, place-order carries the goods name, and dont-want opens its screen.
        viewModel.getMeCabinetDetailMode.observe(this, vmObserver<BradeLiaProduct> {
            onSuccess {
                XPopup.Builder(ActivityUtils.getTopActivity()).isDestroyOnDismiss(true).dismissOnTouchOutside(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                        override fun onDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) {
                            KeyboardUtils.focusAndShowKeyboard(binding.cabinetEtSearch)
                        }

                    }).asCustom(CabinetPopup(ActivityUtils.getTopActivity(), it?.product,
                        object : CabinetTradeCallback {
                            override fun onConflateClick(productId: Long) {
                                TheRouter.build("oqcgs://activity/conflate_list").navigation()
                            }

                            override fun onPlaceOrderClick(goodsName: String) {
                                TheRouter.build("oqcgs://activity/placeorder")
                                    .withSerializable("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER)
                                    .withString("EGG_CABINET_BEAN", goodsName)
                                    .navigation()
                            }
                        },
                        object : CabinetResultCallback {
                            override fun onDismiss() {}

                            override fun onDontWantClick(productId: Long) {
                                TheRouter.build("oqcgs://activity/dontwant").withSerializable("TYPE_GO_BUY", CabinetType.TYPE_DONT_WANT_BUY).navigation()
                            }

                            override fun onConflateBack(
                                productId: Long,
                                pCode: String
                            ) {
                                TheRouter.build("oqcgs://activity/conflate_list").navigation()
                            }
                        })).show()
            }
        })

        binding.tvConflate.clickNoRepeat { }
    }

    /**
     * Picks one of two string resources depending on the protect flag.
     */
    fun showProtectToast(protect: Boolean) {

        val input =
            mContext.getString(if (protect) R.string.protect_msg else R.string.no_protect_msg)
        ToastManager.showToastText(input)
    }

    /**
     * An empty trimmed keyword only shows a toast, leaving the state, the layout and the stored
     * keyword's old paging untouched.
     */
    fun startSearch() {
        searchKeyword = binding.cabinetEtSearch.getText().toString().trim()
        if (searchKeyword.isEmpty()) {
            ToastManager.showToastText("请输入关键字")
            return
        }
        isSearching = true
        // Result mode shows refreshView before requestSearch hides the keyboard, so the keyboard
        // listener no longer dismisses the popup at that point.
        binding.apply {
            ivSearchBg.setImageResource(0)
            ivSearchBg.setBackgroundResource(0)
            rootContent.setBackgroundResource(R.mipmap.icon_home_bg)
            refreshView.show()
            bottomBtnLayout.show()
            requestSearch()
        }
    }

    /**
     * Every request hides the soft keyboard and sends the stored keyword with the current page.
     */
    fun requestSearch() {
        KeyboardUtils.hideSoftInput(binding.cabinetEtSearch)
        viewModel.searchIxriNo(searchKeyword, pageInfo.page)
    }

    /**
     * Shows the clear icon while the field has text and hides it once empty, including after the
     * clear button empties it.
     */
    inner class IxriNoSearchTextWatcher(private val clearImg: ImageView) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {
            if (TextUtils.isEmpty(p0)) clearImg.hide() else clearImg.show()
        }

    }
}
