/*
 * Binds feed posts: the author block, a caption with tappable topics and an optional pinned tag,
 * an image grid, a referenced-goods card and the like and comment counts. Each image grid runs its
 * own nested CircleImageAdapter over the post's image list. That list is first padded with blank
 * entries, and the nested adapter's click handler reads the blanks back. Taps route to the post
 * detail, to the topic page, to a WeChat share or to the reference's uri. ignoreNextClick is
 * shared between the topic listener and onItemChildClick so that one topic tap is not also taken
 * as a caption tap.
 */
package app.adapter2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.ViewHelper
import app.ui.DensityUtils
import app.ui.SpaceItemDecoration
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.ImageLoader
import app.util.LabelRange
import app.util.MoneyFormatter
import app.util.TopicTextFormatter
import app.util.WeChatShare
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.ui.mine.CircleUserInfoView
import com.pririnix.cgs.ui.mine.CircleImageWatcherEvent as ImageWatcherEvent
import com.pririnix.cgs.widget.CollapsedTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.therouter.TheRouter
class FriendCircleAdapter : CgsQuickAdapter<PostNew>(
    dataList = arrayListOf(),
    resid = R.layout.item_friend_circle_layout
), BaseQuickAdapter.OnItemClickListener<PostNew> {
    // Set when a topic link was tapped, so the content click that follows is skipped
    private var ignoreNextClick = false

    /**
     * Registers the share, comment, caption and reference views for child clicks, all handled in
     * onItemChildClick, and this adapter itself as the handler for whole-row taps.
     */
    init {
        setOnItemClickListener(this)
        addOnItemChildClickListener(R.id.con_post_share)
        addOnItemChildClickListener(R.id.con_post_comment)
        addOnItemChildClickListener(R.id.tvCircleContent)
        addOnItemChildClickListener(R.id.include_inner_reference)
    }

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: PostNew) {
        holder.getView<CircleUserInfoView>(R.id.circleListUserInfo).bindPost(item)
        holder.getView<CollapsedTextView>(R.id.tvCircleContent)
            .apply {
                // The caption gets a leading space, and for a pinned post the pin text is inserted
                // in front of it. This makes the two-character topTag range 0 to 2 cover exactly
                // that text: a caption "hi" becomes the pin text followed by " hi".
                val content = StringBuilder().apply {
                    append(" ")
                    append(item.caption)
                    if (item.is_top == true) insert(0, "置顶")
                }.toString()
                TopicTextFormatter().format(
                    content,
                    this@FriendCircleAdapter.context,
                    clickListener = object : TopicTextFormatter.TopicClickListener {
                        override fun onTopicClick(topicTitle: String) {
                            // The flag is consumed once by the tvCircleContent branch of
                            // onItemChildClick.
                            ignoreNextClick = true
                            TheRouter.build("oqcgs://activity/mine/mine_circle_topic")
                                .withString("topic", topicTitle)
                                .navigation()
                        }
                    },
                    topTag = if (item.is_top == true) LabelRange(0, 2, "置顶") else null,
                    false
                ).into(this)
                // A blank caption hides the text view entirely.
                setVisibleOrGone(item.caption.isNotBlank())
            }

        bindImages(item, holder)

        bindReference(item, holder)


    }

    private fun bindImages(pn: PostNew, holder: QuickViewHolder) {
        holder.getView<RecyclerView>(R.id.circleListImgRecy).apply {
            if (pn.images.isNullOrEmpty().not()) {
                show()

                // The span count is 3 for two or more images, and a single image gets a one-column
                // grid.
                layoutManager = GridLayoutManager(context, pn.images?.let {
                    if (it.size > 1) 3 else it.size
                }
                    ?: 1)

                pn.images?.takeIf { imgs -> imgs.size > 1 }?.let {
                    // Recycled RecyclerViews keep their decorations across posts. The spacing is
                    // therefore added only when none exists yet; otherwise each rebind would stack
                    // another gap.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            SpaceItemDecoration.Builder(context)
                                .setDividerSize(DensityUtils.dp2px(context, 6f))
                                .setHorizontalDividerEnabled(true)
                                .setCenterLastItem(true)
                                .setColor(Color.TRANSPARENT)
                                .build()
                        )
                    }
                }

                // Pad with empty cells so the last grid row is complete
                if (pn.images?.firstOrNull().isNullOrBlank().not()) {
                    // Counts 2, 4, 5, 7 and 8 are padded to 3, 6, 6, 9 and 9. The blanks are
                    // appended to pn.images itself, so a later rebind of the same post finds a
                    // size with no case and adds nothing. A list whose first entry is blank is
                    // left alone.
                    when (pn.images?.size) {
                        2 -> {
                            pn.images?.add("")
                        }
                        4 -> {
                            pn.images?.add("")
                            pn.images?.add("")
                        }
                        5 -> {
                            pn.images?.add("")
                        }
                        7 -> {
                            pn.images?.add("")
                            pn.images?.add("")
                        }
                        8 -> {
                            pn.images?.add("")
                        }
                    }
                }

                // The nested adapter gets the same padded list that pn holds.
                adapter = pn.images?.let {
                    CircleImageAdapter(pn, it, R.layout.layout_post_list_three_img)
                }
            } else {
                hide()
            }
        }

    }

    private fun bindReference(pn: PostNew, holder: QuickViewHolder) {
        // Each field has a fallback when reference is null: the price becomes 0 and the whole
        // reference block is gone.
        ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.iv_reference_avatar), pn.reference?.image)
        holder.setText(R.id.tv_reference_title, pn.reference?.title)
            .setText(
                R.id.tv_reference_price,
                "￥" + MoneyFormatter.formatYuan((pn.reference?.price ?: 0L))
            )
            .setText(R.id.tv_like_count, pn.counts?.likes.toString())
            .setText(R.id.tv_comment_count, pn.counts?.comments.toString())
            .setGone(R.id.include_inner_reference, pn.reference == null)

        // The heart icon and the count are set selected together from is_like, and a null is_like
        // counts as not liked.
        holder.getView<ImageView>(R.id.iv_like).isSelected = pn.is_like ?: false
        holder.getView<TextView>(R.id.tv_like_count).isSelected = pn.is_like ?: false
    }

    /**
     * A tap on the row outside the registered child views opens the detail page for that post's
     * id.
     */
    override fun onClick(adapter: BaseQuickAdapter<PostNew, *>, view: View, position: Int) {
        val pn = items[position]
        TheRouter.build("oqcgs://activity/mine/mine_circle_detail")
            .withString("circleId", pn.id)
            .navigation()
    }


    override fun onItemChildClick(v: View, position: Int) {
        super.onItemChildClick(v, position)
        val pn = items[position]
        if (v.id == R.id.con_post_share) {
            // The shared image is a bitmap of the view three parents above the tapped share
            // button, so a change in the layout's nesting changes what is captured.
            WeChatShare.getInstance().shareWebPage(
                pn.share_data,
                ViewHelper.captureBitmap(
                    v.parent.parent.parent as View
                )
            )
        } else if (v.id == R.id.con_post_comment) {
            // Opens the same detail page as a row tap, with showKeyBoard set to true.
            TheRouter.build("oqcgs://activity/mine/mine_circle_detail")
                .withString("circleId", pn.id).withBoolean("showKeyBoard", true)
                .navigation()
        } else if (v.id == R.id.tvCircleContent) {
            if (ignoreNextClick) {
                ignoreNextClick = false
                return
            }
            TheRouter.build("oqcgs://activity/mine/mine_circle_detail")
                .withString("circleId", pn.id)
                .navigation()
        } else if (v.id == R.id.include_inner_reference) {
            AppGlobals.openUri(pn.reference?.uri ?: "")
        }

    }

    /**
     * Grid adapter for one post's images. It keeps the post so that clicks can use its id and its
     * padded image list.
     */
    class CircleImageAdapter(val pn: PostNew, data: ArrayList<String>, itemLayout: Int) :
        CgsQuickAdapter<String>(dataList = data, resid = itemLayout),
        BaseQuickAdapter.OnItemClickListener<String> {
        init {
            setOnItemClickListener(this)
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, icon: String) {
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.iv_content1), icon)
        }

        override fun onClick(adapter: BaseQuickAdapter<String, *>, view: View, position: Int) {

            // Padding cells are blank, so tapping one opens the post detail. Tapping a real image
            // posts an image-viewer event with the post id and the tapped index.
            if (pn.images?.get(position).isNullOrBlank().not()) {
                LiveEventBus.get<Any>("CircleImageWatcherEvent")
                    .post(ImageWatcherEvent(pn.id ?: "", position))
            } else {
                TheRouter.build("oqcgs://activity/mine/mine_circle_detail")
                    .withString("circleId", pn.id ?: "")
                    .navigation()
            }
        }
    }
}
