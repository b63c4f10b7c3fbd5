/*
 * Shows a bottom popup that previews one swap for the cabinet in mCabinetId and lets the user
 * cancel or modify it. onCreate requests the swap detail, looks up the views, sets up a
 * three-column grid and then calls bindListeners. bindListeners wires the buttons and observes
 * three MineViewModel results: detail fills the image, name and wished-product grid, cancel closes
 * the popup, and modify only drives the loading indicator. mCabinetId must be set before the popup
 * is created, because every request is skipped while it is null.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BradeLiaAdapter
import app.ui.ActivityUtils
import app.ui.SpaceItemDecoration
import app.util.ImageLoader
import app.util.LoadingManager
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.entity.SwapDetailResponse
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel
import com.lxj.xpopup.XPopup
import win.regin.base.BaseBottomPopupView

class BradeliaSwapPopup(context: Context) : BaseBottomPopupView(context) {

    private val adapter = BradeLiaAdapter(emptyList())
    private val viewModel = MineViewModel()

    /**
     * Holds the most recent detail result and is replaced on each successful detail load.
     */
    var mSwapDetailResponse: SwapDetailResponse? = null

    /**
     * While null, the detail, modify and cancel requests are never sent.
     */
    var mCabinetId: Long? = null

    private lateinit var mIvClose: ImageView

    private lateinit var mProductTextView: TextView

    private lateinit var mIvContent: ImageView

    private lateinit var mWantSwapInTip: TextView

    private lateinit var mRecycleView: RecyclerView

    private lateinit var mGvSwapCancel: View

    private lateinit var mGvSwapModify: View

    /**
     * Must run after the views are looked up in onCreate, because the listeners and observers read
     * the lateinit views, which throw if they are accessed unassigned.
     */
    private fun bindListeners() {
        mIvClose.setOnClickListener { dismiss() }

        mGvSwapModify.setOnClickListener {
            mCabinetId?.let {
                viewModel.getMeCabinetDetail(it)
            }
        }

        // Cancelling needs a confirmation step: the request is sent only from the NoticePopup
        // submit callback, not from this click.
        mGvSwapCancel.setOnClickListener {
            XPopup.Builder(ActivityUtils.getTopActivity()).isDestroyOnDismiss(true)
                .navigationBarColor(resources.getColor(R.color.color333333))
                .hasNavigationBar(true).asCustom(
                    NoticePopup(
                        ActivityUtils.getTopActivity(),
                        "撤销交换",
                        "确认撤销交换吗?",
                        cancelBtn = "取消",
                        submitBtn = "撤销",
                        submitCallback = {
                            mCabinetId?.let { viewModel.bradeLiaSwapDealCancel(it) }
                        }
                    )
                ).show()
        }

        // A successful cancel closes this popup, while a failure only shows the server's error
        // message as a toast and leaves the popup open.
        viewModel.cancelBradeLiaConsignmentModel.vmObserver(this) {
            onSuccess {
                dismiss()
            }
            error { ToastManager.showToastText(it.errorMsg) }
        }

        viewModel.bradeLiaSwapCabinetDetailModel.vmObserver(this) {
            showLoading { LoadingManager.show(mContext) }
            onSuccess {
                mSwapDetailResponse = it
                ImageLoader.loadFadeImage(mIvContent, mSwapDetailResponse?.image)
                mProductTextView.setText(mSwapDetailResponse?.product_name)
                // The count is the wished_product size, or 0 when the list is null, so two wished
                // products show (2).
                mWantSwapInTip.setText("想换到(${mSwapDetailResponse?.wished_product?.size ?: 0}):")
                // Time and price are switched off before the list is submitted, so the grid cells
                // are bound without them.
                adapter.showTime = false
                adapter.showPrice = false
                // apply returns the same item, so each wished product is flagged in place with
                // isSwap before the adapter receives the list.
                adapter.submitList(mSwapDetailResponse?.wished_product?.map {
                    it.apply {
                        isSwap = true
                    }
                })
            }

            hideLoading { LoadingManager.dismiss(mContext) }
        }

        viewModel.getMeCabinetDetailMode.vmObserver(this) {
            showLoading { LoadingManager.show(mContext) }
            hideLoading { LoadingManager.dismiss(mContext) }
            onSuccess {
                // the result itself is not used here
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        mCabinetId?.let { viewModel.bradeLiaSwapCabinetDetail(it) }

        mIvClose = findViewById(R.id.iv_bradelia_close)
        mProductTextView = findViewById(R.id.tv_product_nane)
        mIvContent = findViewById(R.id.iv_content)
        mWantSwapInTip = findViewById(R.id.tv_want_swap_in)
        mRecycleView = findViewById(R.id.rv_data)
        mGvSwapCancel = findViewById(R.id.gv_swap_cancel)
        mGvSwapModify = findViewById(R.id.gv_swap_modify)
        // Three columns, so for example seven wished products fill three rows.
        mRecycleView.layoutManager = GridLayoutManager(context, 3)
        mRecycleView.adapter = adapter

        mRecycleView.addItemDecoration(
            SpaceItemDecoration.Builder(context)
                .setSpaceAroundEnabled(true)
                .setColor(resources.getColor(R.color.colorFFFFFF))
                .setDividerSize(resources.getDimension(R.dimen.dp12).toInt()).build()
        )
        bindListeners()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bradelia_swap_preview
    }

}
