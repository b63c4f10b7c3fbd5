/*
 * Shows a list of image URLs in a horizontal pager popup with a page counter, a download button
 * and an optional more button. Callers use showImages, which stores the list, start index,
 * more-button flag and alpha and then hands this view to XPopup. XPopup later calls onCreate,
 * which builds the pager from that stored state. currentPosition is shared by the page callback,
 * the counter text and the download handler, so the saved image is the page on screen.
 */
package com.pririnix.cgs.ui.purchase

import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lxj.xpopup.XPopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.databinding.LayoutImageWatcherPopBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import app.ui.findViewTyped
import app.ui.setInvisible
import app.util.ImageUtils
import app.util.ImageLoader
import com.therouter.TheRouter

class ImageWatcherPop(contex: Context) : BasePopupView(contex) {

    private lateinit var mPopBinding: LayoutImageWatcherPopBinding
    val contex: Context
    private var imageList: ArrayList<String>? = null
    /**
     * Zero-based index of the page shown; it starts as the index passed to showImages and then
     * follows each page swipe.
     */
    private var currentPosition: Int = 0
    private var showMoreButton = false
    private var backgroundAlpha = 0.8f

    init {
        this.contex = contex
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.layout_image_watcher_pop
    }

    override fun onCreate() {
        super.onCreate()
        // With a null or empty list nothing is bound, so no pager content, counter text or button
        // listeners are set.
        if (imageList.isNullOrEmpty()) return

        mPopBinding = LayoutImageWatcherPopBinding.bind(findViewTyped(R.id.popRoot))
        mPopBinding.imgPopVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mPopBinding.imgPopVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // The counter is one-based, e.g. page index 2 of 5 images reads 3/5.
                mPopBinding.tvPageIndex.text = "${position + 1}/${imageList!!.size}"
            }
        })
        mPopBinding.imgPopVp.adapter =
            object : CgsQuickAdapter<String>(imageList!!, R.layout.item_image_watcher_pop) {

                init {
                    // Registering R.id.image as a child click target makes a tap on the picture
                    // itself close the pop through onItemChildClick.
                    addOnItemChildClickListener(R.id.image)
                }

                override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
                    ImageLoader.loadImage(holder.getView(R.id.image) as ImageView, item)
                }

                override fun onClick(
                    adapter: BaseQuickAdapter<String, *>,
                    view: View,
                    position: Int,
                ) {
                    dismiss()
                }

                override fun onItemChildClick(v: View, position: Int) {
                    dismiss()
                }
            }
        // This comes after the adapter is attached so the start page exists; false jumps straight
        // to it without a smooth scroll.
        mPopBinding.imgPopVp.setCurrentItem(currentPosition, false)

        // Set directly as well, so the counter shows the start page as soon as the pop appears.
        mPopBinding.tvPageIndex.text = "${currentPosition + 1}/${imageList!!.size}"

        mPopBinding.ivMore.setOnClickListener { view ->
            onMoreClick(view)
        }
        // The more button is hidden for a single image even when moreView is true, and always
        // hidden when moreView is false.
        if (imageList!!.size == 1 || !showMoreButton) {
            mPopBinding.ivMore.setInvisible()
        }

        mPopBinding.ivDownLoadImg.setOnClickListener { view ->
            onDownloadClick(view)
        }

        // Alpha on popRoot applies to the whole view tree, so the pager, counter and buttons fade
        // along with the background.
        mPopBinding.popRoot.alpha = backgroundAlpha
    }

    private fun onMoreClick(view: View) {
        // Opens this route with the full image list passed as an object extra named imageList.
        TheRouter.build("oqcgs://activity/image_watcher")
            .withObject("imageList", imageList!!)
            .navigation()
    }

    private fun onDownloadClick(view: View) {
        val context = view.context
        ImageUtils.saveImage(context, imageList!![currentPosition])
    }

    /**
     * 展示图片集合
     * @param datas 图片集合
     * @param curPosi 当前展示第几张图片
     * @param moreView 是否显示更多按钮进入只展示图片的界面
     */
    fun showImages(
        datas: ArrayList<String>,
        curPosi: Int,
        moreView: Boolean = false,
        alpha: Float = 0.8f,
    ) {
        imageList = datas
        currentPosition = curPosi
        showMoreButton = moreView
        backgroundAlpha = alpha

        // The fields above must be set before show so that onCreate sees them;
        // isDestroyOnDismiss(true) makes each instance single-use, so a new one is built for each
        // showing.
        XPopup.Builder(contex)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .animationDuration(400)
            .isRequestFocus(false)
            .asCustom(this)
            .show()
    }
}
