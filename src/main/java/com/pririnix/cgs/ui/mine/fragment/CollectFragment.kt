/*
 * Shows one list of the user's collected entries, chosen by collectType, in a swipe-refresh
 * recycler view, and lets the user open or remove each entry. initView attaches one of two
 * adapters, wires refresh and load-more to loadPage and starts the first load. createObserver
 * feeds each view-model list result into the matching adapter and advances the shared page
 * counter. Removal goes through a confirmation popup that stores deletePosition before calling the
 * view model, and the delete observers later remove the row at that stored position. Row and
 * button taps are routed by item type to detail screens through TheRouter.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ToastManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.CollectViewModel

import app.adapter2.CollectAdapter
import app.adapter2.OuQiClassifyAdapter
import com.therouter.TheRouter


/**
 * layoutId defaults to the shared recycler layout; collectType fixes which list is loaded, which
 * adapter is attached and which observer results are shown.
 */
class CollectFragment(
    private val layoutId: Int = R.layout.layout_recy_common,
    val collectType: CollectType,
) : BaseVmFragment<CollectViewModel, LayoutRecyCommonBinding>() {
    /**
     * Index of the next page to request. loadPage resets it to 0 on refresh, and each successful
     * list result increments it, so after the refresh result it is 1 and the next load-more asks
     * for page 1.
     */
    private var page = 0
    override fun getLayoutId(): Int = layoutId

    // position of the item whose collect entry is being removed
    private var deletePosition = 0

    /**
     * Attached only when collectType is COLLECT_YIFAN; its rows are OuQiClassifyBox items.
     */
    private val yiFanAdapter = OuQiClassifyAdapter()

    /**
     * Attached for every other collect type, holding mixed item types typed as Any.
     */
    private val collectAdapter = CollectAdapter(collectType)

    /**
     * Registered for both btnLeft and btnRight; btnLeft asks for confirmation and removes the
     * entry, and any other child view opens a detail screen.
     */
    private val yiFanItemListener = BaseQuickAdapter.OnItemChildClickListener<OuQiClassifyBox> { adapter, view, position ->
        val data = adapter.items[position]
        when (view.id) {
            R.id.btnLeft -> {
                NoticePopup(requireContext(), content = "确认取消收藏?", cancelText = "否", confirmText = "确认") {
                    // Stored only after the user confirms, so the delete observer removes the row
                    // the user confirmed.
                    deletePosition = position
                    mModel().deleteYifanCollect(data.id)
                }.showNotice()
            }

            else -> {
                (if (data.isEnd && data.next_box_id > 0) {
                    // An ended box with a positive next_box_id opens that next box with redirect
                    // set; for example next_box_id 57 passes alroFenId 57, while next_box_id 0
                    // falls through to the box's own id.
                    TheRouter.build("oqcgs://activity/mine/o_qi")
                        .withLong("alroFenId", data.next_box_id).withBoolean("redirect", true)
                } else {//直接进入一番详情页面
                    TheRouter.build("oqcgs://activity/mine/o_qi")
                        .withLong("alroFenId", data.id)
                }).navigation()
            }
        }
    }

    /**
     * Items may be BradeLiaMachineProduct or Machine. On removal, any other type is ignored
     * after the position is stored.
     */
    private val machineItemListener = BaseQuickAdapter.OnItemChildClickListener<Any> { adapter, view, position ->
        val data = adapter.items[position]
        when (view.id) {
            R.id.btnLeft -> {
                NoticePopup(requireContext(), content = "确认取消收藏?", cancelText = "否", confirmText = "确认") {
                    deletePosition = position
                    when (data) {
                        is BradeLiaMachineProduct -> {
                            // The removal request carries the same source and product fields that
                            // openDetail uses to open this product.
                            mModel().deleteBradeLiaCollect(
                                BradeLiaBuyRequest(
                                    sourceId = data.source_id,
                                    sourceType = data.source_type,
                                    productId = data.product_id
                                )
                            )
                        }

                        is Machine -> {
                            mModel().deleteMachineCollect(data.id)
                        }
                    }
                }.showNotice()
            }

            else -> {
                openDetail(data)
            }
        }
    }

    /**
     * The when yields a route builder and navigation() runs on it; the Machine unavailable branch
     * and the else branch return first, so nothing opens for them.
     */
    private fun openDetail(data: Any?) {
        when (data) {
            is Machine -> {
                // A closed Machine, or one whose end time has passed, only shows a toast whose
                // text depends on is_shop, and no screen opens.
                if (data.isClose || data.isEndTimeLessThanNow) {
                    ToastManager.showToastText(if (data.is_shop) "该直购已下架" else "该吃谷机已下架")
                    return
                }
                // is_shop chooses between the purchase screen and the other machine screen; both
                // receive the id as a string under IPid.
                TheRouter.build(if (data.is_shop) "oqcgs://activity/purchase/index" else "oqcgs://activity/cgj")
                    .withString("IPid", data.id.toString())
            }

            is BradeLiaMachineProduct -> {
                TheRouter.build("oqcgs://activity/bradeLia").withObject(
                    "bradeLiaData",
                    BradeLiaBuyRequest(
                        sourceId = data.source_id,
                        sourceType = data.source_type,
                        productId = data.product_id
                    )

                )
            }

            else -> {
                return
            }
        }.navigation()
    }

    /**
     * Used for taps on a whole yifan row; unlike the btnRight path it never follows next_box_id
     * and always opens the box's own id.
     */
    private fun openClassifyBox(data: OuQiClassifyBox) {
        // status 0 and 4: the box has been taken down
        if (data.status == 0 || data.status == 4) {
            NoticePopup(requireContext(), content = "该场次已下架", cancelText = null, confirmText = "确认").showNotice()
            return
        }
        TheRouter.build("oqcgs://activity/mine/o_qi")
            .withLong("alroFenId", data.id).navigation()
    }

    /**
     * Only requests data; page is advanced by the observers after a result arrives, not here. Any
     * collect type not listed falls through to the shop request.
     */
    private fun loadPage(isRefresh: Boolean) {
        if (isRefresh) page = 0
        when (collectType) {
            CollectType.COLLECT_MACHINE -> mModel().getMachineCollect(page)
            CollectType.COLLECT_JISHI -> mModel().getFleaCollect(page)
            CollectType.COLLECT_YIFAN -> mModel().getYifanCollect(page)
            else -> mModel().getShopCollect(page)
        }
    }

    /**
     * Every observer shows progress on start and dismisses it in onFinally; each list observer
     * passes page == 0 as the refresh flag before incrementing page.
     */
    override fun createObserver() {
        mModel().yifanCollectRes.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                yiFanAdapter.setDataWithRefreshLayout(
                    it?.boxes as ArrayList<OuQiClassifyBox>,
                    mBinding().swipeRefreshLayout,
                    page == 0
                )

                // Incremented after the data is set, so the page == 0 check above still refers to
                // the page just loaded.
                page++
            }//一番
        }
        mModel().fleaCollectRes.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                collectAdapter.setDataWithRefreshLayout(
                    it?.products as ArrayList<Any>,
                    mBinding().swipeRefreshLayout,
                    page == 0
                )

                page++
            }//二手集市
        }
        mModel().machineCollectRes.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                collectAdapter.setDataWithRefreshLayout(
                    it?.machines as ArrayList<Any>,
                    mBinding().swipeRefreshLayout,
                    page == 0
                )

                page++
            }//场次
        }
        mModel().shopCollectRes.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                collectAdapter.setDataWithRefreshLayout(
                    it?.machines as ArrayList<Any>,
                    mBinding().swipeRefreshLayout,
                    page == 0
                )

                page++
            }
        }
        mModel().yifanDeleteAction.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                // Relies on deletePosition having been set in the confirmation callback before the
                // delete request was made.
                yiFanAdapter.removeAt(deletePosition)
            }

        }
        mModel().fleaDeleteAction.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                collectAdapter.removeAt(deletePosition)
            }

        }

        // Removes from collectAdapter, the adapter shown for every non-yifan type, at the stored
        // position.
        mModel().machieDeleteAction.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                collectAdapter.removeAt(deletePosition)
            }

        }


    }

    /**
     * Sets up the list, then triggers the first load; the observers in createObserver handle the
     * results.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The same condition chooses the adapter here and the adapter that gets the default
            // empty view just below, so the two always match.
            recyclerView.adapter = if (collectType == CollectType.COLLECT_YIFAN) {
                yiFanAdapter
            } else {
                collectAdapter
            }
            (if (collectType == CollectType.COLLECT_YIFAN) {
                yiFanAdapter
            } else {
                collectAdapter
            }).setDefEmptyView()
            // Pull-to-refresh reloads from page 0; load-more requests the current page value.
            swipeRefreshLayout.setOnRefreshListener {
                loadPage(true)
            }
            swipeRefreshLayout.setOnLoadMoreListener {
                loadPage(false)
            }

            // Listeners go on both adapters whatever the collect type, though only one adapter is
            // attached to the list.
            yiFanAdapter.addOnItemChildClickListener(R.id.btnLeft, yiFanItemListener)
                .addOnItemChildClickListener(R.id.btnRight, yiFanItemListener)
                .setOnItemClickListener { adapter, view, position ->
                    openClassifyBox(adapter.items[position])
                }
            collectAdapter.addOnItemChildClickListener(R.id.btnLeft, machineItemListener)
                .addOnItemChildClickListener(R.id.btnRight, machineItemListener)
                .setOnItemClickListener { adapter, view, position ->
                    openDetail(adapter.items[position])
                }

            // Initial load uses refresh mode, so page starts from 0.
            loadPage(true)

        }

    }

}
