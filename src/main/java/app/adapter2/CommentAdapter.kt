/*
 * Binds comment rows and turns taps on them into bus events instead of handling them in the
 * adapter. Taps on the reply area, the message, the row or the reply text post a RequestReply on
 * the replyComment channel. The like control posts a LikeEvent on DetailCommentLike carrying the
 * opposite of the current is_like. The like state therefore changes on screen only after the list
 * data is updated and the row is rebound.
 */
package app.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.CommentBean
import com.pririnix.cgs.entity.RequestReply
import com.pririnix.cgs.ui.mine.CircleUserInfoView
import com.pririnix.cgs.ui.mine.LikeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter4.viewholder.QuickViewHolder
class CommentAdapter : CgsQuickAdapter<CommentBean>(
    mutableListOf(),
    R.layout.item_circle_detail_comment
) {
    /**
     * Registers the five child view ids that onItemChildClick dispatches on.
     */
    init {
        addOnItemChildClickListener(R.id.con_post_comment)
        addOnItemChildClickListener(R.id.con_detail_comment_like)
        addOnItemChildClickListener(R.id.clItem)
        addOnItemChildClickListener(R.id.commentMsg)
        addOnItemChildClickListener(R.id.replyContent)
    }

    /**
     * Posts the comment's id, its content (an empty string when null), the author id and the
     * author nickname. position must be a valid index into items.
     */
    fun replyToComment(position: Int) {
        val commentBean = items[position]
        LiveEventBus.get<Any>("replyComment")
            .post(
                RequestReply(commentBean.id, commentBean.content ?: "", commentBean.user.id).apply {
                    this.userNickName = commentBean.user.nickname
                }
            )
    }

    override fun onItemChildClick(v: View, position: Int) {
        val commentBean = items[position]
        when (v.id) {
            R.id.con_post_comment -> {
                LiveEventBus.get<Any>("replyComment")
                    .post(
                        RequestReply(commentBean.id, commentBean.content ?: "", commentBean.user.id).apply {
                            this.userNickName = commentBean.user.nickname
                        }
                    )
            }
            // The event asks for the toggled state; the adapter does not change is_like itself.
            R.id.con_detail_comment_like -> {
                LiveEventBus.get<Any>("DetailCommentLike")
                    .post(
                        LikeEvent(
                            !commentBean.is_like,
                            commentBean.id
                        )
                    )
            }
            // These three targets reuse replyToComment, so they post the same event as
            // con_post_comment.
            R.id.commentMsg,
            R.id.clItem,
            R.id.replyContent -> {
                replyToComment(position)
            }
        }
    }

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: CommentBean) {
        holder.getView<CircleUserInfoView>(R.id.commentUserInfo)
            .bindUser(
                item.user,
                item.create_at
            )

        // The divider under the row is hidden only on the last row, e.g. position 4 when there are
        // 5 items.
        holder.setText(R.id.commentMsg, item.content)
            .setText(R.id.tv_comment_count, item.comments.toString())
            .setText(R.id.tv_like_count, item.likes.toString())
            .setGone(R.id.replyLayout, item.reply == null)
            .setVisible(R.id.view_comment_bottom, holder.layoutPosition != itemCount - 1)


        // The icon and the count both carry the selected state, so the layout can style them
        // together.
        item.let {
            val theis_like = item.is_like
            holder.getView<ImageView>(R.id.iv_like).isSelected = theis_like
            holder.getView<TextView>(R.id.tv_like_count).isSelected = theis_like
        }


        // Reply text is written only when a reply exists. Otherwise replyLayout is gone, so stale
        // text left on a recycled row is not visible.
        item?.reply?.let {
            holder.setText(R.id.replyName, "@${it?.user?.nickname}:")
                .setText(R.id.replyContent, it.content)
        }
    }

}
