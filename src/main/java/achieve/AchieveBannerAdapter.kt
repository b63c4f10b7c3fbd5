/*
 * Shows achievement tasks as banner pages, each with a title, a status button, a decoration image
 * and a horizontal row of prize items. On each bind, the decoration image is loaded with Glide
 * into ImageLoadListener, which transforms the bitmap on an IO thread and sets it on the main
 * thread. The resulting Disposable is stored in the view's tag, so the next bind of that view can
 * cancel it first. Page buttons share one click listener, and prize taps are forwarded to an
 * OnPrizeClickListener.
 */
package achieve

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.AchieveListRes
import com.pririnix.cgs.widget.SDAdaptiveTextView
import com.youth.banner.adapter.BannerAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AchieveBannerAdapter(topDatas:ArrayList<AchieveListRes.TaskX>,private val title:String):BannerAdapter<AchieveListRes.TaskX, QuickViewHolder>(
    topDatas ){
    /**
     * Assigned to every page's status button during bindTask, so pages bound before
     * setClickListener keep the previous listener until they are bound again.
     */
    private var clickListener: View.OnClickListener?  = null
    private var datas = topDatas
    override fun onBindView( holder: QuickViewHolder,item: AchieveListRes.TaskX,position: Int, size: Int) {
        holder.setVisible(R.id.showGroup, item.isSelected)
        bindTask(item,holder)
        val view = holder.getView<ImageView>(R.id.achiBannerImg)
        (view.getTag(R.id.achiBannerImg) as? Disposable)?.dispose()
        // Selected pages are fully opaque and all others are dimmed to 0.4.
        view.alpha = if (item.isSelected) 1.0f else 0.4f
        //加载装饰图案
        Glide.with(view)
            .asBitmap()
            .load(item.task_img)
            .addListener(ImageLoadListener(item, view))
            .into(view)
        //动画
        if (item.isSelected){
            // Fades the page content in over 800 ms, and does so only for the selected page.
            ObjectAnimator.ofFloat(holder.getView<View>(R.id.bannerContent), "alpha", 0f, 1f).apply {
                duration = 800
                start()
            }
        }
    }

    /**
     * Handles the Glide result for one task and image view, replacing Glide's own display step
     * with an asynchronous transformation.
     */
    class ImageLoadListener( private val data: AchieveListRes.TaskX,private val imageView: ImageView,) : RequestListener<Bitmap> {
        fun handleResource(
            resource: Bitmap,
            model: Any,
            target: Target<*>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The transformation runs on an IO thread and the bitmap is set on the main thread,
            // and the subscription is kept in the tag that onBindView disposes.
            imageView.setTag(R.id.achiBannerImg, Observable.create(fun(e: ObservableEmitter<Bitmap>) {
                scaleAndEmit(resource, data, e)
            }).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(
                    imageView::setImageBitmap
                ))
            // Returning true tells Glide the resource was handled, so Glide does not also set the
            // untransformed bitmap on the target.
            return true
        }

        companion object {
            private fun scaleAndEmit(res: Bitmap, data: AchieveListRes.TaskX, emitter: ObservableEmitter<Bitmap>) {
                // The ratio is the task's progress, e.g. curr_progress 3 of finish_number 10
                // passes 0.3. If the helper returns null, the unmodified bitmap is emitted.
                val bitmap = ImageUtils.applyPartialGrayscale(res,data.curr_progress.toFloat()/data.finish_number)
                if (bitmap == null) {
                    emitter.onNext(res)
                }else{
                    emitter.onNext(bitmap)
                }
            }
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return handleResource(
                resource,
                model,
                target,
                dataSource,
                isFirstResource
            )
        }


        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            // Returning true stops Glide from passing the failure on to the target.
            return true
        }
    }
    fun bindTask(task: AchieveListRes.TaskX,holder:QuickViewHolder){
        val achieveName = holder.getView<TextView>(R.id.achieveName)
        val achieveTv1 = holder.getView<TextView>(R.id.achieveTv1)
        val btn = holder.getView<ImageView>(R.id.achieveDialogBtn)
        val achieveDialogRecy = holder.getView<RecyclerView>(R.id.achieveDialogRecy)
        achieveName.text = "$title Lv.${task.level}"
        achieveTv1.text = task.task_name
        // Status 0 and 1 each select their own icon, and any other status falls back to the third.
        btn.setImageResource(when(task.status){
            0-> R.mipmap.icon_achieve_dialog_qjs
            1-> R.mipmap.icon_achieve_dialog_lqjl
            else-> R.mipmap.icon_achieve_dialog_qxy
        })
        btn.setOnClickListener(clickListener)
        // Each RecyclerView gets its prize adapter only once and later binds just submit the new
        // task's prize list. The click callback reads itemClickListener at tap time, so a listener
        // set after binding still works.
        if (achieveDialogRecy.adapter==null){
            achieveDialogRecy.layoutManager = LinearLayoutManager(achieveDialogRecy.context, LinearLayoutManager.HORIZONTAL, false)
            achieveDialogRecy.adapter = object : CgsQuickAdapter<AchieveListRes.PrizeItem>(task.prize_items,R.layout.prize_achieve_dialog_recy_item){
                init {
                    setOnItemClickListener(fun(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Sends the image URLs of all prize items plus the tapped index.
                        itemClickListener?.onPrizeClick(items.map { it.item_image }, position)
                    })
                }
                override fun safeBindViewHolder(
                    helper: QuickViewHolder,
                    position: Int,
                    item: AchieveListRes.PrizeItem,
                ) {
                    ImageLoader.loadFadeImage(helper.getView(R.id.achieveImg),item.item_image)
                    val tips = helper.getView<SDAdaptiveTextView>(R.id.achieveTips)
                    // Waits for the first layout so lineCount reflects the view's real width, then
                    // removes itself so it runs once per bind. Single-line titles are centred and
                    // longer ones are left-aligned.
                    tips.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            tips.setAdaptiveText(item.item_title)
                            val lineCount = tips.lineCount
                            tips.gravity =if (lineCount == 1) Gravity.CENTER_HORIZONTAL else Gravity.LEFT
                            tips.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

            }
        }else{
            (achieveDialogRecy.adapter as CgsQuickAdapter<AchieveListRes.PrizeItem>).submitList(task.prize_items)
        }
    }

    /**
     * Returns the adapter so the setters can be chained.
     */
    fun setClickListener(listener: View.OnClickListener):AchieveBannerAdapter {
        clickListener = listener
        return this
    }

    private var itemClickListener:OnPrizeClickListener? =null

    fun setItemClickListener(listener: OnPrizeClickListener):AchieveBannerAdapter {
        itemClickListener = listener
        return this
    }

    interface OnPrizeClickListener{
        fun onPrizeClick(imageUrls: List<*>, position: Int)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Forces the inflated page to match the parent in both directions, replacing the layout's
        // own size.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_achieve_dialog_banner,parent,false).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return QuickViewHolder(view)
    }
}
