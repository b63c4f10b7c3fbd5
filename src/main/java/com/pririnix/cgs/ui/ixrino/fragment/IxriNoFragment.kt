/*
 * Shows the user's cabinet as a paged three-column product grid with sorting, filtering, lock
 * toggling, a detail popup and a sell-success poster. A full reload goes through refreshAll: it
 * resets paging and fetches the expiry count and the item count, and the item count's success then
 * calls requestPage. requestPage merges the sort and filter parameters and loads one page, which
 * mPageInfo.initData either puts in place of the adapter list or adds to its end. Event-bus
 * messages and popup callbacks lead back into refreshAll or markSelectedAsSold. Those handlers
 * share selectedPosition and selectedId. Three flags let the page-finish handler and a pre-draw
 * listener agree on when to close the loading dialog.
 */
package com.pririnix.cgs.ui.ixrino.fragment

import android.graphics.Rect
import app.helper.ViewHelper
import app.ui.dp
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.ExpireBean
import com.pririnix.cgs.entity.CabinetCount
import com.pririnix.cgs.entity.BradeLiaProduct
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.pririnix.cgs.base.ext.VmRequestScope
import app.util.clickNoRepeat
import app.helper.setSpanSizeForItems
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import app.ui.ActivityUtils
import app.ui.SettingsStore
import app.ui.setBottomPadding
import app.ui.setVisibleOrGone
import app.ui.setVisibleOrInvisible
import app.ui.show
import app.user.UserSession
import app.util.FormValidator
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.observeVm
import com.pririnix.cgs.databinding.FragmentIxriNoBinding
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.popup.CabinetPopup
import com.pririnix.cgs.popup.IxriNoSearchPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PosterPopup
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.pririnix.cgs.widget.FilterSortLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import ixrino.IxriNoAdapter
import com.therouter.TheRouter

/**
 * frType only changes the paddings, the back button and the footer inset in initView, and any type
 * other than Main or AC changes none of them. layoutId is returned as is by getLayoutId.
 */
class IxriNoFragment(
    private val frType: IxriNoType = IxriNoType.Main,
    private val layoutId: Int = R.layout.fragment_egg_cabinet
) : BaseVmFragment<IxrinoViewModel, FragmentIxriNoBinding>(),
    FilterSortLayout.FilterListener {

    /**
     * Tracks the current page. It is reset before every fresh request, and its isFirstPage decides
     * whether a response replaces the list or is appended to it.
     */
    val mPageInfo = PageInfo()
    val ixriNoAdapter = IxriNoAdapter()
    val logTag = "IxriNoFragment"
    /**
     * Set from the cabinet count response. While it is 0 the discount-refund and place-order
     * buttons only show a toast.
     */
    var itemCount = 0
    /**
     * Index into ixriNoAdapter.items. Clicks and events write it, and the protect handlers read it
     * later without checking it again, so it must be set before configProtect or the detail
     * request is sent.
     */
    var selectedPosition = 0
    
    // 预绘制优化相关变量
    private var isDataLoaded = false
    /**
     * Loading-dialog handshake. onFinish sets this flag and closes the dialog only if the list has
     * already been drawn (isDataLoaded) or has been drawn once before (isListReady). Otherwise the
     * pre-draw listener closes it on the first frame that has items. After that, isListReady stays
     * true and later pages close the dialog straight from onFinish.
     */
    private var isLoadingInProgress = false
    private var isListReady = false
    /**
     * Assigned in initView. It must exist before it removes itself inside its own callback.
     */
    lateinit var preDrawListener: ViewTreeObserver.OnPreDrawListener

    override fun createObserver() {
        // The payload is a product id. For each matching item the position and id are recorded,
        // and markSelectedAsSold then looks the item up again by selectedId.
        LiveEventBus.get<Long>("bradeliaSucc").observe(this) {
            ixriNoAdapter.items.forEachIndexed { index, s ->
                if (s.id == it) {
                    selectedPosition = index
                    selectedId = it
                    markSelectedAsSold()
                }
            }
        }

        // A cancelled sale reloads the whole cabinet rather than patching the matching item.
        LiveEventBus.get<Long>("bradeliaCancel").observe(this) {
            ixriNoAdapter.items.forEachIndexed { index, s ->
                if (s.id == it) {
                    selectedPosition = index
                    refreshCabinet()
                }
            }
        }

        LiveEventBus.get<com.pririnix.cgs.entity.enumtype.RefreshType>("OQS_CABINET_EVENT").observe(this) {
            when (it) {
                // Sell and swap success only fetch the shop list. That response's success marks
                // the selected item as sold and shows the poster.
                com.pririnix.cgs.entity.enumtype.RefreshType.BradeLiaSellSuccess -> {
                    mModel().getBradeLiaShopList()
                }

                com.pririnix.cgs.entity.enumtype.RefreshType.BradeLiaSwapSuccess -> {
                    mModel().getBradeLiaShopList()
                }
                
                com.pririnix.cgs.entity.enumtype.RefreshType.BradeLiaSwapModifySuccess,
                com.pririnix.cgs.entity.enumtype.RefreshType.BradeLiaModifySuccess,
                com.pririnix.cgs.entity.enumtype.RefreshType.RefreshCabinet -> {
                refreshCabinet()
            }
                // A redraw also closes the detail popup if one is open, because that popup shows
                // the item as it was before the redraw.
                com.pririnix.cgs.entity.enumtype.RefreshType.RefreshRedrawGacha -> {
                    cabinetPopup?.dismiss()
                    refreshCabinet()
                }

                else -> {}
            }
        }
        // 蛋柜货柜页货源,分页查询
        mModel().getIxriNoDataModel.observeVm(this, VmRequestScope<LocalMachine>().apply {
            // isDataLoaded is cleared first, so the pre-draw listener treats the new page as not
            // yet drawn.
            onSucc = { machine ->
                // 重置加载状态
                isDataLoaded = false
                
                mPageInfo.initData(machine?.products,
                    empty = {
                        if (!mPageInfo.isFirstPage) {
                            // An empty later page only stops load-more. An empty first page clears
                            // the list so that the empty state view appears.
                            mBinding().refreshView.finishLoadMoreWithNoMoreData()
                        } else {
                            ixriNoAdapter.submitList(arrayListOf<Product>())
                        }
                    },
                    addData = {
                        if (!mPageInfo.isFirstPage) {
                            // Later pages are appended, and the first page replaces whatever was
                            // shown before.
                            ixriNoAdapter.addAll(machine?.products ?: arrayListOf())
                        } else {
                            ixriNoAdapter.submitList(machine?.products)
                        }
                    }
                )
            }

            onFinish = {
                // 标记加载正在进行中
                isLoadingInProgress = true
                
                // 数据已加载或列表已就绪时关闭加载框
                if (isDataLoaded || isListReady) {
                    isLoadingInProgress = false
                    dismissProgress()
                }
                
                mBinding().refreshView.apply {
                    // Both indicators are finished whichever gesture started the request, because
                    // refresh and load-more both end up in requestPage.
                    finishRefresh()
                    finishLoadMore()
                }
            }
        })
        // 货柜是否有过期物资
        mModel().getExpireModel.observeVm(this, VmRequestScope<ExpireBean>().apply {
            onSucc = {
                if (it?.count == "0.0" || it?.count == "0") {
                    mBinding().tvCabinetPastDueTip.visibility = View.GONE
                } else {
                    mBinding().tvCabinetPastDueTip.visibility = View.VISIBLE
                    mBinding().tvCabinetPastDueTip.text =
                        resources.getString(R.string.there_are_n_product_are_going_past_due_please_order, it?.count?.toDouble()?.toInt())
                }
            }
            onFinish = {
                mBinding().refreshView.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }
        })

        // 用户物品拥有的件数
        mModel().getCabinetCountModel.observeVm(this, VmRequestScope<CabinetCount>().apply {
            onStart = {
                showProgress()
            }
            // Besides setting the title, success is what starts the list request. For example, a
            // count of 12 shows "谷仓 (12)", sets itemCount to 12 and then calls requestPage for the
            // page that refreshAll has just reset.
            onSucc = {
                if (it?.count == 0) {
                    mBinding().tvTitleLeft.text = "谷仓"
                    itemCount = 0
                } else {
                    mBinding().tvTitleLeft.text = "谷仓 (${it?.count})"
                    itemCount = it?.count ?: 0
                }
                requestPage()
            }
            onFinish = {

            }
        })

        //锁定物品成功
        mModel().configProtectSucModel.observe(this) { isProtect ->
            ixriNoAdapter.items[selectedPosition].protect = !ixriNoAdapter.items[selectedPosition].protect
            ixriNoAdapter.notifyItemChanged(selectedPosition)
            showProtectToast(isProtect)
        }

        //锁定物品失败
        mModel().configProtectFialModel.observe(this) { isProtect ->
            showLockToast(isProtect)
        }

        // The item is first marked sold in the local list, and then the poster is shown with the
        // returned shop data.
        mModel().getBradeLiaShopListModel.observeVm(this, VmRequestScope<MyBradeLiaToys>().apply {
            onSucc = {
                markSelectedAsSold()
                XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).isViewMode(true).enableDrag(false)
                    .hasNavigationBar(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(PosterPopup(ActivityUtils.getTopActivity(), it, PosterPopup.PosterShowType.TYPE_SELL_SUCCESS))
                    .show()
            }
        })

        //用户货柜物品详情
        mModel().getMeCabinetDetailMode.observeVm(this, VmRequestScope<BradeLiaProduct>().apply {
            onFinish = {
                dismissProgress()
            }
            // This popup has three callbacks. A cancelled sale reloads the cabinet. A lock change
            // shows a toast and writes the new flag at selectedPosition. The third callback runs
            // refreshAll. The popup is kept in cabinetPopup so that the redraw event can dismiss
            // it.
            onSucc = {
                XPopup.Builder(requireActivity())
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .enableDrag(false)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(CabinetPopup(requireActivity(), it?.product, {
                        //取消售卖
                        refreshCabinet()
                    }, { protected: Boolean, _: Int ->
                        //锁定，解锁
                        showProtectToast(protected)
                        ixriNoAdapter.items[selectedPosition].protect = protected
                        ixriNoAdapter.notifyItemChanged(selectedPosition)
                    }, {
                        refreshAll()
                    }).also {
                        cabinetPopup = it
                    }).show()
            }
        })

        // 注册键盘高度监听
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        // The listener is removed before it is added, so a repeated createObserver call does not
        // register it twice. This works because keyboardLayoutListener is the same instance each
        // time.
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Runs on every global layout of the decor view, which includes the soft keyboard opening or
     * closing.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardHeight()
    }

    override fun onDestroy() {
        // The activity may already be detached at this point, which is why safe calls are used
        // here where createObserver uses requireActivity.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroy()
    }

    private var selectedId: Long? = null

    private var cabinetPopup: CabinetPopup? = null
    
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        when (frType) {
            IxriNoType.Main -> {
                mBinding().bottomBtnLayout.setBottomPadding(75.dp)
            }

            IxriNoType.AC -> {
                mBinding().ivBack.show()
                mBinding().refreshView.setBottomPadding(0.dp)
                mBinding().bottomBtnLayout.setBottomPadding(20.dp)
            }

            else -> {}
        }
        // This fragment is the listener, so filter changes arrive in onParamsChanged and sort
        // changes in onSortItemSelected.
        mBinding().cabinetSortLayout.setFilter(SortFilterType.TYPE_CABINET, FilterConfig(titleKey = logTag), this)
        // 配置刷新控件
        mBinding().refreshView.apply {
            setEnableAutoLoadMore(true)
            //下拉刷新处理
            setOnRefreshListener {
                refreshAll()
            }
            //上拉加载处理
            setOnLoadMoreListener {
                requestPage()
            }
            when (frType) {
                IxriNoType.Main -> {
                    setFooterInsetStartPx(70.dp)
                }

                IxriNoType.AC -> {
                    setFooterInsetStartPx(0.dp)
                }

                else -> {}
            }
        }
        mBinding().ivBack.clickNoRepeat {
            ActivityUtils.finish(ActivityUtils.getTopActivity())
        }
        //设置商品列表
        mBinding().rvGoodsData.layoutManager = GridLayoutManager(requireActivity(), 3).apply {
            setSpanSizeForItems(ixriNoAdapter)
        }
        mBinding().rvGoodsData.adapter = ixriNoAdapter
        ixriNoAdapter.isStateViewEnable = true
        ixriNoAdapter.stateView = (
            ViewHelper.createEmptyView(requireActivity(), R.mipmap.oqs_icon_empty_view_no_shadow, "这里什么都没有啊T T")
        )
        
        // 预绘制优化初始化
        preDrawListener = ViewTreeObserver.OnPreDrawListener {
            if (!isDataLoaded && ixriNoAdapter.itemCount > 0) {
                isDataLoaded = true
                
                // 统一处理列表显示逻辑
                if (isLoadingInProgress) {
                    isLoadingInProgress = false
                    isListReady = true
                    dismissProgress()
                    mBinding().rvGoodsData.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
            true
        }
        
        // 添加预绘制监听器
        mBinding().rvGoodsData.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // The discount-refund button stays hidden unless the stored flag is true, and it defaults
        // to false.
        mBinding().ivDontWant.setVisibleOrGone(SettingsStore.getBoolean("is_show_cabinet_sell", false))
        mBinding().ivPlaceOrderShip.isSelected = true
        //融合
        mBinding().tvConflate.setOnClickListener {
            TheRouter.build("oqcgs://activity/conflate_list").navigation()
        }
        //我的货柜店铺
        mBinding().ivMineToysStore.setVisibleOrInvisible(FormValidator.isBradeLiaEnabled())
        //融合开关是否配置
        mBinding().tvConflate.setVisibleOrGone(FormValidator.isFusionEnabled())
    }

    override fun onClick() {
        super.onClick()
        //搜索
        mBinding().imgSearchEgg.clickNoRepeat {
            // "searchPop" is true while the search popup is open and is set back to false by the
            // dismiss callback.
            SettingsStore.putValue("searchPop", true)
            XPopup.Builder(requireActivity())
                .navigationBarColor(resources.getColor(R.color.color333333))
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        SettingsStore.putValue("searchPop", false)
                    }
                })
                .asCustom(IxriNoSearchPopup(ActivityUtils.getTopActivity()))
                .show()
        }

        //下拉刷新
        mBinding().refreshView.setOnRefreshListener {
            // This sets the same refresh handler again that initView already installed.
            refreshAll()
        }

        // Taps are debounced to 500 ms. Placeholder items, with neither an image nor a title, are
        // ignored. The request asks for protection when the item is currently unprotected, and
        // uses id 0 when the item is missing.
        ixriNoAdapter.addOnDebouncedChildClick(R.id.iv_lock, 500L) { adapter, _, position ->
            val bean = adapter.getItem(position)
            if (bean?.image == null && bean?.title == null) {
                return@addOnDebouncedChildClick
            }
            selectedPosition = position
            mModel().configProtect(
                adapter.getItem(position)?.id ?: 0,
                adapter.getItem(position)?.protect == false
            )
        }

        ixriNoAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position)
            // A null bean has both image and title null, so it returns here. That is why bean is
            // not null at the forced id read below.
            if (bean?.image == null && bean?.title == null) {
                return@setOnItemClickListener
            }
            selectedPosition = position
            selectedId = bean?.id
            showProgress()
            mModel().getMeCabinetDetail(bean?.id!!)
        }

        mBinding().ivDontWant.clickNoRepeat {
            // The level gate applies only when "sell_switch" is on. For example, with user level 3
            // and a required level of 5, a notice naming level 5 is shown and nothing else
            // happens.
            if (SettingsStore.getBoolean("sell_switch") && UserSession.userLevel < SettingsStore.getInt("sell_switch_level")) {
                NoticePopup(requireActivity(), content = "等级提升至 ${SettingsStore.getInt("sell_switch_level")} 级解锁折价退币功能", cancelText = null, confirmText = "确定")
                    .showNotice()
                return@clickNoRepeat
            }
            if (itemCount == 0) {
                ToastManager.showToastText("没有可操作的商品")
                return@clickNoRepeat
            } else {
                // Navigation to the refund page runs only from the dialog's confirm callback.
                FormValidator.showDiscountRefundDialog {
                        TheRouter.build("oqcgs://activity/dontwant")
                            .withSerializable("TYPE_GO_BUY", CabinetType.TYPE_DONT_WANT_BUY)
                            .navigation()
                    }
            }
        }
        mBinding().ivPlaceOrderShip.clickNoRepeat {
            if (itemCount == 0) {
                ToastManager.showToastText("没有可操作的商品")
                return@clickNoRepeat
            }
            TheRouter.build("oqcgs://activity/placeorder")
                .withSerializable("TYPE_GO_BUY", CabinetType.TYPE_PLACE_ORDER)
                .navigation()
        }

        mBinding().ivMineToysStore.clickNoRepeat {
            TheRouter.build("oqcgs://activity/toysstore").navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads everything and reapplies both feature flags, since they may have
        // changed while another screen was open.
        refreshAll()
        //我的货柜店铺
        mBinding().ivMineToysStore.setVisibleOrInvisible(FormValidator.isBradeLiaEnabled())
        //融合开关是否配置
        mBinding().tvConflate.setVisibleOrGone(FormValidator.isFusionEnabled())
    }

    /**
     * Order matters here. Paging is reset before getCabinetCount because the list request comes
     * from that count's success handler, and clearing no-more-data lets load-more work again after
     * a previous final page.
     */
    private fun refreshAll() {
        mBinding().refreshView.setNoMoreData(false)
        mModel().getExpire()
        mBinding().nsv.smoothScrollTo(0, 0)
        mBinding().rvGoodsData.smoothScrollToPosition(0)
        mPageInfo.reset()
        mModel().getCabinetCount()
    }

    /**
     * Does nothing when selectedId is null or not in the list. Otherwise it sets state 5, clears
     * the protect, swap, re-pick and consign flags, and redraws only that row.
     */
    fun markSelectedAsSold() {
        // 本地标记选中商品为已售出
        val index = ixriNoAdapter.items.indexOfFirst { it.id == selectedId }
        if (index >= 0) {
            // The selected item is looked up by id, so selectedPosition follows its index in the
            // current list.
            selectedPosition = index
            val p = ixriNoAdapter.items[selectedPosition]
            p.state = 5
            p.protect = false
            p.swappable = false
            p.re_pick = false
            p.consignable = false
            ixriNoAdapter.notifyItemChanged(selectedPosition)
        }
    }

    fun refreshCabinet() {
        refreshAll()
    }

    private fun showProtectToast(protect: Boolean) {
        ToastManager.showToastText(if (protect) getString(R.string.protect_msg) else getString(R.string.no_protect_msg))
    }

    private fun showLockToast(protect: Boolean) {
        ToastManager.showToastText(if (protect) getString(R.string.lock_fail) else getString(R.string.unlock_fail))
    }

    // 监听键盘弹出
    private fun checkKeyboardHeight() {
        val r = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = requireActivity().window.decorView.rootView.height
        // The gap between the root view's height and the bottom of the visible frame. For example,
        // a root of 2400 with a visible bottom of 1500 gives 900, which is above 360 (15%) and is
        // posted. A 120 gap from a navigation bar is not posted.
        val keypadHeight = screenHeight - r.bottom

        if (keypadHeight > screenHeight * 0.15) {
            LiveEventBus.get<Int>("keyHeight").post(keypadHeight)
        }
    }

    /**
     * The new filter map replaces the old one, and only the list is reloaded. The expiry tip and
     * the item count are not fetched again.
     */
    override fun onParamsChanged(params: HashMap<String, String>) {
        this.filterParams = params
        mPageInfo.reset()
        requestPage()
    }

    private var params = HashMap<String, String>()
    private var filterParams = HashMap<String, String>()

    /**
     * filterParams is added after the sort params, so a key present in both takes the filter's
     * value. For example, sort {order=asc} and filter {order=desc, type=1} send {order=desc,
     * type=1}.
     */
    private fun requestPage() {
        // 合并筛选参数与排序参数
        val merge = HashMap<String, String>()
        merge.putAll(params)
        merge.putAll(filterParams)
        // 展示加载动画
        showProgress()
        mModel().getIxriNoData(mPageInfo.page, merge)
    }

    // 实现FilterListener回调
    override fun onSortItemSelected(mSort: Sort) {
        // 更新排序参数（用于参与合并）
        mSort.params?.let { params = it }
        mPageInfo.reset()
        requestPage()
    }
}
