/*
 * Shows the user's avatar, nickname, level and experience above a list of level rewards, each
 * level holding its own inner list of prizes. User data comes from the session's LiveData, while
 * the reward levels come from the task-center view model's levelPrizeList. The level read from the
 * session is kept in currentLevel, and the outer adapter reads it whenever a row binds to mark
 * reached levels. The toolbar is hidden, so the layout's own title bar with a back image stands in
 * for it. As in the other screens, lifecycle overrides are wrapped with QAPM markers.
 */
package com.pririnix.cgs.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityLevelPrizeBinding
import com.pririnix.cgs.entity.LevelPrizeResponse
import com.pririnix.cgs.entity.TaskCenterResponse
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.pririnix.cgs.widget.SelectCheckView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.ui.SizeUtils
import app.ui.SpaceItemDecoration
import app.ui.setBottomMargin
import app.ui.setLeftMargin
import app.ui.setTopMargin
import app.ui.setVisibleOrInvisible
import app.user.UserSession
import app.util.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import com.chad.library.adapter4.viewholder.QuickViewHolder
/**
 * @ClassName: LevelPeizeActivity
 * @Description: 等级奖励
 **/
@QAPMInstrumented
class LevelPeizeActivity(private val layoutResId: Int = R.layout.activity_level_prize) :
    BaseVmActivity<TaskCenterViewModel, ActivityLevelPrizeBinding>() {
    /**
     * Levels at or below this value count as reached. It starts at 0, so until user info arrives
     * only levels of 0 or lower are marked.
     */
    private var currentLevel = 0


    override fun createObserver() {
        // A successful result replaces the whole outer list with its levels; a null result leaves
        // the list as it was. The loading dialog spans the request.
        mModel().levelPrizeList.observe(this@LevelPeizeActivity, vmObserver(onSuccessBlock = {

            it?.let {
                adapter.submitList(it.levels)
            }

        }, onRequestBlock = {
            showProgress()
        }, onEndBlock = {
            dismissProgress()
        }))
    }

    override fun initToolBar() {
        // The standard toolbar is hidden and given color 0, which is fully transparent ARGB.
        setToolbarTitle(showToolbar = false, toolbarBgColor = 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Observing with this activity as owner ties updates to its lifecycle. A null info skips
        // the field updates, but the exp label is still realigned.
        UserSession.liveUserInfo().observe(this) { info ->
            info?.let {
                ImageLoader.loadFadeImage(mBinding().ivUserHead, it.user_avatar)
                mBinding().tvUserNick.text = it.user_nickName
                mBinding().userLevelTv.text = "Lv" + it.user_level.toString()
                mBinding().userLevelExpTv.text = "${it.user_cur_exp}/${it.user_next_exp}"
                currentLevel = it.user_level
            }
            // Align the experience label once the level label has been measured
            mBinding().userLevelExpTv.post {
                // post defers this until after layout, when measuredWidth holds a real value.
                // Example: a 60px level label with 7dp equal to 21px on a 3x screen gives a left
                // margin of 39px.
                mBinding().userLevelExpTv.setLeftMargin(mBinding().userLevelTv.measuredWidth - SizeUtils.dp2px(7f))
            }
        }
        mBinding().imgBack.clickNoRepeat {
            finish()
        }
        // The 10 is added as raw pixels, not dp, on top of the status-bar height so the title row
        // clears the status bar.
        mBinding().titleLayout.setTopMargin(ImmersionBar.getStatusBarHeight(this) + 10)
        mBinding().levelPrizeRecycle.layoutManager = LinearLayoutManager(this)
        // adapter is a property initialized during construction, so it already exists here even
        // though it is declared further down.
        mBinding().levelPrizeRecycle.adapter = adapter
        mModel().getUserLevelPrizeList()
    }

    override fun getLayoutId(): Int = layoutResId

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base setup is included; the end marker comes
        // after it.
        QAPMTraceEngine.startTracing(LevelPeizeActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, LevelPeizeActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(LevelPeizeActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(LevelPeizeActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(LevelPeizeActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(LevelPeizeActivity::class.java.name)
        super.onStop()
    }


    /**
     * The outer adapter starts empty and is filled only by submitList in the observer. Each row
     * binds one level: its label, the reached-level check and a nested list of that level's
     * prizes.
     */
    private val adapter =
        object : CgsQuickAdapter<LevelPrizeResponse.LevelsBean>(
            ArrayList<LevelPrizeResponse.LevelsBean>(),
            R.layout.item_level_prize
        ) {
            override fun safeBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: LevelPrizeResponse.LevelsBean
            ) {
                // view_ge is made visible only on the last row.
                holder.setText(R.id.prizeLevel, "Lv" + item.level)
                    .setVisible(R.id.view_ge, holder.layoutPosition == getItemCount() - 1)
                val checkView = holder.getView<SelectCheckView>(R.id.prizeCheck)
                // The check is set and shown under the same test, level <= currentLevel. Example:
                // with currentLevel 3, rows Lv1 to Lv3 are checked and Lv4 is not.
                checkView.setChecked(item.level <= currentLevel)

                (holder.getView<View>(R.id.prizeCheck)).setVisibleOrInvisible(item.level <= currentLevel)

                val childRecyclerView =
                    holder.getView<RecyclerView>(R.id.prizeRecycle)
                // A new layout manager, and below a new adapter, are set on every bind, so a
                // recycled holder never keeps the previous level's prizes.
                childRecyclerView.layoutManager =
                    LinearLayoutManager(this@LevelPeizeActivity)

                // The first row gets no top margin and the last no bottom margin; the rest get
                // 10dp each. Example with three rows: row 0 is 0/10dp, row 1 is 10dp/10dp and row
                // 2 is 10dp/0.
                if (holder.layoutPosition == 0) {
                    childRecyclerView.setTopMargin(0)
                } else {
                    childRecyclerView.setTopMargin(SizeUtils.dp2px(10f))
                }


                if (holder.layoutPosition == getItemCount() - 1) {
                    childRecyclerView.setBottomMargin(0)
                } else {
                    childRecyclerView.setBottomMargin(SizeUtils.dp2px(10f))
                }
                // Recycled holders already carry the decoration
                if (childRecyclerView.itemDecorationCount == 0) {
                    // Transparent 6dp dividers between prizes act as plain spacing.
                    val decoration = SpaceItemDecoration.Builder(childRecyclerView.context)
                        .setHorizontalDividerEnabled(true)
                        .setDividerSize(SizeUtils.dp2px(6f))
                        .setColor(Color.TRANSPARENT)
                        .build()
                    childRecyclerView.addItemDecoration(decoration)
                }

                // A null prize list is replaced by an empty one, so the level shows no prizes.
                childRecyclerView.adapter = object :
                    CgsQuickAdapter<TaskCenterResponse.Task.Prize>(
                        item.prizes ?: ArrayList<TaskCenterResponse.Task.Prize>(),
                        R.layout.item_level_prize_child
                    ) {
                    override fun safeBindViewHolder(
                        holder: QuickViewHolder,
                        position: Int,
                        item: TaskCenterResponse.Task.Prize
                    ) {
                        // This holder and item belong to the inner adapter and hide the outer
                        // row's names of the same kind.
                        holder.setText(
                            R.id.prizeName, item.title
                        )
                        ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.prizeImg), item.image)
                    }

                }
            }
        }
}
