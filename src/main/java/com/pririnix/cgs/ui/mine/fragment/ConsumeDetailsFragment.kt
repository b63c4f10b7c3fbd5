/*
 * Shows a paged spending history for the wallet kind set by consumeDetailsType. Coin entries go to
 * WalletAdapter and can be filtered by month and by action, while cookie and energy entries go to
 * CookieLogAdapter. initView sets up the list and refresh layout and then loads the first page.
 * Refresh, load-more, a filter change and a month change all go through loadData, which asks
 * RechargeViewModel for pageInfo's page. createObserver fills the adapter from each result and
 * then advances pageInfo, so the next load-more asks for the following page.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CookieLogAdapter
import app.adapter2.WalletAdapter
import app.util.clickNoRepeat
import picker.DatePickerDialog
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.setVisibleOrGone
import app.util.DialogPickers
import app.util.Logger2
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentConsumeDetailsBinding
import com.pririnix.cgs.popup.WalletActionsPopup
import com.pririnix.cgs.ui.mine.viewmodel.RechargeViewModel
import com.lxj.xpopup.enums.PopupPosition
import java.util.Calendar

/**
 * 消费记录
 *
 */
class ConsumeDetailsFragment(
    private val layoutId: Int = R.layout.fragment_consume_details,
    val consumeDetailsType: ConsumeDetailsType
) :
    BaseVmFragment<RechargeViewModel, FragmentConsumeDetailsBinding>() {

    /**
     * Holds the page state shared by the load and observe paths: loadData resets it on refresh,
     * and each successful response reads isFirstPage and then calls nextPage.
     */
    private val pageInfo = PageInfo()
    private val coinAdapter = WalletAdapter()

    /**
     * Passing true only for the energy type lets one adapter class serve both cookie and energy
     * logs.
     */
    private val cookieAdapter = CookieLogAdapter(consumeDetailsType == ConsumeDetailsType.ENGRGY_TYPE)

    private val calendar = Calendar.getInstance()
    private var year: Int = calendar.get(Calendar.YEAR)
    /**
     * Calendar months start at 0, hence the +1, and the text has no zero padding, so March is held
     * as "3".
     */
    private var month: Int = calendar.get(Calendar.MONTH) + 1
    private var yearText: String = "$year"
    private var monthText: String = "$month"

    /**
     * Both stay null until set, meaning no date or action filter is sent; queryDate is filled only
     * for the coin type.
     */
    private var queryDate: String? = null
    private var filterAction: String? = null

    /**
     * Kept after the first tap so later taps reopen the same picker.
     */
    var datePickerDialog: DatePickerDialog? = null

    override fun getLayoutId() = layoutId

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding().run {
            consumeFilterGroup.setVisibleOrGone(consumeDetailsType == ConsumeDetailsType.COIN_TYPE)
            consumeRecycle.run {
                layoutManager = LinearLayoutManager(context)
                adapter = if (consumeDetailsType == ConsumeDetailsType.COIN_TYPE) coinAdapter else cookieAdapter
            }
            consumeRefresh.run {
                setOnRefreshListener { rl -> onRefreshAction(rl) }
                setOnLoadMoreListener { lm -> onLoadMoreAction(lm) }
            }
        }
        // The month is set before the first load so that the first coin request already carries
        // the current month.
        if (consumeDetailsType == ConsumeDetailsType.COIN_TYPE) refreshQueryDate()
        loadData(true)
    }

    private fun onRefreshAction(event: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMoreAction(event: RefreshLayout) {
        loadData(false)
    }

    private fun loadData(refresh: Boolean) {
        // Resetting here makes the observer treat the response as the first page, so the empty
        // view is checked again.
        if (refresh) pageInfo.reset()
        when (consumeDetailsType) {
            ConsumeDetailsType.COIN_TYPE -> {//金币支出
                mModel().getCoinInfo(pageInfo.page, queryDate, filterAction)
            }
            ConsumeDetailsType.COOKIE_TYPE -> {//饼干支出
                mModel().getCookieInfo(pageInfo.page)
            }
            ConsumeDetailsType.ENGRGY_TYPE -> {//体力支出
                mModel().getEnergyInfo(pageInfo.page)
            }
        }
    }

    override fun onClick() {
        super.onClick()
        withBind(mBinding) {
            coinTvFilter.clickNoRepeat {
                XPopup.Builder(context)
                    .popupPosition(PopupPosition.Right)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(WalletActionsPopup(context!!, filterAction) {
                        Logger2.log("actions", "actions = $it")
                        filterAction = it
                        // A blank choice clears the filter, and the filter text and icon are shown
                        // as selected only while an action filter is active.
                        if (it.isBlank()) filterAction = null
                        loadData(true)
                        mBinding().coinTvFilter.isSelected = !filterAction.isNullOrBlank()
                        mBinding().coinImgFilter.isSelected = !filterAction.isNullOrBlank()
                    }).show()
            }

            coinDateTv.clickNoRepeat {
                showDatePickerDialog()
            }
        }
    }

    private fun showDatePickerDialog() {
        if (datePickerDialog == null) {
            // The first tap calls DialogPickers.showDatePicker and keeps the returned dialog;
            // later taps call show() on it.
            datePickerDialog = DialogPickers.showDatePicker(
                2, "", 2019
            ) {
                calendar.time = it
                yearText = "" + calendar.get(Calendar.YEAR)
                monthText = "" + (calendar.get(Calendar.MONTH) + 1)
                // The year text and the month text are joined with no separator or padding, the
                // same way refreshQueryDate builds them.
                queryDate = yearText + monthText
                mBinding().coinDateTv.text = DialogPickers.formatMonth(it)
                loadData(true)
            }
        } else {
            datePickerDialog?.run {
                show()
            }
        }
    }

    private fun refreshQueryDate() {
        queryDate = yearText + monthText
        mBinding().coinDateTv.text = "${yearText}年${monthText}月"
    }

    override fun createObserver() {
        mModel().run {
            coinInfoRes.vmObserver(this@ConsumeDetailsFragment) {
                start {
                    showProgress()
                }
                success {
                    // The empty view is only checked for the first page, so an empty later page
                    // never hides rows that are already loaded.
                    if (pageInfo.isFirstPage) {
                        mBinding().emptyView.root.setVisibleOrGone(it?.wallet_logs.isNullOrEmpty())
                    }
                    // A null list is passed as empty. nextPage must run after this call, because
                    // the call reads isFirstPage for the page just received.
                    coinAdapter.setDataWithRefreshLayout(it?.wallet_logs ?: arrayListOf(), mBinding().consumeRefresh, pageInfo.isFirstPage)
                    pageInfo.nextPage()
                }
                complete {
                    dismissProgress()
                }
            }

            // This one observer handles both cookie and energy results.
            cookieInfoRes.vmObserver(this@ConsumeDetailsFragment) {
                start {
                    showProgress()
                }
                success {
                    // Cookie results are read from logs and energy results from log.
                    val data = if (consumeDetailsType == ConsumeDetailsType.COOKIE_TYPE) {//饼干
                        if (pageInfo.isFirstPage) {
                            mBinding().emptyView.root.setVisibleOrGone(it?.logs.isNullOrEmpty())
                        }
                        it?.logs ?: arrayListOf()
                    } else {
                        if (pageInfo.isFirstPage) {
                            mBinding().emptyView.root.setVisibleOrGone(it?.log.isNullOrEmpty())
                        }
                        it?.log ?: arrayListOf()
                    }
                    cookieAdapter.setDataWithRefreshLayout(data, mBinding().consumeRefresh, pageInfo.isFirstPage)
                    pageInfo.nextPage()
                }
                complete {
                    dismissProgress()
                }
            }
        }
    }
}
