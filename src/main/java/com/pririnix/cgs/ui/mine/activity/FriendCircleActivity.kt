/*
 * Shows a paged list of circle posts with like and unlike, and mirrors each post's like state and
 * counts into a local circle repository whose stream is copied back into the adapter. The first
 * page is requested in initView. A successful list response stores the posts (clearing stored rows
 * first on page 0), hands them to the adapter and advances pager. A like tap records clickPosition
 * and calls the view model; the success handler writes an updated CircleInfo, and the repository
 * collection then patches the matching adapter item. The lifecycle overrides wrap their super
 * calls with QAPM tracing calls.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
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
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentFriendCircleBinding
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.ui.mine.CircleImageWatcherPop
import com.pririnix.cgs.ui.mine.CircleImageWatcherEvent as ImageWatcherEvent
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.clickNoRepeat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.therouter.TheRouter

@QAPMInstrumented
class FriendCircleActivity(private val layoutId: Int = R.layout.fragment_friend_circle) :
    BaseVmActivity<CircleViewModel, FragmentFriendCircleBinding>() {
    /**
     * Next page to request, starting at 0; it only advances in the list success handler, so a
     * failed load retries the same page.
     */
    private var pager = 0
    /**
     * Adapter index of the last like tap, read later by the like and unlike success handlers to
     * pick the item to store.
     */
    private var clickPosition = 0

    private val adapter = FriendCircleAdapter()


    /**
     * Matches the event to a loaded post by id; if no post matches, no popup is shown.
     */
    private fun showImageWatcher(event: ImageWatcherEvent) {
        adapter.items.firstOrNull { it.id == event.itemId }?.let {
            CircleImageWatcherPop(this).setData(it.images, event.imgposition, it).show()
        }
    }

    override fun initToolBar() {
        setToolbarTitle(false)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pull-down refresh is switched off, so paging here is driven by load-more.
        mBinding().circleRefresh.setEnableRefresh(false)

        // Reset before the request so the success handler treats the response as the first page.
        pager = 0
        mModel().getCircleList(page = pager)

        mBinding().ivBack.clickNoRepeat {
            finish()
        }

        mBinding().imgPublish.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/mine_circle_publish").navigation()
        }

        mBinding().ivUserAvatar.clickNoRepeat {
            //用户详情页
            TheRouter.build("oqcgs://activity/mine/mine_circle_user_detail").withLong("userId", UserSession.userId).navigation()
        }
        mBinding().ivBack.setVisibleOrGone(true)
        mBinding().imgPublish.setVisibleOrGone(true)
        mBinding().circleTopLayout.setVisibleOrGone(true)
        // The avatar shows only when user info exists and its avatar is not blank; the shadow is
        // made invisible rather than gone, so it keeps its layout space.
        UserSession.liveUserInfo().observe(this) {
            if (it != null) {
                ImageLoader.loadImage(mBinding().ivUserAvatar, it.user_avatar ?: "")
                mBinding().ivUserAvatar.setVisibleOrGone(it.user_avatar.isBlank().not())
                mBinding().ivUserAvatarShadow.setVisibleOrInvisible(it.user_avatar.isBlank().not())
            } else {
                mBinding().ivUserAvatar.setVisibleOrGone(false)
                mBinding().ivUserAvatarShadow.setVisibleOrInvisible(false)
            }
        }
        mBinding().circleRefresh.setOnRefreshListener { onRefresh(it) }
        mBinding().circleRefresh.setOnLoadMoreListener {
            onLoadMore(it)
        }
        mBinding().circleRefresh.setBottomPadding(SizeUtils.dp2px(8f))
        mBinding().circleRecycle.layoutManager = LinearLayoutManager(this)
        mBinding().circleRecycle.adapter = adapter
        adapter.setDefEmptyView()

    }

    /**
     * Resetting pager to 0 makes the success handler clear the stored circles and pass the
     * first-page flag to the adapter.
     */
    private fun onRefresh(it: RefreshLayout) {
        pager = 0
        mModel().getCircleList(page = pager)
    }

    /**
     * Uses pager as it stands, which after a success already points one past the last loaded page.
     */
    private fun onLoadMore(it: RefreshLayout) {
        mModel().getCircleList(page = pager)
    }

    override fun onClick() {
        super.onClick()
        // Unlikes an already liked post and likes the others; the item itself is not changed here,
        // since its new state comes back through the repository stream.
        adapter.addOnDebouncedChildClick(R.id.con_post_like) { ada, v, position ->
            val item = ada.items[position]
            clickPosition = position
            when {
                item.is_like -> mModel().circleUnLike(item.id)
                else -> mModel().circleLike(item.id)
            }
        }

    }


    override fun createObserver() {
        //数据库
        lifecycleScope.launch {
            // Each emission is the full stored list; every row whose circle_id matches a loaded
            // post overwrites that post's like flag and counts and redraws the whole list.
            OQiApplication.instance?.getCircleInfoRepository()?.getAllCircle()?.collect { list ->
                Logger2.log("ssss", "数据更新  circle${list.size}")
                list.forEach { c ->
                    adapter.items.firstOrNull { it.id == c.circle_id }?.run {
                        is_like = c.circle_like
                        counts.likes = c.circle_like_count
                        counts.comments = c.circle_comment_count
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        mModel().circleListResponse.observe(this, vmObserver {
            onStart { showProgress() }
            onSuccess { postNewResponse ->
                //存在数据库
                val firstPage = pager == 0
                lifecycleScope.launch {
                    // The delete is collected to completion on the IO dispatcher before the
                    // insert, so page 0 replaces the stored rows while later pages add to them.
                    if (firstPage) {
                        flow<Unit> {
                            Logger2.log("sss","删除所有 circle")
                            OQiApplication.instance?.getCircleInfoRepository()?.deleteAllCircle()
                        }.flowOn(Dispatchers.IO).collect {
                            Logger2.log("sss","删除所有 circle  成功")
                        }
                    }
                    OQiApplication.instance?.getCircleInfoRepository()?.insertCircleList(postNewResponse?.posts ?: mutableListOf())
                }
                // Passes whether this response is the first page, along with the refresh layout.
                adapter.setDataWithRefreshLayout(postNewResponse?.posts ?: mutableListOf(), mBinding().circleRefresh, pager == 0)
                // After page 0 loads, pager becomes 1, so the next load-more requests page 1.
                pager++
            }
            onFinish {

                dismissProgress()
            }
        })

        LiveEventBus.get<ImageWatcherEvent>("CircleImageWatcherEvent").observe(this) {
            showImageWatcher(it)
        }
        mModel().circleLikeAction.observe(this, vmObserver {
            onStart { showProgress() }
            onFinish {
                dismissProgress()
            }
            onSuccess {
                // Stores the post as liked with one more like; for example, 5 likes becomes 6. The
                // repository stream then updates the adapter item.
                val item = adapter.items[clickPosition]
                lifecycleScope.launch {
                    OQiApplication.instance?.getCircleInfoRepository()?.updateOrInsertUser(CircleInfo(item.id, true, item.counts.likes + 1, item.counts.comments))
                }
            }
        })

        mModel().circleUnLikeAction.observe(this, vmObserver {
            onStart { showProgress() }
            onFinish {
                dismissProgress()
            }
            onSuccess {
                // Stores the post as not liked with one fewer like; for example, 6 likes becomes
                // 5.
                val item = adapter.items[clickPosition]
                lifecycleScope.launch {
                    OQiApplication.instance?.getCircleInfoRepository()?.updateOrInsertUser(CircleInfo(item.id, false, item.counts.likes - 1, item.counts.comments))
                }
            }
        })
    }

    /**
     * Tracing starts before super.onCreate and the create-end mark follows it, so the measured
     * span covers the base setup.
     */
    public override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(FriendCircleActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, FriendCircleActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(FriendCircleActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(FriendCircleActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(FriendCircleActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(FriendCircleActivity::class.java.name)
        super.onStop()
    }

}
