/*
 * Shows the user's saved addresses in a paged RecyclerView backed by SettingViewModel. Each row
 * can become the default address, open the add-or-modify screen, or be deleted. The list restarts
 * from page 0 on resume, on pull-to-refresh, and after each successful delete or address-result
 * success. Load-more asks for the current page counter, which goes up only after a successful
 * load. In select mode, tapping a row posts that address on the "refreshAddress" event channel and
 * closes the screen.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityMineAddressBinding
import com.pririnix.cgs.entity.AddressUpdateResult
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.pririnix.cgs.widget.SelectCheckView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.clickNoRepeat
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.setVisibleOrGone
import com.therouter.TheRouter

/**
 * 我的地址
 */
class MineAddressActivity(
    private val layoutId: Int = R.layout.activity_mine_address
) : BaseVmActivity<SettingViewModel, ActivityMineAddressBinding>() {
    override fun getLayoutId() = layoutId
    /**
     * This is the next page to request. A value of 0 marks a refresh, because loadAddressList
     * resets it and each successful load adds one.
     */
    private var page = 0
    private var loadCount = 0
    @JvmField
    var selectMode = false
    @JvmField
    var addressId = 0

    /**
     * 地址列表
     */
    private val addressAdapter =
        object : CgsQuickAdapter<AddressUpdateResult>(emptyList(), R.layout.item_mine_address_recy) {
            // Registers the three clickable children that onItemChildClick tells apart by view id.
            init {
                addOnItemChildClickListener(R.id.ll_default_address).addOnItemChildClickListener(R.id.con_alter_address).addOnItemChildClickListener(R.id.con_delete_address)
            }

            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: AddressUpdateResult) {
                holder.setText(R.id.tv_name, item.user_name)
                holder.setText(R.id.tv_phone_num, item.user_tel)
                // Province, city and district are joined with no separator, and two spaces come
                // before the detail.
                holder.setText(R.id.tv_address, item.province + item.city + item.district + "  " + item.detail)
                holder.getView<SelectCheckView>(R.id.iv_default_address_icon)
                    .setChecked(item.is_default)
                // With 3 items, only the row at layoutPosition 2 hides its bottom divider.
                val isLastOne: Boolean = holder.layoutPosition == itemCount - 1
                //设置间隔线
                holder.getView<View>(R.id.view_address_item_bottom_ge_1).setVisibleOrGone(!isLastOne)
            }

            override fun onItemChildClick(v: View, position: Int) {
                val item: AddressUpdateResult = items[position]
                when (v.id) {
                    R.id.ll_default_address->{
                        // Only a non-default row sends a request. It passes the row's own fields
                        // unchanged, with the default flag set to true.
                        if(!item.is_default){
                            mModel().modifyMineAdderss(item.id,item.user_name,item.user_tel,
                                item.province,item.city,item.district,item.detail,true)
                        }
                    }
                    R.id.con_alter_address -> {
                        // The whole row object is handed to the edit screen under "addressItem".
                        TheRouter.build("oqcgs://activity/mine/mine_add_or_modify_address")
                            .withObject("addressItem",item)
                            .navigation()
                    }
                    else -> {
                        //删除地址
                        mModel().deleteMineAdderss(item.id)
                    }
                }
            }
        }

    /**
     * 加载地址列表
     */
    private fun loadAddressList() {
        page = 0
        mModel().getMineAddressList(page)
    }

    override fun createObserver() {

        //地址列表
        mModel().mineAddressList.vmObserver(this) {
            onLoading { showProgress() }
            onSuccess {
                // The empty view is toggled only on the first page, so an empty later page does
                // not show it over rows already listed.
                if (page == 0) {
                    mBinding().emptyView.root.setVisibleOrGone(it?.addresses.isNullOrEmpty())
                }
                // Null addresses become an empty list. A load of page 0 refreshes the list rather
                // than adding to it.
                addressAdapter.setDataWithRefreshLayout(it?.addresses ?: arrayListOf(),
                    mBinding().swipeRefreshLayout, isRefresh = page == 0)
                // The counter goes up after a success, so the next load-more requests the
                // following page.
                page++
            }
            onComplete { dismissProgress() }
        }

        //删除地址
        mModel().deleteAddressAction.vmObserver(this) {
            onLoading { showProgress() }
            onComplete { dismissProgress() }
            onSuccess {
                loadAddressList()
            }
        }

        mModel().addAddressResult.vmObserver(this) {
            onLoading { showProgress() }
            onComplete { dismissProgress() }
            onSuccess {
                loadAddressList()
            }
        }
    }

    override fun initToolBar() {
        setToolbarTitle(title = "我的地址")
    }

    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            recyclerView.layoutManager = LinearLayoutManager(this@MineAddressActivity)
            recyclerView.adapter = addressAdapter
            //添加刷新器
            swipeRefreshLayout.setOnRefreshListener { loadAddressList() }
            // Load-more keeps the current counter instead of resetting it.
            swipeRefreshLayout.setOnLoadMoreListener { mModel().getMineAddressList(page) }
            //添加新地址
            addNewAddress.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/mine_add_or_modify_address").navigation()
            }
            // Outside select mode, a row tap has no effect.
            addressAdapter.setOnItemClickListener { adapter, _, position ->
                if (selectMode) {
                    LiveEventBus.get<Any>("refreshAddress").post(adapter.items[position])
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows changes made on the add-or-modify screen when the user
        // comes back.
        loadAddressList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When no rows are held, a default-constructed AddressUpdateResult is posted on
        // "refreshAddress", so listeners still get an event.
        if (addressAdapter.items.size == 0) {
            LiveEventBus.get<Any>("refreshAddress").post(AddressUpdateResult())
        }
    }

}
