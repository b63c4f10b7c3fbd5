/*
 * Shows the user's own store listings in a three-column grid with pull-to-refresh and paged
 * loading, fed by MineViewModel. initView builds the adapter and grid and asks for the first page.
 * createObserver turns each bradeLiaShopMode result into list updates through PageInfo and shows
 * or hides the share and poster buttons. Tapping an item records selectedIndex and asks for its
 * cabinet detail; success opens a CabinetPopup. The popup's inUpListener and any "refreshStore"
 * event both reset paging and reload page one, and the lifecycle overrides wrap their super calls
 * with QAPM tracing.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.BradeLiaAdapter
import app.util.clickNoRepeat
import app.helper.ViewHelper
import app.ui.dp
import com.lxj.xpopup.XPopup
import app.ui.ActivityUtils
import app.ui.setVisibleOrGone
import app.util.WeChatShare
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaProductType
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.popup.CabinetPopup
import com.pririnix.cgs.popup.PosterPopup
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.pririnix.cgs.databinding.ActivityMyToysStoreBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.therouter.TheRouter

@QAPMInstrumented
class MyToysStoreActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_my_toys_store)
    : BaseVmActivity<MineViewModel, ActivityMyToysStoreBinding>() {
    /**
     * Created in initView; every use goes through ?., so calls made before then do nothing.
     */
    var adapter: BradeLiaAdapter? = null
    /**
     * Last successful shop result, read by the share and poster buttons; while it is null those
     * clicks do nothing.
     */
    var toys: MyBradeLiaToys? = null
    /**
     * Position of the most recently tapped item, read back later inside the CabinetPopup callback
     * to find the cabinet_id to post.
     */
    var selectedIndex: Int = 0
    /**
     * Paging state shared by refresh, load-more and both reload paths; each of those paths except
     * load-more calls reset() before requesting, so it asks for the first page.
     */
    private val pageInfo: PageInfo = PageInfo()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun createObserver() {
        mModel().bradeLiaShopMode.observe(this, vmObserver {
            onSuccess { result ->
                toys = result
                // PageInfo.initData takes this page's products plus two boolean callbacks; the
                // list is only changed inside those callbacks.
                pageInfo.initData(
                    result?.products, {
                        // When the flag is true the whole list is replaced with
                        // getBradeLiaToysList(); otherwise this page's products are appended. A
                        // null result falls back to an empty list.
                        if (it) {
                            adapter?.submitList(result?.getBradeLiaToysList() ?: arrayListOf())
                        } else {
                            adapter?.addAll(result?.products ?: arrayListOf())
                        }

                    }, {
                        // In this second callback, true also replaces the whole list, while false
                        // tells the refresh layout that load-more has no further data.
                        if (it) {
                            adapter?.submitList(result?.getBradeLiaToysList() ?: arrayListOf())
                        } else {
                            mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    })
                // Past the first page, three default items are appended after the loaded ones
                if (!pageInfo.isFirstPage) {
                    adapter?.addAll(arrayListOf(BradeLiaProduct(), BradeLiaProduct(), BradeLiaProduct()))
                    // Redraws the whole grid so the appended items appear.
                    adapter?.notifyDataSetChanged()
                }
                // isNullOrEmpty treats a missing adapter as empty, so both buttons are hidden
                // then. If three defaults were appended, the list is non-empty and the buttons
                // show.
                mBinding().oqsBtnPosterGeneration.setVisibleOrGone(!adapter?.items.isNullOrEmpty())
                mBinding().oqsBtnShareFriends.setVisibleOrGone(!adapter?.items.isNullOrEmpty())

            }
            // Clears the progress dialog and stops both the refresh and load-more indicators, so
            // neither one keeps running.
            onFinally {
                dismissProgress()
                mBinding().swipeRefreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }

            }
        })
        // A progress dialog covers the detail request until it finishes.
        mModel().getMeCabinetDetailMode.observe(this, vmObserver {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            // From this popup, the listener posts the selected item's cabinet_id on
            // "bradeliaCancel", then resets paging and reloads the first page so the removed
            // listing disappears.
            onSuccess {
                // The popup is attached to the current top activity, closes on an outside tap and
                // is destroyed on dismiss. The second lambda is a no-op.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(
                        CabinetPopup(
                            ActivityUtils.getTopActivity(),
                            it?.product,
                            inUpListener = { id ->
                                LiveEventBus.get<Long?>("bradeliaCancel")
                                    .post(adapter?.items?.get(selectedIndex)?.cabinet_id)
                                pageInfo.reset()
                                mModel().bradeLiaShop(pageInfo.page)
                            },
                            { _, _ -> },
                            isMine = true,
                        )
                    ).show()

            }
        })

        // Bound to this activity's lifecycle, so events are handled only while it is observed.
        LiveEventBus.get<Boolean>("refreshStore").observe(this) {
            pageInfo.reset()
            mModel().bradeLiaShop(pageInfo.page)
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        // The right action opens the sales-record screen with showTab set to 0.
        setToolbarTitle(
            title = "我的玩具店",
            rightTitle = "出售记录",
            onRightClick = {
                TheRouter.build("oqcgs://activity/mine/mine_consume_details").withInt("showTab", 0).navigation()
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapter = BradeLiaAdapter(arrayListOf())
        // Requested before the grid is set up; the result reaches the list only through the
        // bradeLiaShopMode observer.
        mModel().bradeLiaShop(pageInfo.page)
        // Load-more starts disabled here.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        val mLayoutManager = GridLayoutManager(this@MyToysStoreActivity, 3)
        // Product items take 1 of the 3 columns and any other view type takes the full row. For
        // example, three products fill one row, and a non-product item sits alone on its own row.
        mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter?.getItem(position)
                return if (item?.viewType == BradeLiaProductType.typeBradeLiaProduct) 1 else 3
            }
        })
        mBinding().recyData.apply {
            layoutManager = mLayoutManager
            adapter = this@MyToysStoreActivity.adapter
        }
        // With the state view enabled, the empty view set next is shown whenever the adapter has
        // no items.
        adapter?.isStateViewEnable = true
        addEmptyStateView()
        mBinding().swipeRefreshLayout.apply {
            setOnRefreshListener {
                pageInfo.reset()
                mModel().bradeLiaShop(pageInfo.page)
            }
            // No reset here, so the request uses whatever page PageInfo currently holds.
            setOnLoadMoreListener {
                mModel().bradeLiaShop(pageInfo.page)
            }
        }
    }

    private fun addEmptyStateView() {
        adapter?.stateView =
            ViewHelper.createEmptyView(
                this@MyToysStoreActivity,
                R.mipmap.oqs_icon_empty_view_no_shadow,
                "去谷仓点击“寄售”按钮，上架寄售商品",
                v = *arrayOf(
                    OqsCommonButtonRoundView(this@MyToysStoreActivity).apply {
                        // The button is 76×26 dp, with a 12 dp top margin that separates it from
                        // the hint text.
                        layoutParams = LinearLayout.LayoutParams(76.dp, 26.dp).apply {
                            setMargins(0, 12.dp, 0, 0)
                        }
                        setText("去谷仓")
                        commonBtnType = OqsCommonBtnType.TYPE_BROWN
                        clickNoRepeat {
                            TheRouter.build("oqcgs://activity/ixrino").navigation()
                        }
                    }
                )
            )
    }

    override fun onClick() {
        super.onClick()
        mBinding().oqsBtnShareFriends.clickNoRepeat {
            // Shares only when both the loaded result and its share_data are non-null.
            toys?.share_data?.let { WeChatShare.getInstance().share(it) }
        }
        mBinding().oqsBtnPosterGeneration.clickNoRepeat {
            // The poster popup receives the whole loaded result in create-poster mode.
            toys?.let {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .hasShadowBg(false)
                    .asCustom(
                        PosterPopup(
                            ActivityUtils.getTopActivity(),
                            it,
                            PosterPopup.PosterShowType.TYPE_CREATE_POSTER
                        )
                    ).show()
            }
        }
        // The position is saved before the detail request so the popup callback can look the item
        // up again.
        adapter?.setOnItemClickListener { adapter1, _, position ->
            selectedIndex = position
            mModel().getMeCabinetDetail(adapter1.items[position].cabinet_id)
        }
    }

    /**
     * Tracing starts before super.onCreate, and the end mark follows it, so the trace covers the
     * base class's creation work.
     */
    public override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(MyToysStoreActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press for QAPM and then defers to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MyToysStoreActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The restart, resume and start overrides each bracket their super call with QAPM begin and
     * end marks.
     */
    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MyToysStoreActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MyToysStoreActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MyToysStoreActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    /**
     * Reports the stop to QAPM before the base class handles it.
     */
    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MyToysStoreActivity::class.java.name)
        super.onStop()
    }
}
