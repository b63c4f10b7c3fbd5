/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more: one user's
 * posts when a userId is given, otherwise the general feed filtered by an optional topic. List
 * requests go through CircleViewModel, and each page it returns is handed to the adapter before
 * currentPage advances. Like and unlike responses write new like state and counts into the local
 * circle database. A database flow then copies those cached values back onto matching adapter
 * items. Event bus messages insert newly published posts at the top and open an image viewer
 * popup.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.FriendCircleAdapter
import app.ui.SizeUtils
import app.ui.setBottomPadding
import app.ui.setVisibleOrGone
import app.ui.setVisibleOrInvisible
import app.user.UserSession
import app.util.ImageLoader
import app.util.Logger2
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.MainActivity
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentFriendCircleBinding
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.ui.mine.CircleImageWatcherPop
import com.pririnix.cgs.ui.mine.CircleImageWatcherEvent as ImageWatcherEvent
import com.pririnix.cgs.ui.mine.activity.FriendCircleActivity
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.clickNoRepeat
import com.therouter.TheRouter

/**
 * A userId of -1 selects the general feed; topic is sent with feed requests and passed to the
 * publish screen.
 */
class FriendCircleFragment (private val layout:Int = R.layout.fragment_friend_circle,
                            private val userId:Long = -1,
                            private val topic: String? = null
): BaseVmFragment<CircleViewModel, FragmentFriendCircleBinding>(){

    /**
     * Next page to request: reset to 0 before a reload and incremented after each list response,
     * so load-more asks for the page after the last one received.
     */
    private var currentPage = 0

    /**
     * Set when a like button is tapped and read when the like or unlike response arrives, so the
     * item at this index must still be the tapped post by then.
     */
    private var clickedPosition = 0

    private val adapter:FriendCircleAdapter = FriendCircleAdapter()

    private val isUserCircle = userId != -1L

    override fun createObserver() {
        // The payload is cast to PostNew, so a payload of any other type throws
        // ClassCastException.
        LiveEventBus.get<Any>("addCircle").observe(this) {
            val circle = it as PostNew
            // Newly published posts go to the top of the list, scrolled into view.
            adapter.add(0, circle)
            mBinding().circleRecycle.scrollToPosition(0)
        }
        // Sync cached like/comment state from the local database into the list
        lifecycleScope.launch {
            // Each emission is the whole cached table: every row with a matching post id
            // overwrites that post's like flag and counts, and rows with no matching post are
            // ignored.
            OQiApplication.getDatabase()?.circleInfoRepository?.getAllCircle()?.collect {
                Logger2.log("ssss", "数据更新  circle${it.size}")
                it.forEach { item ->
                    adapter.items.firstOrNull { it.id == item.circle_id }?.let { postNew ->
                        postNew.is_like = item.circle_like
                        postNew.counts.likes = item.circle_like_count
                        postNew.counts.comments = item.circle_comment_count
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        mModel().circleListResponse.vmObserver(this) {

            onStart {
                showProgress()
            }

            onNext {
                val container = it
                // The cache is cleared only for the first page and only inside MainActivity.
                val clearCache = currentPage == 0 && this@FriendCircleFragment.activity is MainActivity
                lifecycleScope.launch {
                    if (clearCache){
                        // The delete is collected to completion before the insert below, because
                        // both run in sequence in the same coroutine, so the new page is never
                        // wiped.
                        flow<Any> {
                            Logger2.log("sss", "删除所有 circle")
                            OQiApplication.getDatabase()?.circleInfoRepository?.deleteAllCircle()
                        }.flowOn(Dispatchers.IO).collect { Logger2.log("sss", "删除所有 circle  成功") }
                    }
                    // A null container inserts an empty list, leaving the table unchanged.
                    OQiApplication.getDatabase()?.circleInfoRepository?.insertCircleList(container?.posts ?: arrayListOf())
                }

                var result = container?.posts ?: arrayListOf<PostNew>()


                // The last argument tells the adapter whether this response is the first page.
                adapter.setDataWithRefreshLayout(result, mBinding().circleRefresh, currentPage == 0)
                // Incremented after the data is handed over, e.g. page 0 arrives → currentPage 1 →
                // load-more requests page 1.
                currentPage++
            }

            onComplete {
                dismissProgress()
            }
        }

        LiveEventBus.get<Any>("CircleImageWatcherEvent").observe(this){
            // The popup opens only if a post with the event's id is in the list, and it starts at
            // the tapped image index.
            val event = it as ImageWatcherEvent
            adapter.items.firstOrNull { it.id == event.itemId }?.let { postNew ->
                val popupView = CircleImageWatcherPop(requireContext())
                popupView.setData(postNew.images, event.imgposition, postNew).showPopup()
            }
        }

        mModel().circleLikeAction.vmObserver(this) {
            onStart {
                showProgress()
            }

            onNext {
                // The cached row is built from the counts currently shown, e.g. 5 likes → row
                // stores liked=true and 6. The database flow then copies 6 back onto the post.
                val postNew = adapter.items[clickedPosition]
                lifecycleScope.launch {
                    OQiApplication.getDatabase()?.circleInfoRepository?.updateOrInsertUser(
                        CircleInfo(postNew.id, true, postNew.counts.likes + 1, postNew.counts.comments))
                }
            }

            onComplete {
                dismissProgress()
            }
        }

        mModel().circleUnLikeAction.vmObserver(this) {
            onStart {
                showProgress()
            }

            onNext {
                // Mirrors the like case with the flag cleared and one like removed, e.g. 6 → 5.
                val postNew = adapter.items[clickedPosition]
                lifecycleScope.launch {
                    OQiApplication.getDatabase()?.circleInfoRepository?.updateOrInsertUser(
                        CircleInfo(postNew.id, false, postNew.counts.likes - 1, postNew.counts.comments))
                }
            }

            onComplete {
                dismissProgress()
            }
        }
    }

    override fun getLayoutId(): Int = layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding().ivBack.clickNoRepeat{
            activity?.finish()
        }
        mBinding().imgPublish.clickNoRepeat{
            TheRouter.build("oqcgs://activity/mine/mine_circle_publish").withString("topic",topicText()).navigation()
        }

        mBinding().ivUserAvatar.clickNoRepeat{
            TheRouter.build("oqcgs://activity/mine/mine_circle_user_detail").withLong("userId", UserSession.userId).navigation()
        }

        // The back button appears only inside FriendCircleActivity, and a single user's feed has
        // no publish button.
        mBinding().ivBack.setVisibleOrGone(activity is FriendCircleActivity)
        mBinding().imgPublish.setVisibleOrGone(!isUserCircle)

        mBinding().circleTopLayout.setVisibleOrGone(activity is MainActivity || activity is FriendCircleActivity)

        // Avatar and shadow show only for a non-blank avatar; the shadow turns invisible rather
        // than gone, so it keeps its layout space.
        UserSession.liveUserInfo().observe(this){
            if(it!=null){
                ImageLoader.loadImage(mBinding().ivUserAvatar, it.user_avatar ?: "")

                mBinding().ivUserAvatar.setVisibleOrGone(it.user_avatar.isNotBlank())
                mBinding().ivUserAvatarShadow.setVisibleOrInvisible(it.user_avatar.isNotBlank())

            }else{
                mBinding().ivUserAvatar.setVisibleOrGone(false)
                mBinding().ivUserAvatarShadow.setVisibleOrInvisible(false)
            }
        }

        //刷新
        mBinding().circleRefresh.setOnRefreshListener {
            // Refresh restarts from the first page.
            currentPage = 0
            if (isUserCircle){
                mModel().getUserCircleList(userId, currentPage)
            }else{
                mModel().getCircleList(topic = topic, page = currentPage)
            }
        }

        // Load-more reuses currentPage as already advanced by the last response.
        mBinding().circleRefresh.setOnLoadMoreListener {
            if (isUserCircle){
                mModel().getUserCircleList(userId, currentPage)
            }else {
                mModel().getCircleList(topic = topic, page = currentPage)
            }
        }


        // The padding is 70dp inside MainActivity and 8dp elsewhere.
        mBinding().circleRefresh.setBottomPadding(
            if (this@FriendCircleFragment.activity is MainActivity)
                SizeUtils.dp2px(70f) else SizeUtils.dp2px(8f))
        mBinding().circleRecycle.layoutManager = LinearLayoutManager(context)

        mBinding().circleRecycle.adapter = adapter
        adapter.setDefEmptyView()

        // The initial load requests page 0 for whichever feed this instance shows.
        currentPage = 0
        if (isUserCircle){
            mModel().getUserCircleList(userId, currentPage)
        }else{
            mModel().getCircleList(topic = topic, page = currentPage)
        }

    }

    override fun onClick() {
        super.onClick()
        // Records the position before the request so the response handler can find the post; an
        // already-liked post sends an unlike.
        adapter.addOnDebouncedChildClick(R.id.con_post_like) { _, _, position ->
            val postNew = adapter.items[position]
            clickedPosition = position
            if (postNew.is_like)
                mModel().circleUnLike(id = postNew.id)
            else
                mModel().circleLike(id = postNew.id)
        }
    }

    /**
     * Each time the fragment becomes visible, the no-more-data flag is cleared and the feed
     * reloads from page 0.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(TAG, "当前$TAG"+"状态: "+isVisibleToUser)
        if (isVisibleToUser){
            mBinding().circleRefresh.setNoMoreData(false)
            currentPage = 0
            if (isUserCircle){
                mModel().getUserCircleList(userId, currentPage)
            }else {
                mModel().getCircleList(topic = topic, page = currentPage)
            }
        }
    }

    /**
     * Supplies the "topic" extra for the publish screen; it is null for an unfiltered feed.
     */
    fun topicText():String?{
        return topic
    }

}
