/*
 * Shows a circle user's profile page, chosen by the public userId field. initView builds a
 * two-page ViewPager2 tied to a tab strip: posts first, then the toy shop. It shows the publish
 * button only on the signed-in user's own page. Each onResume and each "refreshCircleUserInfo"
 * event asks the view model for the user's details, and the userDetailResponse observer fills the
 * header and tab counts. Blocking goes from the more-action popup to a confirm dialog and then
 * addUserToBlackList. On success it broadcasts "circleJoinBlackSuccess" and closes the page.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityCircleUserDetailBinding
import com.pririnix.cgs.entity.BlackRequest
import com.pririnix.cgs.entity.PostUser
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.fragment.FriendCircleFragment
import com.pririnix.cgs.ui.mine.fragment.UserCircleDetailToyFragment
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.pririnix.cgs.widget.BottomActionPop
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.user.UserSession
import app.ui.hide
import app.ui.setTopMargin
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.FormValidator
import app.util.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import app.util.TabViewPagerBinder
import com.therouter.TheRouter

@QAPMInstrumented
class CircleUserDetailActivity(private val layoutId: Int = R.layout.activity_circle_user_detail) :
    BaseVmActivity<CircleViewModel, ActivityCircleUserDetailBinding>() {

    /**
     * -1 is used if nothing assigns this field. Both fragments and the own-profile check read it
     * in initView, so it must be set before then.
     */
    @JvmField
    var userId = -1L

    @JvmField
    var nickname = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle(showBackButton = false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding().ivBack.clickNoRepeat { finish() }
        mBinding().topLayout.setTopMargin(ImmersionBar.getStatusBarHeight(this))
        // Built once and handed back by createFragment. The array order must match the tab order:
        // index 0 is posts and index 1 is the toy shop.
        val fragments = arrayOf(
            FriendCircleFragment(userId = userId),
            UserCircleDetailToyFragment(userId = userId))
        // Only the tab view at index 1 is hidden; the adapter still reports two pages.
        if (!FormValidator.isBradeLiaEnabled()) mBinding().userDetailTab.getChildAt(1).hide()
        mBinding().userDetailVP.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        mBinding().userDetailVP.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        mBinding().userDetailTab.setupViewPager(
            TabViewPagerBinder(mBinding().userDetailVP, mBinding().userDetailTab, true))
        mBinding().imgPublish.run {
            // The publish button appears only when this profile belongs to the signed-in session
            // user.
            if (userId == UserSession.userId) {
                show()
                clickNoRepeat { TheRouter.build("oqcgs://activity/mine/mine_circle_publish").navigation() }
            } else hide()
        }
    }

    override fun createObserver() {
        // A successful response with a null user is ignored, so the header keeps its previous
        // content.
        mModel().userDetailResponse.vmObserver(this) {
            onLoading { showProgress() }
            onComplete { dismissProgress() }
            onSuccess { user ->
                if (user != null) {
                    onUserDetailLoaded(user)
                }
            }
        }

        mModel().circleBlackAction.vmObserver(this) {
            // Other screens listening on this key can react to the block before this page closes.
            onSuccess {
                LiveEventBus.get<String>("circleJoinBlackSuccess").post("success")
                finish()
            }
        }

        // Bound to this activity as lifecycle owner, so the reload request stops once the activity
        // is destroyed.
        LiveEventBus.get<String>("refreshCircleUserInfo").observe(this) {
            mModel().getCircleUserDetailInfo(userId)
        }
    }

    private fun onUserDetailLoaded(it: PostUser) {
        // Kotlin string templates print a null nickname as "null", so a missing user gives
        // "null的主页". A level of 3 gives "Lv3".
        mBinding().title.text = "${it.user?.nickname}的主页"
        ImageLoader.loadFadeImage(mBinding().ivUserAvatarBg, it.user?.image)
        ImageLoader.loadImage(mBinding().ivUserAvatar, it.user?.image)
        mBinding().tvNickName.text = it.user?.nickname
        mBinding().tvUserLevel.text = "Lv${it.user?.level}"
        mBinding().tvOffical.setVisibleOrGone(it.user?.is_official == true)

        // Children that are not TextViews are skipped by the safe cast. The toy-shop count is
        // flea_size plus swap_size, for example 2 + 3 shows "玩具店 (5)".
        mBinding().userDetailTab.run {
            (this[0] as? TextView)?.text = "动态 (${it.count.post})"
            (this[1] as? TextView)?.text =
                "玩具店 (${it.count.flea_size + it.count.swap_size})"
        }

        mBinding().ivMoreAction.run {
            // This runs on every successful load, and loads repeat on each resume, so the click
            // handler is set again each time.
            clickNoRepeat {
                BottomActionPop(this@CircleUserDetailActivity, listOf("屏蔽")).setOnActionListener(
                    object : BottomActionPop.ActionListener {
                        override fun onActionSelected(action: String, index: Int) {
                            // The popup offers a single action, so index 0 is the only block
                            // choice.
                            if (index == 0) {
                                showBlockConfirm()
                            }
                        }
                    })
                    .showPopup()
            }
            // Only non-official users other than the current one can be blocked
            setVisibleOrGone(it.user?.let { user -> !user.is_official && userId != UserSession.userId } == true)
        }
    }

    /**
     * The request is sent after super.onResume, so each return to this page fetches fresh details
     * and counts.
     */
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CircleUserDetailActivity::class.java.name)
        super.onResume()
        mModel().getCircleUserDetailInfo(userId)
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    private fun showBlockConfirm() {
        NoticePopup(
            this,
            content = "屏蔽后将不再显示他的动态，确认屏蔽\u201c$nickname\u201d吗?",
            submitCallback = { mModel().addUserToBlackList(BlackRequest(userId)) }).showNotice()
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so the timed span includes the base class's setup.
        QAPMTraceEngine.startTracing(CircleUserDetailActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, CircleUserDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CircleUserDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // The state monitor is told before super.onStart runs, and the start-end mark comes after
        // it.
        QAPMApplicationStateMonitor.getInstance().activityStarted(CircleUserDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(CircleUserDetailActivity::class.java.name)
        super.onStop()
    }
}
