/*
 * Shows the user's cabinet of products as a paged three-column grid, with sort and filter
 * controls, protect toggles, a detail popup, sell and ship entry points, and two floating icons.
 * Reloads start in loadData or refreshAll, which call IxrinoViewModel; createObserver handles the
 * LiveData results by filling the adapter, setting the title count and opening popups. Paging
 * state lives in pageInfo, and each fresh load resets it so that loadData requests pageInfo.page
 * with the merged sort and filter params. Item actions store clickedPosition or protectItemId
 * before sending a request, and the matching observer reads that value when the response arrives.
 * Events posted on LiveEventBus by other screens trigger refreshes here, and the first resume is
 * skipped because initView has already started a load.
 */
package com.pririnix.cgs.ui.ixrino.activity

import app.helper.ViewHelper
import app.ui.dp
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.entity.RedrawGachaFloatIcon
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.ExpireBean
import com.pririnix.cgs.entity.CabinetCount
import com.pririnix.cgs.entity.BradeLiaProduct
import com.chad.library.adapter4.loadState.LoadState
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import app.user.UserSession

import com.chad.library.adapter4.QuickAdapterHelper
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityIxriNoBinding
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.entity.enumtype.RefreshType
import com.pririnix.cgs.popup.CabinetPopup
import com.pririnix.cgs.popup.IxriNoSearchPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PosterPopup
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.pririnix.cgs.widget.FilterSortLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import ixrino.IxriNoAdapter


import com.lzf.easyfloat.EasyFloat

import com.pririnix.cgs.base.ext.VmRequestScope
import app.util.clickNoRepeat



import com.lxj.xpopup.interfaces.SimpleCallback

import com.lxj.xpopup.XPopup



import app.ui.ActivityUtils
import app.ui.KeyboardUtils
import app.ui.SettingsStore
import app.ui.hide
import app.ui.setBottomPadding
import app.ui.setVisibleOrGone
import app.ui.show

import app.util.FloatIconManager
import app.util.FormValidator
import app.util.ToastManager
import com.bumptech.glide.Glide

import app.helper.setSpanSizeForItems
import com.therouter.TheRouter

/**
 * The layout id comes from the constructor, defaults to activity_egg_cabinet, and is returned by
 * getLayoutId. The activity is also the FilterListener that initView hands to cabinetSortLayout,
 * so sort and filter changes come back through onParamsChanged and onSortItemSelected.
 */
@QAPMInstrumented
class IxriNoActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_egg_cabinet, ): BaseVmActivity<IxrinoViewModel, ActivityIxriNoBinding>(),
    FilterSortLayout.FilterListener {
    /**
     * Built in initView. Being lateinit, reading it earlier throws, and the list and count
     * observers touch it, so it has to exist before any response arrives.
     */
    private lateinit var helper: QuickAdapterHelper
    /**
     * Reset before every fresh load. Its isFirstPage check in the list observer decides whether a
     * response replaces the list or is appended to it.
     */
    private val pageInfo = PageInfo()
    /**
     * Holds the last count response, or 0 when that response has no count. The sell and ship
     * buttons stop with a toast while it is 0.
     */
    private var cabinetCount = 0
    private val adapter = IxriNoAdapter()
    /**
     * Replaced only when a selected Sort carries params. It is merged with filterParams in
     * loadData.
     */
    private var sortParams:HashMap<String,String> = hashMapOf()
    /**
     * Replaced as a whole by onParamsChanged. Its entries are added after the sort entries, so on
     * a shared key the filter value wins.
     */
    private var filterParams:HashMap<String,String> = hashMapOf()
    /**
     * This is shared by the sell-success and detail-popup handlers. Each of them reads
     * the item at this index when its response arrives.
     */
    private var clickedPosition = 0//当前点击item位置
    /**
     * Id of the item sent in the last protect request. The success observer searches for this id,
     * not for a position.
     */
    private var protectItemId: Long? = null
    /**
     * Holds the detail popup that is open, so a RefreshRedrawGacha event can dismiss it before
     * reloading.
     */
    private var popup: CabinetPopup? = null
    /**
     * Passed as the titleKey of the FilterConfig for cabinetSortLayout.
     */
    private val tag = "IxriNoFragment"
    /**
     * Lets onResume skip its refresh on the first resume, since initView already called
     * refreshAll.
     */
    private var isFirstLaunch = true

    /**
     * A filter change restarts paging from the first page with a progress indicator. The current
     * sortParams are kept.
     */
    override fun onParamsChanged(params: HashMap<String, String>) {
        this.filterParams = params
        pageInfo.reset()
        showProgress()
        loadData()
    }

    /**
     * A Sort with null params keeps the previous sort but still reloads from the first page.
     */
    override fun onSortItemSelected(mSort: Sort) {
        mSort.params?.let { sortParams = it }
        showProgress()
        pageInfo.reset()
        loadData()
    }
    /**
     * Registers every observer against this activity's lifecycle, then adds a layout listener that
     * lifts the floats above the soft keyboard.
     */
    override fun createObserver() {
        LiveEventBus
            .get<RefreshType>("OQS_CABINET_EVENT_AC")
            .observe(this){
                // Four change events rerun refreshAll, which reloads the list only after the count
                // request succeeds. A sell event fetches the shop list, whose observer updates the
                // clicked item. A redraw event closes the detail popup and reloads from the top.
                // Any other value is ignored.
                when(it){
                    RefreshType.RefreshCabinet,
                    RefreshType.BradeLiaModifySuccess,
                    RefreshType.BradeLiaSwapSuccess,
                    RefreshType.BradeLiaSwapModifySuccess
                    ->{
                        refreshAll()
                    }
                    RefreshType.BradeLiaSellSuccess->{
                        mModel().getBradeLiaShopList()
                    }
                    RefreshType.RefreshRedrawGacha->{
                        popup?.dismiss()
                        reloadWithProgress()
                    }
                    else ->{

                    }
                }
            }

        // For a non-empty page, the update happens in the first lambda passed to
        // pageInfo.isLastNext; the second lambda does nothing. The first page replaces the list
        // and lets the trailing adapter turn off load-more when the page does not fill the screen.
        // Later pages are appended.
        mModel().getIxriNoDataModel.observe(this,vmObserver(VmRequestScope<LocalMachine>().apply {
            onSuccess{
                if (it != null && !it.products.isNullOrEmpty()) {
                    pageInfo.isLastNext(it.products, {
                        // NotLoading(false) tells the trailing adapter that the end has not been
                        // reached, so scrolling can request another page.
                        helper.trailingLoadState = LoadState.NotLoading(false)
                        if (!pageInfo.isFirstPage()) {
                            adapter.addAll(it.products ?: ArrayList())
                        } else {
                            adapter.submitList(it.products ?: ArrayList())
                            helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                        }
                    }, {})
                } else {
                    // An empty first page clears the list, so the state view from showEmptyState
                    // appears. An empty later page appends three default Products and marks the
                    // end of pagination. The lock and item click handlers ignore any item whose
                    // image and title are both null.
                    if (pageInfo.isFirstPage()) {
                        adapter.submitList(ArrayList())
                    }
                    if (!pageInfo.isFirstPage()){
                        adapter.addAll(listOf(Product(), Product(), Product()))
                        helper.trailingLoadState = LoadState.NotLoading(true)
                        helper.adapter.notifyDataSetChanged()
                    }
                }
            }
            // Runs after success or failure, so the progress indicator and pull-to-refresh always
            // stop.
            onFinally {
                dismissProgress()
                mBinding().refreshView.finishRefresh()
                dismissProgress()
            }
        }))

        // count arrives as a string. "0" or "0.0" hides the tip. Any other value is parsed through
        // Double to Int for the message, so "2.5" shows 2.
        mModel().getExpireModel.observe(this,vmObserver(VmRequestScope<ExpireBean>().apply {
            onSuccess {
                if (it?.count == "0.0" || it?.count == "0") {
                    mBinding().tvCabinetPastDueTip.visibility = View.GONE
                } else {
                    mBinding().tvCabinetPastDueTip.visibility = View.VISIBLE
                    mBinding().tvCabinetPastDueTip.text = resources.getString(R.string.there_are_n_product_are_going_past_due_please_order,it?.count?.toDouble()?.toInt())
                }
            }
            onFinally {
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
            }
        }))
        // Only the success branch calls loadData, so a failed count request also leaves the list
        // unreloaded. A count of 7 produces the base title followed by " (7)".
        mModel().getCabinetCountModel.observe(this,vmObserver(VmRequestScope<CabinetCount>().apply {
            onStart{
                showProgress()
            }
            onSuccess {
                if (it?.count == 0) {
                    mBinding().tvTitleLeft.text = "谷仓"
                    cabinetCount = 0
                }else{
                    mBinding().tvTitleLeft.text = "谷仓" + " (" + it?.count + ")"
                    cabinetCount = it?.count ?: 0
                }
                // Sets how many items before the end the trailing adapter starts its next load.
                helper.trailingLoadStateAdapter?.preloadSize = 15
                showProgress()
                loadData()
            }
            onFinally {
                dismissProgress()
            }
        }))
        mModel().configProtectSucModel.observe(this){
          // This toggles the local flag instead of refetching. It looks up the item by the id
          // whose request was sent.
          val index = adapter.items.indexOfFirst { item -> item.id == protectItemId }
          if (index >= 0) {
            adapter.items[index].protect = !adapter.items[index].protect
            adapter.notifyItemChanged(index)
          }
            // The Boolean from the model selects the protect or unprotect message.
            showProtectToast(it)
        }
        // On failure the item is left unchanged. The Boolean only chooses the lock-fail or
        // unlock-fail message.
        mModel().configProtectFialModel.observe(this){
              showLockToast(it)
        }

        mModel().getBradeLiaShopListModel.observe(this,vmObserver(VmRequestScope<MyBradeLiaToys>().apply {
            onSuccess {
                // A sale marks the clicked item as state 5 and turns off every action flag. Its id
                // is posted on "bradeliaSucc" for other listeners.
                val product =adapter.items[clickedPosition]
                product.state = 5
                product.protect = false
                 product.swappable = false
                product.re_pick = false
                product.consignable = false
                LiveEventBus.get<Long>("bradeliaSucc").post(product.id)
                adapter.notifyItemChanged(clickedPosition)
                // The shop-list response is shown as a sell-success poster. It is attached to
                // whatever activity is on top.
                XPopup.Builder(this@IxriNoActivity).dismissOnTouchOutside(true).navigationBarColor(resources.getColor(R.color.color333333)).hasShadowBg(false).asCustom(PosterPopup(ActivityUtils.getTopActivity(), it, PosterPopup.PosterShowType.TYPE_SELL_SUCCESS)).show()
            }
        }))

        mModel().getMeCabinetDetailMode.observe(this,vmObserver(VmRequestScope<BradeLiaProduct>().apply {
            onSuccess{
                // The popup callbacks edit the item at clickedPosition. Cancelling puts it back to
                // state 0 with its actions re-enabled, and posts its id on "bradeliaCancel".
                popup=     XPopup.Builder(this@IxriNoActivity)
                    .dismissOnTouchOutside(true)
                    .hasStatusBar(true)
                    .navigationBarColor(resources.getColor(R.color.color333333)).asCustom(
                        CabinetPopup(this@IxriNoActivity,it?.product, { _ ->
                            adapter.items[clickedPosition].state = 0
                            adapter.items[clickedPosition].protect = false
                            adapter.items[clickedPosition].swappable = true
                            adapter.items[clickedPosition].re_pick = true
                            adapter.items[clickedPosition].consignable = true
                            LiveEventBus.get<Long>("bradeliaCancel").post(adapter.items[clickedPosition].id)
                            adapter.notifyItemChanged(clickedPosition)
                        }, { protect, stock_id ->
                            adapter.items[clickedPosition].protect = protect
                            // The second callback copies the protect flag reported by the popup
                            // onto the clicked item and redraws that cell.
                            adapter.notifyItemChanged(clickedPosition)
                        }, {
                            // The third callback reloads from the first page and scrolls back to
                            // the top.
                            reloadWithProgress()
                        })
                    ).show() as CabinetPopup?
            }
            // Closes the progress indicator that the item click opened before requesting the
            // detail.
            onFinally {
                dismissProgress()
            }
        }))


        // A response without a float image passes an empty string, and showRedrawGachaFloat then
        // hides the float.
        mModel().redrawGachaFloatMode.observe(this,vmObserver(VmRequestScope<RedrawGachaFloatIcon>().apply {
            onSuccess {
                showRedrawGachaFloat(it?.config?.float_icon?.image?:"")
            }
        }))

        // A null config or a config without an image shows no welfare float.
        mModel().getWelfareConfigMode.observe(this,vmObserver(VmRequestScope<FloatIcon>().apply {
            onSuccess {
                showWelfareFloat(it)
            }
        }))
        val rootView: View = window.decorView
        // The keyboard height is the window height minus the bottom of the visible frame. For
        // example, with a height of 2400 and a bottom of 1500, 900 exceeds 360, so both floats
        // move to offset 1162. The 262 here is added as raw pixels, while the floats were created
        // at (-262).dp.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom

            // The keyboard counts as visible once it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                val offset = keypadHeight + 262.toFloat()

                // Keyboard is visible, move the float windows above it
                EasyFloat.updateFloat("redrawGachaProp3", 0, offset.toInt())

                // The welfare float gets the window width as x and the redraw float gets 0,
                // matching their end and start gravities.
                EasyFloat.updateFloat("welfare1", rootView.width, offset.toInt())
            }
        }
    }

    /**
     * Creates the "welfare1" float at the bottom end, (-262).dp above the bottom edge. A tap hides
     * the keyboard opened from the search field and opens the configured uri, or an empty string
     * when it is null.
     */
    private fun showWelfareFloat(welfareModel: FloatIcon?) {
        welfareModel ?:return
        if (welfareModel.image == null) return
        FloatIconManager.createFloat("welfare1",welfareModel.image,  Gravity.END or Gravity.BOTTOM, 0, (-262).dp,{
            KeyboardUtils.hideSoftInput(mBinding().cabinetEtSearch)
            AppGlobals.openUri(welfareModel.uri ?: "")
        })
    }

    /**
     * Creates the float only when no view is registered under its tag. Later calls with an image
     * show the existing float, and an empty image hides it.
     */
    @SuppressLint("CheckResult")
    private fun showRedrawGachaFloat(redrawGachaIcon: String) {
        if (redrawGachaIcon.isNotEmpty()) {
            // If redraw gacha image URL is provided and the float icon does not exist yet
            if (EasyFloat.getFloatView("redrawGachaProp3") == null) {
                EasyFloat.with(ActivityUtils.getTopActivity())
                    .setLayout(R.layout.float_icon) {
                        val iv = it.findViewById<ImageView>(R.id.ivFloat)
                        iv.clickNoRepeat {
                            KeyboardUtils.hideSoftInput(mBinding().cabinetEtSearch)

                            // Login is checked at tap time, so the same float routes to the
                            // redraw-card page or the login guide depending on the current
                            // session.
                            TheRouter.build(if(UserSession.isLoggedIn())"oqcgs://activity/mine/redraw_card" else "oqcgs://activity/login_guide").navigation()
                        }
                        Glide.with(this).load(redrawGachaIcon).into(iv)
                    }
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setDragEnable(true)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setGravity(Gravity.START or Gravity.BOTTOM, 0,(-260).dp)
                    .setTag("redrawGachaProp3")
                    .show()
            } else {
                // If the float icon already exists, show it
                if (redrawGachaIcon.isNotEmpty()) {
                    EasyFloat.show("redrawGachaProp3")
                } else {
                    // Remove the float icon if the image URL is empty
                    EasyFloat.hide("redrawGachaProp3")
                }
            }
        } else {
            // Remove the float icon if the image URL is empty
            EasyFloat.hide("redrawGachaProp3")
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(false)
    }

    /**
     * The sort layout, refresh view and adapter helper are all set up before refreshAll, because
     * the observers triggered by that load use helper.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
      mBinding().clPopupView.hide()
      mBinding().ivBack.show()
      mBinding().refreshView.setBottomPadding(0.dp)
      mBinding().bottomBtnLayout.setBottomPadding(20.dp)
      mBinding().cabinetSortLayout.setFilter(
            SortFilterType.TYPE_CABINET,
            FilterConfig(titleKey = tag),
            this@IxriNoActivity
        )
        // Loading more is handled by the trailing load-state adapter, not by the refresh layout
        // footer.
        mBinding().refreshView.setEnableLoadMore(false)
        mBinding().refreshView.setFooterInsetStartPx(0.dp)
        // The sell button is shown only when the stored "is_show_cabinet_sell" setting is true,
        // and it defaults to hidden.
        mBinding().ivDontWant.setVisibleOrGone(SettingsStore.getBoolean("is_show_cabinet_sell",false))
        mBinding().ivPlaceOrderShip.isSelected = true
        mBinding().ivBack.clickNoRepeat { ActivityUtils.finish(ActivityUtils.getTopActivity()) }
        // isAllowLoading blocks a page load while pull-to-refresh is running. onLoad requests
        // whatever page pageInfo currently holds.
        helper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                return !mBinding().refreshView.isRefreshing()
            }
            override fun onLoad() {
                loadData()
            }
            override fun onFailRetry() {
            }
        }).build()
        mBinding().rvGoodsData.apply {
            this  .setHasFixedSize(true)
            this  .setItemViewCacheSize(20)
            this  .layoutManager = GridLayoutManager(this@IxriNoActivity,3)
            this  .adapter = helper.adapter
            (layoutManager as GridLayoutManager).setSpanSizeForItems(this@IxriNoActivity.adapter)
        }
        // With the state view enabled, an empty list shows the view set by showEmptyState.
        adapter.isStateViewEnable = true
        showEmptyState()
        refreshAll()
        // Storing false for "conflate_newfun" keeps newFun hidden on later resumes, since onResume
        // reads that key with a default of true.
        mBinding().tvConflate.setOnClickListener {
            SettingsStore.putValue("conflate_newfun",false)
            mBinding().newFun.hide()
            TheRouter.build("oqcgs://activity/conflate_list").navigation()
        }
    }

    /**
     * pageInfo is reset between the two requests, so the list load started by the count observer
     * begins at the first page.
     */
    private fun refreshAll() {
        mModel().getExpire()
        pageInfo.reset()
        mModel().getCabinetCount()
    }

    /**
     * Reloads only the list from its first page. The count and expiry tip are not refreshed.
     */
    private fun reloadWithProgress() {
        showProgress()
        mBinding().rvGoodsData.smoothScrollToPosition(0)
        pageInfo.reset()
        loadData()
    }

    private fun showProtectToast(it: Boolean) {
        ToastManager.showToastText(getString(if(it) R.string.protect_msg else R.string.no_protect_msg))
    }

    private fun showLockToast(protected: Boolean) {
        ToastManager.showToastText(getString(if(protected)  R.string.lock_fail else R.string.unlock_fail))

    }

    private fun showEmptyState() {
        adapter.stateView = ViewHelper.createEmptyView(this,
            R.mipmap.oqs_icon_empty_view_no_shadow,
            "这里什么都没有啊T T",
        )
    }

    /**
     * For sort {a=1} and filter {a=2, b=3}, the request gets {a=2, b=3}. Each call also asks again
     * for the welfare and redraw float configs.
     */
    private fun loadData() {
        val params = HashMap<String, String>()
        params.putAll(sortParams)
        params.putAll(filterParams)
        mModel().getIxriNoData(pageInfo.page,params)
        mModel().getWelfareConfig()
        mModel().redrawGachaFloat()
    }

    /**
     * The search popup is destroyed when dismissed, and its dismissal reruns refreshAll.
     */
    override fun onClick() {
        super.onClick()
        //搜索扭蛋柜谷仓
        mBinding().imgSearchEgg.clickNoRepeat {
            XPopup.Builder(this).navigationBarColor(resources.getColor(R.color.color333333))
                .dismissOnTouchOutside(true)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        refreshAll()
                    }
                })
                .asCustom(
                    IxriNoSearchPopup(
                        ActivityUtils.getTopActivity()
                    )).show()
        }
        mBinding().refreshView.setOnRefreshListener {
            refreshAll()
        }
        // Taps on the lock icon are debounced to 500 ms. The request sends the inverse of the
        // current protect flag, so true sends false. A missing id becomes 0L, and a missing flag
        // sends false.
        adapter.addOnDebouncedChildClick(R.id.iv_lock, 500) { _, _, position ->

            if (adapter.getItem(position)?.image == null && adapter.getItem(
                    position
                )?.title == null
            ) return@addOnDebouncedChildClick
            clickedPosition = position
            protectItemId = adapter.getItem(position)?.id
            mModel().configProtect(adapter.getItem(position)?.id?:0L,adapter.getItem(position)?.protect?.not()?:false)
        }
        //点击跳转谷仓详情
        adapter.setOnItemClickListener { _, _, it ->
            val model = adapter.getItem(it)

                // A null model fails both checks and returns here, so model is not null by the
                // time it is dereferenced below.
                if (model?.image == null && model?.title == null) return@setOnItemClickListener
            clickedPosition = it
            showProgress()
            mModel().getMeCabinetDetail(model!!.id)
        }
        //点击跳转到折价退币
        mBinding().ivDontWant.clickNoRepeat {
            // When "sell_switch" is on and the user level is below "sell_switch_level", a notice
            // shows the required level and nothing else happens. Otherwise the count is checked,
            // and navigation follows only after the discount-refund dialog confirms.
            if (SettingsStore.getBoolean("sell_switch") && UserSession.userLevel < SettingsStore.getInt(
                    "sell_switch_level"
                )) {
                NoticePopup(this,
                    content = "等级提升至 ${SettingsStore.getInt("sell_switch_level")} 级解锁折价退币功能", confirmText = null)

                    .showNotice()
                return@clickNoRepeat
            }
            if (cabinetCount == 0) {
                ToastManager.showToastText("没有可操作的商品")
                return@clickNoRepeat
            }
            FormValidator.showDiscountRefundDialog {
                TheRouter.build("oqcgs://activity/dontwant")
                        .withSerializable(
                            "TYPE_GO_BUY",
                            CabinetType.TYPE_DONT_WANT_BUY
                        ).navigation()
            }
        }
        //点击跳转到发货
        mBinding().ivPlaceOrderShip.clickNoRepeat {
            // Shares the empty-cabinet guard with the sell button, then routes with
            // TYPE_PLACE_ORDER.
            if (cabinetCount == 0) {
                ToastManager.showToastText("没有可操作的商品")
                return@clickNoRepeat
            }
            TheRouter.build("oqcgs://activity/placeorder")
                    .withSerializable(
                        "TYPE_GO_BUY",
                        CabinetType.TYPE_PLACE_ORDER
                    ).navigation()
        }
        mBinding().ivMineToysStore.clickNoRepeat {
            TheRouter.build("oqcgs://activity/toysstore").navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The floats are dismissed by tag through FloatWindowManager, so they do not remain after the
        // page is gone.
        EasyFloat.dismiss("welfare1")
        EasyFloat.dismiss("redrawGachaProp3")
    }
    /**
     * Every resume after the first reruns refreshAll, so the counts and list reload on return from
     * other screens. The QAPM begin and end calls bracket the whole resume work.
     */
    override fun onResume() {
        //增加QAPM上报耗时监控
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        if (isFirstLaunch){
            isFirstLaunch = false
        }else{
            refreshAll()
        }
        mBinding().newFun.setVisibleOrGone(SettingsStore.getBoolean("conflate_newfun",true))
        QAPMAppInstrumentation.activityResumeEndIns()
    }
    /**
     * The QAPM monitor is told about the start before super and is closed after it, so the base
     * class work falls inside the measured span.
     */
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(IxriNoActivity::class.java.name)
        super.onStart()
        //在activity onStart结尾调用
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(IxriNoActivity::class.java.name)
        super.onStop()
    }

    /**
     * Tracing starts before super.onCreate, so the base class setup is included in the measured
     * create time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //增加QAPM上报耗时监控
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        //在activity onCreate结尾调用
        QAPMAppInstrumentation.activityCreateEndIns()
    }
    override fun onRestart() {
        //增加QAPM上报耗时监控
        QAPMAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //增加QAPM上报耗时监控
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

}
