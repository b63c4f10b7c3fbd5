/*
 * Shows one kind of notification, chosen by notificationType, as a paged pull-to-refresh list.
 * NotificationViewModel loads the pages. The observer in createObserver passes each result to
 * showNotifications and then moves page on, so page 0 replaces the rows and later pages append.
 * The anonymous adapter picks its row layout and binder from the same type and opens a row's
 * target URI when tapped. Refresh and onResume both reset page to 0 and reload, while load-more
 * asks for the current page.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.ImageLoader
import app.util.TimeFormatter

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import com.pririnix.cgs.entity.NotificationResponse
import com.pririnix.cgs.entity.NotificationResponse.Notification
import com.pririnix.cgs.ui.mine.viewmodel.NotificationViewModel

import com.chad.library.adapter4.viewholder.QuickViewHolder
/**
 * 消息通知界面
 */
class NotificationFragment(@LayoutRes private val layoutId: Int =R.layout.layout_recy_common,
                           type: NotificationType, var notificationType: NotificationType = type):

    BaseVmFragment<NotificationViewModel,LayoutRecyCommonBinding>(){

    /**
     * TYPE_NOTICE rows use the notice layout; TYPE_LIKE and TYPE_COMMENT share the like layout and
     * bindLikeItem.
     */
    private val adapter = object :
            CgsQuickAdapter<Notification>(emptyList(),when(notificationType){
        NotificationType.TYPE_NOTICE->R.layout.item_notification_layout
        else ->R.layout.item_notification_liek_layout
    }),
            OnItemClickListener<Notification>{

            // The adapter acts as its own item click listener.
            init {
                setOnItemClickListener(this)
            }

            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int,item:Notification){
                when(notificationType){
                    NotificationType.TYPE_NOTICE->bindNoticeItem(holder,position,item)
                    else ->bindLikeItem(holder,position,item)
                }
            }

            override fun onClick(
                adapter: BaseQuickAdapter<Notification, *>,
                view: View,
                position: Int
            ) {
                // A null target_uri is passed on as an empty string.
                AppGlobals.openUri(items[position].target_uri?:"")
            }
        }
    private var page = 0
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Null data or a null notifications list leaves the current rows unchanged.
     */
    private fun showNotifications(data: NotificationResponse?, isRefresh: Boolean) {
        data?.let {
            val notifications = it.notifications
            if (notifications != null){
               adapter.setDataWithRefreshLayout(notifications,mBinding().swipeRefreshLayout,isRefresh)
            }
        }
    }

    /**
     * desc：绑定喜欢和评论
     */
    private fun bindLikeItem(holder: QuickViewHolder, position: Int, item: Notification){
        ImageLoader.loadFadeImage(holder.getView(R.id.contentImg),item.thumbnail)
        // The user name, avatar and status text are set only when the sender is present.
        item.from?.let {
            // Names of six or more characters are cut to five plus an ellipsis, so "abcdefg"
            // becomes "abcde..."; shorter names show in full.
            holder.setText(R.id.tvUserName,if (it.nickname.length >= 6) it.nickname.substring(0, 5) + "..." else it.nickname)
            ImageLoader.loadFadeImage(holder.getView(R.id.ivUserAvatar),it.image)
            // For likes, comment_type 0 means the post was liked and any other value means a
            // comment was liked. For comments, comment_type 1 is a reply to a comment and any
            // other value is a comment on the post.
            if (notificationType == NotificationType.TYPE_LIKE){
                holder.setText(R.id.statusTv,if (item.comment_type == 0)"赞了你的动态" else "赞了你的评论")
            }else{
                holder.setText(R.id.tv_msg,item.content)
                    .setText(R.id.statusTv,if (item.comment_type == 1) "回复了你的评论" else "评论了你的动态")
            }
        }
        // topBg shows only on the first row and bottomBg only on the last, and the divider
        // view_bottom_ge is hidden on the last row. With three rows, row 0 gets topBg, and row 2
        // gets bottomBg but no divider.
        holder.setText(R.id.tv_time, TimeFormatter.format(item.create_at*1000, TimeFormatter.DEFAULT_PATTERN))
            .setGone(R.id.topBg,holder.layoutPosition != 0)
            .setGone(R.id.bottomBg, holder.layoutPosition != adapter.itemCount-1)
            .setGone(R.id.view_bottom_ge, holder.layoutPosition == adapter.itemCount-1)
    }

    /**
     * desc：绑定通知消息
     */
    private fun bindNoticeItem(holder: QuickViewHolder, position: Int, item: Notification){
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_msg,item.content)
        ImageLoader.loadFadeImage(holder.getView(R.id.iv_center_img), item.cover)
        holder.setText(R.id.tv_time,TimeFormatter.format(item.create_at * 1000))
        val noImg =item.cover.isNullOrBlank()

        // The see-detail text shows only when the row has a target URI, and the center image is
        // removed when cover is null or blank.
        holder.setVisible(R.id.tv_see_detail,
            !TextUtils.isEmpty(item.target_uri))
                .setGone(R.id.iv_center_img,
            noImg)
        holder.setGone(R.id.view_bottom_ge,
            holder.layoutPosition == adapter.items.size-1)
                .setGone(R.id.topBg,
            holder.layoutPosition != 0)
            .setGone(R.id.bottomBg,
            holder.layoutPosition != adapter.itemCount-1)
    }


    override fun createObserver() {
        mModel().mm.vmObserver(this) {
            action {
                showProgress()
            }
            finished {
                // page still holds the index that was just loaded, so page 0 means a refresh that
                // replaces the rows.
                showNotifications(it, page == 0)
                page++
            }
            complete {
                dismissProgress()
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        //刷新
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            page = 0
            mModel().getMyNotification(page, notificationType.type)
        }
        //加载更多
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            // Load-more requests the current page, which the last result has already moved on.
            mModel().getMyNotification(page, notificationType.type)
        }
        mBinding().recyclerView.layoutManager=LinearLayoutManager(context)
        mBinding().recyclerView.adapter=adapter
        adapter.setDefEmptyView()

    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from the first page.
        page=0
        mModel().getMyNotification(page,notificationType.type)
    }

}
