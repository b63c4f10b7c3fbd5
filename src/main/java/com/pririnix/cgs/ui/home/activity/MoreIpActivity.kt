/*
 * Shows a two-level tag browser: a vertical list of top-level tags, a three-column grid of the
 * selected tag's sub-tags, and a banner that is shown only while the first tag is selected.
 * HomeViewModel serves both tag levels through getHomeLabel and the banner through moreConfig.
 * createObserver routes the first getHomeLabel result into the tag list and later ones into the
 * grid. Tag clicks and the initial load set hasSelectedTag and tagId, which loadData reads for
 * refreshes and reloads. Lifecycle overrides wrap the base callbacks with QAPM tracing calls.
 */
package com.pririnix.cgs.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.MtaReporter
import app.helper.ViewHelper
import app.ui.dp
import app.util.ClickUtils
import app.helper.setSpanSizeForItems
import app.ui.DensityUtils
import app.ui.hide
import app.ui.setNormalStyle
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.DeviceUtils

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityMoreIpBinding
import com.pririnix.cgs.entity.BannerEntity
import com.pririnix.cgs.entity.HomeTags
import com.pririnix.cgs.ui.home.viewmodel.HomeViewModel
import com.pririnix.cgs.util.mta.MtaProductType
import com.pririnix.cgs.util.mta.MtaTargetType
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.youth.banner.indicator.RectangleIndicator

import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.therouter.TheRouter

/**
 * Because layoutId has a default, Kotlin also generates a no-argument constructor, which is how
 * the platform instantiates an activity.
 */
@QAPMInstrumented
class MoreIpActivity(private val layoutId:Int=R.layout.activity_more_ip) : BaseVmActivity<HomeViewModel, ActivityMoreIpBinding>() {
    private var tagAdapter: BaseQuickAdapter<HomeTags.Tags, *>? = null
    private var ipAdapter: BaseQuickAdapter<HomeTags.Tags, *>? = null

    // 为true时加载数据会同时请求banner配置
    private var hasSelectedTag = false
    /**
     * Holds the first getHomeLabel result; once its f_tag is non-null, every later result is
     * treated as sub-tags for the grid.
     */
    private var homeTags = HomeTags()
    /**
     * Id of the selected top-level tag sent by loadData; it stays empty until the first result or
     * a tag click sets it.
     */
    private var tagId = ""

    /**
     * Used by pull-to-refresh and tag clicks: banner config is requested only while the first tag
     * is selected, and the sub-tags for tagId are always requested.
     */
    private fun loadData() {
        if (hasSelectedTag) {
            mModel?.moreConfig()
        }
        mModel?.getHomeLabel(tagId)
    }

    /**
     * The banner starts with an empty list; its data arrives later through setDatas in the
     * moreConfigMode observer.
     */
    fun initBanner() {
        val ipBanner = mBinding().ipBanner
        ipBanner.setBannerRound(DensityUtils.dp2px(this, 6f).toFloat())
        ipBanner.setIndicator(
            RectangleIndicator(
                this
            )
        )
        val mDatas: ArrayList<BannerEntity> = ArrayList()
        val adapter = IpBannerAdapter(mDatas)
        adapter.setOnBannerListener { data: BannerEntity, position: Int ->
            AppGlobals.openUri(data.target_uri)
        }
        ipBanner.setAdapter(adapter)
        ipBanner.addBannerLifecycleObserver(this)
    }

    fun initTagList() {
        tagAdapter = object : BaseQuickAdapter<HomeTags.Tags, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: HomeTags.Tags?
            ) {
                val textView = holder.getView<TextView>(R.id.tvTitle)
                ClickUtils.setTextSize(textView, 12)
                textView.setNormalStyle()
                holder.getView<TextView>(R.id.tvTitle).apply {
                    gravity = Gravity.CENTER
                    // Titles over five characters become their first four plus "...", so "ABCDEF"
                    // shows as "ABCD...".
                    text =
                        if (item != null && (item.title?.length ?: 0) > 5) item.title?.substring(
                            0,
                            4
                        ) + "..." else item?.title
                }

                val llTitle = holder.getView<LinearLayout>(R.id.llTitle)
                // A checked tag gets the color70FFFFFF background and a visible viewTag, and every
                // other tag gets color0C6C362A with viewTag gone.
                llTitle.setBackgroundColor(if (item != null && item.isCheck) llTitle.resources.getColor(R.color.color70FFFFFF) else llTitle.resources.getColor(R.color.color0C6C362A))
                holder.getView<View>(R.id.viewTag).setVisibleOrGone(item != null && item.isCheck)
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(layoutInflater.inflate(R.layout.item_textview, parent, false))
            }

        }
        mBinding?.rvIpData?.apply {
            layoutManager = LinearLayoutManager(this@MoreIpActivity)
            adapter = tagAdapter
        }
    }

    fun initIpList() {

        // Screen width minus 90.dp, split into three columns, minus 8.dp, using integer division;
        // if 90.dp is 270 and 8.dp is 24, a 1080-pixel screen gives (1080 - 270) / 3 - 24 = 246.
        val itemWidth = (DeviceUtils.instance.getScreenWidth() - 90.dp) / 3 - 8.dp
        ipAdapter = IpGridAdapter(itemWidth,this)

        mBinding?.rvIpDetail?.apply {
            layoutManager = GridLayoutManager(this@MoreIpActivity, 3, RecyclerView.VERTICAL, false).also {
                it.setSpanSizeForItems(ipAdapter)
            }
            adapter = ipAdapter
            // With the state view enabled, an empty sub-tag list shows the empty view instead of a
            // blank grid.
            ipAdapter?.isStateViewEnable = true
            ipAdapter?.stateView =
                ViewHelper.createEmptyView(context,
                    R.mipmap.oqs_icon_empty,
                    "这里什么都没有啊T T"
                )
        }
    }


    override fun createObserver() {

        mModel?.moreConfigMode?.vmObserver(this) {
            success = {
                mBinding().ipBanner.visibility =
                    if (it?.banners?.isEmpty() == true) View.GONE else {
                        mBinding().ipBanner.setDatas(it?.banners)
                        View.VISIBLE
                    }
            }
            // Either observer completing stops the pull-to-refresh indicator, whichever request
            // finishes.
            complete = {
                mBinding().refreshView.finishRefresh()
            }
        }

        mModel?.getHomeLabelModel?.vmObserver(this) {
             success = {
                 it?.let {
                     // After the top-level tags are known, a result is taken as sub-tags for the
                     // grid, and the tag list is left unchanged.
                     if (homeTags.f_tag != null){
                         ipAdapter?.submitList(it.s_tag)
                         ipAdapter?.notifyDataSetChanged()
                         return@let
                     }
                     // First result: check the first top-level tag, select it, and request its
                     // sub-tags, whose result then lands in the branch above.
                     homeTags=it
                     if (!homeTags.f_tag.isNullOrEmpty()) {
                         homeTags.f_tag?.get(0)?.isCheck = true
                     }
                     if (!homeTags.f_tag.isNullOrEmpty()) {
                         hasSelectedTag = true
                         tagId = homeTags.f_tag?.get(0)?.id.toString()
                         mModel?.getHomeLabel(tagId)
                     }
                     // 更新标签列表
                     tagAdapter?.submitList(homeTags.f_tag ?: arrayListOf())
                     tagAdapter?.notifyDataSetChanged()
                 }

             }

             complete = {
                 mBinding().refreshView.finishRefresh();
             }
        }
    }

    override fun getLayoutId(): Int =layoutId

    override fun initToolBar() {
        setToolbarTitle(
            showBackButton = true,
            title = "更多IP"
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The no-argument getHomeLabel fetches the top-level tags; because hasSelectedTag starts
        // false, banner config is requested here directly.
        mModel?.getHomeLabel()
        mModel?.moreConfig()
        initTagList()
        initIpList()
        initBanner()
    }

    override fun onClick() {

        mBinding().refreshView.setEnableLoadMore(false);
        mBinding().refreshView.setOnRefreshListener {
            loadData();
        }

        tagAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HomeTags.Tags
            // Every tag whose id equals the tapped tag's id becomes checked, and all others are
            // cleared.
            adapter.items.forEach { tag ->
                tag.isCheck = tag.id == item.id
            }
            // Only position 0 shows the banner, and through hasSelectedTag it also makes loadData
            // request banner config.
            if (position==0){
                mBinding().ipBanner.show()
            }else{
                mBinding().ipBanner.hide()
            }
            hasSelectedTag = position == 0
            tagId=item.id.toString()
            // 加载对应数据
            loadData()
            tagAdapter?.notifyDataSetChanged()
        }

        // Opens the ipList route for the tapped sub-tag, passing its title and its id as a string.
        ipAdapter?.setOnItemClickListener { adapter, view, position ->
            TheRouter.build("oqcgs://activity/ipList")
                .withString("IpTitle", adapter.items[position].title)
                .withString("tagId",adapter.items[position].id.toString())
                .navigation()
        }

        mBinding().ipBanner.setOnBannerListener { data, position ->
            data as BannerEntity
            AppGlobals.openUri(data.target_uri)
            // 广告点击数据上报
            val type = MtaTargetType.fromUri(data.target_uri)
            // The click is reported only when MtaTargetType recognises the URI; the URI is opened
            // in either case.
            if (type != null) {
                MtaReporter.getInstance()
                    .reportClick(this@MoreIpActivity, MtaProductType.Banner, data.target_uri, type)
            }
        }
    }

    /**
     * Tracing starts before super.onCreate and the create-end mark follows it, so the measured
     * span covers the base activity's setup.
     */
    public override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(MoreIpActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MoreIpActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MoreIpActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MoreIpActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MoreIpActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MoreIpActivity::class.java.name)
        super.onStop()
    }


}
