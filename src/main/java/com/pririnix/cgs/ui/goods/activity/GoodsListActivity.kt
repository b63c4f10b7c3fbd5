/*
 * Shows a pull-to-refresh list of goods for the allocation id in IPid, and lets a logged-in user
 * add or remove a favorite on each row. Each resume or refresh calls allocationList. The first
 * machine in that result supplies the resources, and their ids are sent to feedExtra. That reply's
 * favorite flags and counts are merged into the same resource objects before the list goes to the
 * adapter. A like click stores the tapped item and its position in selectedResource, which the add
 * and delete favorite observers later update in place and redraw.
 */
package com.pririnix.cgs.ui.goods.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityGoodsListBinding
import com.pririnix.cgs.entity.Allocation
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.DescribeMachine
import com.pririnix.cgs.entity.GoodsResource
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import goods.GoodsListAdapter
import app.user.UserSession
import app.util.ToastManager
import com.therouter.TheRouter

class GoodsListActivity(
    private val layoutId: Int = R.layout.activity_goods_list
) : BaseVmActivity<GoodsViewModel, ActivityGoodsListBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Holds the list from the latest allocation reply; the feedExtra observer changes these
     * objects in place and submits them, so it must be set before that reply is handled.
     */
    private var resources: List<GoodsResource>? = null
    private val adapter = GoodsListAdapter()
    /**
     * Item of the most recent like click, overwritten on each click, with its adapter position set
     * at click time.
     */
    private var selectedResource:GoodsResource? = GoodsResource()
    /** Allocation id, filled from the IPid extra by GoodsListActivity__TheRouter__Autowired. */
    @JvmField
    var IPid: String = ""

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(
            title = "商品列表"
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paging is switched off, so pull-to-refresh is the only reload gesture.
        mBinding().refreshView.setEnableLoadMore(false)
        mBinding().rvGoodsListData.run {
            layoutManager = LinearLayoutManager(this@GoodsListActivity)
            adapter = this@GoodsListActivity.adapter
        }
        initRefresh()
    }

    fun initRefresh() {
        // A refresh reloads the same IPid; the allocation observer's onFinally ends the refresh
        // animation.
        mBinding().refreshView.setOnRefreshListener { initData() }
    }

    override fun onClick() {
        super.onClick()
        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.apply {
                // Type 1 opens the purchase page and type 2 opens the cgj page, both passing the
                // item id as the IPid string; other types do nothing.
                if (type == 1){
                    TheRouter.build("oqcgs://activity/purchase/index")
                            .withString("IPid", id.toString()).navigation()

                } else if (type == 2) {
                    TheRouter.build("oqcgs://activity/cgj")
                            .withString("IPid", id.toString()).navigation()
                }

            }
        }
        // A second tap within 500 ms is ignored, and users who are not logged in are sent to the
        // login guide instead.
        adapter.addOnDebouncedChildClick(R.id.likeLayout, time = 500L) { adapter, view, position ->
            if (UserSession.isLoggedIn()) {
                selectedResource = adapter.getItem(position)
                selectedResource?.position = position
                // An item with no id is sent as 0.
                val allocationId = selectedResource?.id ?: 0L
                with(mModel()) {
                    val isLiked = selectedResource?.is_favorite == true
                    if (isLiked) { // 已点赞 ---> 取消点赞
                        // 商品id
                        deleteFavorite(allocationId)
                    } else { // 未点赞 ---> 点赞
                        addFavorite(allocationId)
                    }
                }
            } else {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
            }
        }
    }

    override fun createObserver() {
        with(mModel().allocationListModel) {
           vmObserver(this@GoodsListActivity) {
               onNext { res ->
                   val machine: Allocation? = res?.machines?.firstOrNull()
                   if (machine != null) {
                       val resource: List<GoodsResource>? = machine.resource
                       resources = resource
                       val allocationId = ArrayList<Long>()
                       val sourceType = ArrayList<Int>()
                       resource?.forEach {
                           // Each resource adds one id and one source type, so the two lists stay
                           // the same length; three resources give three ids and three default
                           // types, with a null id sent as 0.
                           allocationId.add(it.id ?: 0)
                           sourceType.add(Machine.SOURCE_FAVORITE_TYPE_DEFAULT)
                       }
                       val classifyDescRequestBean = ClassifyDescRequestBean()
                       classifyDescRequestBean.ids = allocationId
                       classifyDescRequestBean.source_type = sourceType
                       mModel().feedExtra(classifyDescRequestBean)
                   }
               }
               onFinally {
                   dismissProgress()
                   mBinding().refreshView.finishRefresh()
               }
           }
        }

        with(mModel().feedExtraModel) {
            vmObserver(this@GoodsListActivity) {
                onNext {
                    // Every reply machine whose id matches copies its flags onto the resource, so
                    // the last match wins; unmatched resources keep their old values.
                    resources?.forEach { resource ->
                        it?.machines?.let { machines ->
                            val currentModelMachines = ArrayList<DescribeMachine>()
                            machines.forEach { machine ->
                                if (resource.id == machine.id) {
                                    currentModelMachines.add(machine)
                                }
                            }
                            currentModelMachines.forEach { currentModelMachine ->
                                resource.is_favorite = currentModelMachine.is_favorite
                                resource.favorite = currentModelMachine.favorite
                            }
                        }
                    }
                    // Before any allocation has loaded, an empty list is submitted.
                    adapter.submitList(resources ?: ArrayList())
                }
                onFinally {
                    dismissProgress()
                }
            }
        }

        with(mModel().addFavoriteModel) {
            vmObserver(this@GoodsListActivity) {
                onError {
                    ToastManager.showToastText(it.message ?: "")
                }
                onNext {
                    ToastManager.showToastText("收藏成功")
                    selectedResource?.is_favorite = true
                    // The count rises only when it is already non-null, for example 4 becomes 5.
                    selectedResource?.favorite?.let { favorite ->
                        selectedResource?.favorite = favorite + 1
                    }
                    // Redraws the row recorded at click time, or row 0 when none was recorded.
                    adapter.notifyItemChanged(selectedResource?.position ?: 0)
                }
            }
        }

        with(mModel().deleteFavoriteModel) {
            vmObserver(this@GoodsListActivity) {
                onError {
                    ToastManager.showToastText(it.message ?: "")
                }
                onNext {
                    ToastManager.showToastText("取消收藏成功")
                    selectedResource?.is_favorite = false
                    // A null count counts as 0 and the result is kept at 0 or above: 3 becomes 2,
                    // 0 stays 0.
                    val favorite = (selectedResource?.favorite ?: 0) - 1
                    if (favorite >= 0) {
                        selectedResource?.favorite = favorite
                    } else {
                        selectedResource?.favorite = 0
                    }
                    adapter.notifyItemChanged(selectedResource?.position ?: 0)
                }
            }
        }
    }

    private fun initData() {
        showProgress()
        mModel().allocationList(IPid)
    }

    override fun onResume() {
        super.onResume()
        // Loads on every return to the foreground, which also covers first display, since initView
        // never calls initData.
        initData()
    }

}
