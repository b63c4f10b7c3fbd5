/*
 * Shows a bottom popup with a shop poster: the owner's nickname and avatar, product and swap items
 * in two three-column grids, and an image fetched through IxrinoViewModel. onCreate binds the
 * views and fills the grids from myBradeLiaToys. It sets the title and tip by showType, then
 * starts the codeApp request behind a loading indicator that the response observer closes. The
 * share, save, close and store clicks go through onClick. Save and share both render
 * shareContentLayout to a bitmap with captureView, and dismissing posts an event on the
 * refreshSearchPopup channel.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelia.BradeLiaAdapter
import app.permission.PermissionHelper
import app.ui.SizeUtils
import app.ui.findViewTyped
import app.ui.setTopMargin
import app.ui.setVisibleOrGone
import app.user.UserSession
import app.ui.ActivityUtils
import app.util.ImageLoader
import app.util.ImageUtils
import app.util.LoadingManager
import app.util.ToastManager
import app.util.WeChatShare
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupPosterBinding
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.ShareBean
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import kotlinx.coroutines.launch
import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

/**
 * When myBradeLiaToys is null, both grids stay empty and no ShareBean is built. showType only
 * decides the title and which extra views are visible.
 */
@QAPMInstrumented
class PosterPopup(
    mContext: Context,
    var myBradeLiaToys: MyBradeLiaToys?,
    var showType: PosterShowType
) : BaseBottomPopupView(mContext), View.OnClickListener {

    private lateinit var binding: PopupPosterBinding
    private var posterList: RecyclerView? = null
    /**
     * Built from share_data in onCreate, and it stays null when share_data is null.
     */
    private var shareBean: ShareBean? = null

    /**
     * Created directly with its constructor, so this instance belongs to this popup alone.
     */
    private val viewModel = IxrinoViewModel()

    override fun onCreate() {
        super.onCreate()
        // Binds the layout inflated from getImplLayoutId. This must run before any binding access
        // below.
        binding = PopupPosterBinding.bind(popupImplView)
        
        // A tap on the root closes the popup. The empty handler on content takes taps inside the
        // card so they do not reach the root.
        findViewById<View>(R.id.rootContent).clickNoRepeat { dismiss() }
        findViewTyped<View>(R.id.content).clickNoRepeat { }
        
        val tvToGoMyToysStore = findViewById<OqsCommonButtonRoundView>(R.id.tv_to_go_my_toys_store)
        val tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val tvSellTip = findViewById<TextView>(R.id.tv_dialog_sell_tip)
        val ivShareWechat = findViewById<ImageView>(R.id.iv_share_wechat)
        val ivShareDownload = findViewById<ImageView>(R.id.iv_share_download)
        val tvShareWechat = findViewById<TextView>(R.id.tv_share_wechat)
        val tvShareDownload = findViewById<TextView>(R.id.tv_share_download)
        val ivClose = findViewById<ImageView>(R.id.iv_close)

        val tv_name = findViewById<TextView>(R.id.tv_name)
        val head_view = findViewById<ImageView>(R.id.head_view)
        val iv_result = findViewById<ImageView>(R.id.iv_result)
        val bradeLiaAdapter1 = BradeLiaAdapter(mutableListOf())
        val bradeLiaAdapter2 = BradeLiaAdapter(mutableListOf())
        
        // Products and swaps each get their own grid, both with three columns.
        posterList = findViewById(R.id.ll_poster_list)
        posterList?.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        posterList?.adapter = bradeLiaAdapter1

        binding.llSwapList.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        binding.llSwapList.adapter = bradeLiaAdapter2

        val userInfoLiveData = UserSession.liveUserInfo()
        userInfoLiveData.observe(this) { userInfo ->
            tv_name.text = userInfo?.user_nickName + "的玩具店"
        }

        ImageLoader.loadFadeImage(head_view!!, myBradeLiaToys?.shop_detail?.avatar)
        myBradeLiaToys?.apply {
            // Each section header is hidden when its list is null or empty.
            binding.tvSwap.setVisibleOrGone(!swaps.isNullOrEmpty())
            binding.swapiv.setVisibleOrGone(!swaps.isNullOrEmpty())
            binding.riv.setVisibleOrGone(!products.isNullOrEmpty())
            binding.tvJs.setVisibleOrGone(!products.isNullOrEmpty())
            // When products are shown, the swap section moves down 190dp to sit below the product
            // grid. Otherwise it moves up to 0.
            binding.tvSwap.setTopMargin(
                SizeUtils.dp2px(if (products.isNullOrEmpty()) 0f else 190f)
            )

            // The grids show six items at most in total. For example, 8 products and no swaps show
            // the first 6 products. 5 products and 4 swaps show 3 of each. No products and 2 swaps
            // show both swaps.
            if (swaps.isNullOrEmpty()) {
                if (!products.isNullOrEmpty()) bradeLiaAdapter1.submitList(if (products.size > 6) products.subList(0, 6) else products)
            } else {
                if (products.isNullOrEmpty()) {
                    bradeLiaAdapter2.submitList(if (swaps.size > 6) swaps.subList(0, 6) else swaps)
                } else {
                    bradeLiaAdapter1.submitList(if (products.size > 3) products.subList(0, 3) else products)
                    bradeLiaAdapter2.submitList(if (swaps.size > 3) swaps.subList(0, 3) else swaps)
                }
            }
        }

        val scrollView = findViewTyped<NestedScrollView>(R.id.contentScroll)
        // The 300 ms delay lets layout measure the content first. The scroll then goes to x 0 and
        // y scrollView.bottom, and the scroll view clamps that to its furthest reachable offset.
        scrollView.postDelayed({
            val childHeight = scrollView.getChildAt(0).height
            val scrollViewHeight = scrollView.bottom
            val scrollY = 0
            scrollView.smoothScrollTo(scrollY, scrollViewHeight)
        }, 300)
        // Only the sell-success type shows the sell tip and the store button.
        when (showType) {
            PosterShowType.TYPE_SELL_SUCCESS -> {
                tvTitle.text = "发布成功"
                tvSellTip.visibility = View.VISIBLE
                tvToGoMyToysStore.visibility = View.VISIBLE
            }
            PosterShowType.TYPE_CREATE_POSTER -> {
                tvTitle.text = "生成海报"
                tvSellTip.visibility = View.GONE
                tvToGoMyToysStore.visibility = View.GONE
            }
        }
        ivClose?.setOnClickListener(this)
        ivShareWechat?.setOnClickListener(this)
        ivShareDownload?.setOnClickListener(this)
        tvShareWechat?.setOnClickListener(this)
        tvShareDownload?.setOnClickListener(this)
        tvToGoMyToysStore?.setOnClickListener(this)

        // The WeChat share icon and label are hidden when WeChat is not installed. The save
        // entries stay visible either way.
        if (WeChatShare.getInstance().isWeChatInstalled(context)) {
            ivShareWechat.visibility = View.VISIBLE
            tvShareWechat.visibility = View.VISIBLE
        } else {
            ivShareWechat.visibility = View.GONE
            tvShareWechat.visibility = View.GONE
        }

        myBradeLiaToys?.share_data?.let {
            shareBean = ShareBean.createShare(it)
        }

        // The loading indicator is shown on the current top activity before the request result
        // arrives. The observer closes it on every emission, even a null one.
        viewModel.codeApp()
        ActivityUtils.getTopActivity()?.let { LoadingManager.show(it) }
        viewModel.codeAppMode.observe(this) {
            ActivityUtils.getTopActivity()?.let {
                LoadingManager.dismiss(it)
            }
            it?.let {
                // An image content type is decoded straight into iv_result. Any other body is read
                // as text and parsed as JSON, and exceptions from that parse are caught and
                // ignored.
                if (it.contentType()?.type == "image") {
                    iv_result.setImageBitmap(BitmapFactory.decodeStream(it.byteStream()))
                } else {
                    try {
                        val application = Gson().fromJson(
                            it.string(),
                            PosterResult::class.java
                        )
                        requireNotNull(application)
                    } catch (e:Exception){
                    }
                }
            }
        }
    }
    abstract class PosterResult

    override fun onDismiss() {
        super.onDismiss()
        // Posts 1 after each dismissal, whichever path closed the popup, so observers of that
        // channel can refresh.
        LiveEventBus.get<Int>("refreshSearchPopup").post(1)
    }

    /**
     * 保存分享图片
     */
    private fun saveShareImage() {
        // The bitmap is captured right away, before the coroutine starts. Saving, the toast and
        // dismiss then run in order inside lifecycleScope.
        val layout = findViewById<View>(R.id.shareContentLayout)!!
        val bitmap = captureView(layout)
        lifecycleScope.launch {
            ImageUtils.saveBitmap(bitmap)
            ToastManager.showToastText("保存成功")
            dismiss()
        }
    }

    /**
     * 截屏
     */
    fun captureView(v: View): Bitmap {
        // The bitmap uses the view's current size, so the view must already be laid out. A zero
        // width or height makes createBitmap throw.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Filling with white first makes transparent parts of the view come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return bmp
    }

    override fun getImplLayoutId() = R.layout.popup_poster

    override fun onClick(v: View?) {
        when (v?.id) {
            // 微信好友分享
            R.id.iv_share_wechat, R.id.tv_share_wechat -> {
                // Sharing happens only when share_data exists. The image is the live render of
                // shareContentLayout, taken at the moment of the click.
                if (myBradeLiaToys?.share_data != null) {
                    val pic = findViewById<ConstraintLayout>(R.id.shareContentLayout)!!
                    WeChatShare.getInstance()
                        .shareImage(captureView(pic), 0)
                }
            }

            //关闭
            R.id.iv_close -> {
                dismiss()
            }

            //保存到本地
            R.id.iv_share_download, R.id.tv_share_download -> {
                // saveShareImage runs only inside the callback of the media-image permission
                // request.
                PermissionHelper.requestMediaImages { saveShareImage() }
            }

            R.id.tv_to_go_my_toys_store -> {
                // Opens the toy store route through TheRouter, then closes the popup.
                TheRouter.build("oqcgs://activity/toysstore").navigation()
                dismiss()
            }
        }
    }

    /**
     * The type values 1 and 2 are not read anywhere in this class. Only the enum constant itself
     * drives the branch in onCreate.
     */
    enum class PosterShowType(val type: Int) {
        TYPE_SELL_SUCCESS(1),
        TYPE_CREATE_POSTER(2)
    }

}
