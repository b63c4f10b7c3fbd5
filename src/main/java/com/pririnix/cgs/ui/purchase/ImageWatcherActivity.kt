/*
 * Shows a list of image URLs as a three-column grid. Tapping a cell opens ImageWatcherPop on the
 * whole list, starting at that cell's index. The list comes from the public imageList field, which
 * must be set before initView runs. Refresh and load-more on the swipe layout are turned off
 * because the list is fixed.
 */
package com.pririnix.cgs.ui.purchase

import com.chad.library.adapter4.viewholder.QuickViewHolder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import app.util.ImageLoader

class ImageWatcherActivity(private val layoutId: Int = R.layout.layout_recy_common) :
    BaseVmActivity<BaseViewModel, LayoutRecyCommonBinding>() {
    override fun getLayoutId() = layoutId

    @JvmField
    var imageList: ArrayList<String>? = null

    override fun createObserver() {
    }

    override fun initToolBar() {
        setToolbarTitle(title = "全部")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setEnableRefresh(false)

        imageList?.let {
            mBinding().recyclerView.layoutManager = GridLayoutManager(this, 3)
            mBinding().recyclerView.adapter =
                object : CgsQuickAdapter<String>(it, R.layout.item_image_watcher_activity) {

                    init {
                        // The adapter registers itself as its own item click listener, so taps
                        // arrive in the onClick override below.
                        setOnItemClickListener(this)
                    }

                    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
                        ImageLoader.loadImage(holder.getView(R.id.image) as ImageView, item)
                    }

                    override fun onClick(
                        adapter: BaseQuickAdapter<String, *>,
                        view: View,
                        position: Int,
                    ) {
                        // position is the adapter index of the tapped cell, e.g. the fourth cell
                        // (second row, first column) gives 3. The pop opens on that image with the
                        // more button hidden and alpha 0.8 by default.
                        ImageWatcherPop(this@ImageWatcherActivity)
                            .showImages(imageList!!, position)
                    }
                }
        }
    }
}
