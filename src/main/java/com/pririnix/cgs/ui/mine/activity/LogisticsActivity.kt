/*
 * Shows an order's shipment tracking by requesting the logistics for orderId through the view
 * model. On success it fills a header holding a package switcher and a product list, with a
 * timeline of tracking history below. Three adapters share the screen: PackageAdapter lists every
 * package horizontally, ProductAdapter lists the chosen package's products, and HistoryAdapter
 * shows its tracking steps. fillHeaderView is the one routine that points all of them at a
 * package, and it runs both for the first package on load and whenever a package card is tapped.
 * Pull-to-refresh repeats the same request, and the lifecycle overrides wrap each super call with
 * performance-monitoring hooks.
 */
package com.pririnix.cgs.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityLogisticsBinding
import com.pririnix.cgs.entity.LogisticResponseBean
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.MineOrderViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.helper.ViewHelper
import app.ui.SpaceItemDecoration
import app.ui.hide
import app.ui.show
import app.util.StyledTextBuilder
import app.util.ToastManager
import app.util.FormValidator

/**
 * 物流信息
 */
@QAPMInstrumented
class LogisticsActivity(private val layoutResId: Int = R.layout.activity_logistics) :
    BaseVmActivity<MineOrderViewModel, ActivityLogisticsBinding>() {

    // 模拟订单数据
    private val mockOrderJson = "{\"order_details\":[{\"number\":\"78776172428756\",\"express\":\"中通快递\",\"state\":1,\"history\":[{\"ftime\":\"2024-03-09 10:55:58\",\"context\":\"【广州市】 快件已由 【60栋】 签收,如有疑问请电联派件业务员：13800000001，签收网点电话：13800000002，投诉电话：13800000002。感谢使用中通快递，期待再次为您服务！\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-09 03:01:26\",\"context\":\"【广州市】广州芳村中区 的业务员【王小明,13800000001】正在为您派件（95720为中通快递员外呼专属号码，请放心接听，如有问题可联系网点:13800000002,投诉电话:13800000002）\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-09 03:01:24\",\"context\":\"【广州市】 快件已到达 广州芳村中区\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-09 03:01:22\",\"context\":\"【广州市】 快件已发往 广州芳村中区\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-09 03:01:17\",\"context\":\"【广州市】 快件已到达 广州芳村西区\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-08 17:08:17\",\"context\":\"【广州市】 快件已发往 广州芳村中区\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-08 17:05:21\",\"context\":\"【广州市】 快件已到达 广州转运中心\",\"location\":\"广州市\"},{\"ftime\":\"2024-03-07 22:30:07\",\"context\":\"【杭州市】 快件已发往 广州转运中心\",\"location\":\"杭州市\"},{\"ftime\":\"2024-03-07 22:29:19\",\"context\":\"【杭州市】 快件已到达 萧山转运中心\",\"location\":\"杭州市\"},{\"ftime\":\"2024-03-07 18:02:22\",\"context\":\"【湖州市】 快件已发往 杭州中通立通分拨\",\"location\":\"湖州市\"},{\"ftime\":\"2024-03-07 18:02:17\",\"context\":\"【湖州市】 湖州长兴县（0000-0000000）长兴中通1（13800000003） 已揽收\",\"location\":\"湖州市\"}],\"detail\":[{\"title\":\"SEED剧场版\",\"price\":1500,\"expend\":15,\"source_id\":2502,\"source_type\":4,\"detail\":[{\"count\":1,\"product_id\":13785,\"name\":\"欧柴柴冬日果冻贴-雪人款\",\"images\":\"https://img.example/ganymede/12707b976328dad7288a115fb9823167?imageView2/2/w/640/q/95/format/webp\",\"tag\":\"\",\"group\":\"\"}]},{\"title\":\"随机场次模拟线上【78元场】玲娜贝儿暖冬陪伴\",\"price\":0,\"expend\":0,\"source_id\":2299,\"source_type\":4,\"detail\":[{\"count\":1,\"product_id\":13366,\"name\":\"玲娜贝儿毛绒M号47CM(现)\",\"images\":\"https://img.example/12dbec5c38b9298c7ba25d67d6897915?imageView2/2/w/640/q/95/format/webp\",\"tag\":\"\",\"group\":\"\"}]}]},{\"number\":\"179103631320\",\"express\":\"顺丰速运\",\"state\":1,\"history\":[],\"detail\":[{\"title\":\"SEED剧场版\",\"price\":1500,\"expend\":15,\"source_id\":2502,\"source_type\":4,\"detail\":[{\"count\":1,\"product_id\":13785,\"name\":\"欧柴柴冬日果冻贴-雪人款\",\"images\":\"https://img.example/ganymede/12707b976328dad7288a115fb9823167?imageView2/2/w/640/q/95/format/webp\",\"tag\":\"\",\"group\":\"\"}]}]},{\"number\":\"179103631320\",\"express\":\"顺丰速运\",\"state\":1,\"history\":[],\"detail\":[{\"title\":\"SEED剧场版\",\"price\":1500,\"expend\":15,\"source_id\":2502,\"source_type\":4,\"detail\":[{\"count\":1,\"product_id\":13785,\"name\":\"欧柴柴冬日果冻贴-雪人款\",\"images\":\"https://img.example/ganymede/12707b976328dad7288a115fb9823167?imageView2/2/w/640/q/95/format/webp\",\"tag\":\"\",\"group\":\"\"}]}]},{\"number\":\"179103631320\",\"express\":\"顺丰速运\",\"state\":1,\"history\":[],\"detail\":[{\"title\":\"SEED剧场版\",\"price\":1500,\"expend\":15,\"source_id\":2502,\"source_type\":4,\"detail\":[{\"count\":1,\"product_id\":13785,\"name\":\"欧柴柴冬日果冻贴-雪人款\",\"images\":\"https://img.example/ganymede/12707b976328dad7288a115fb9823167?imageView2/2/w/640/q/95/format/webp\",\"tag\":\"\",\"group\":\"\"}]}]}]}"

    /**
     * Order whose logistics are requested, exposed as a plain Java field. It stays 0 unless
     * assigned before initView runs, and both the first load and every refresh read it.
     */
    @JvmField
    var orderId: Long = 0

    /**
     * The layout comes from the constructor parameter; because it has a default, Kotlin also
     * generates the no-argument constructor the platform needs to create the activity.
     */
    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initToolBar() {
        setToolbarTitle(rightTitle = "查看物流")
    }

    override fun initView(savedInstanceState: Bundle?) {

        withBind(mBinding()) {
            // Only pull-to-refresh is used: paging is off, and a refresh re-requests the same
            // order, whose result lands in createObserver.
            swipeRefreshLayout.setEnableLoadMore(false)
            swipeRefreshLayout.setOnRefreshListener {
                mModel().getOrderLogistic(orderId)
            }
            //快递物流渲染
            recyLogisticData.layoutManager = LinearLayoutManager(this@LogisticsActivity)
            // The history list is attached here while still empty; fillHeaderView later submits a
            // package's entries to it.
            recyLogisticData.adapter = historyAdapter
        }
        // 真实数据
        mModel().getOrderLogistic(orderId)
    }


    /**
     * These adapters are created with the activity and reused across refreshes and package
     * switches, so header views and click callbacks always update the same instances.
     */
    private val packageAdapter = PackageAdapter(arrayListOf(), R.layout.item_logistic_header_inner)

    private val productAdapter = ProductAdapter(arrayListOf(), R.layout.item_logistics_total_item_recycleview)

    private val historyAdapter = HistoryAdapter(arrayListOf(), R.layout.item_logistic_view)

    /**
     * Extension on the header root so each findViewById searches inside the header layout; it runs
     * on every successful load, before fillHeaderView needs these lists wired.
     */
    private fun View.bindHeaderView() {
        val multiRecycler = findViewById<RecyclerView>(R.id.muiltLogisticRecy)
        multiRecycler.layoutManager = LinearLayoutManager(this@LogisticsActivity, LinearLayoutManager.HORIZONTAL, false)
        multiRecycler.adapter = packageAdapter
        // This guard keeps repeated loads from stacking another spacing decoration on the same
        // list.
        if (multiRecycler.itemDecorationCount == 0) {
            multiRecycler.addItemDecoration(
                SpaceItemDecoration.Builder(this@LogisticsActivity)
                    .setDividerSize(4f.dp).setHorizontalDividerEnabled(false)
                    .setColor(Color.TRANSPARENT).build()
            )
        }

        // Moves the single selection: every selected card is cleared and rebound by index, then
        // the tapped card is marked and the header is refilled for it.
        packageAdapter.setOnItemClickListener { adp, view, position ->
            packageAdapter.items.forEachIndexed { index, orderDetail ->
                orderDetail
                if (orderDetail.isSelected) {
                    orderDetail.isSelected = false
                    packageAdapter.notifyItemChanged(index)
                }
            }
            packageAdapter.items[position].apply {
                this.isSelected = true
                packageAdapter.notifyItemChanged(position)
            }
            // Package numbers on screen are 1-based, so tapping position 2 titles the header
            // "包裹3".
            fillHeaderView(position + 1, packageAdapter.items[position], this)
        }

        val totalLogisticRecycler = findViewById<RecyclerView>(R.id.totallogistic_recy)
        totalLogisticRecycler.layoutManager = LinearLayoutManager(this@LogisticsActivity)
        totalLogisticRecycler.adapter = productAdapter
        if (totalLogisticRecycler.itemDecorationCount == 0) {
            totalLogisticRecycler.addItemDecoration(
                SpaceItemDecoration.Builder(this@LogisticsActivity).setDividerSize(10f.dp)
                    .setCenterLastItem(true).setSpaceAroundEnabled(true).setColor(Color.TRANSPARENT).build()
            )
        }

    }

    /**
     * Points the header, the product list and the history timeline at one package; index is used
     * only as the display number in the total line.
     */
    private fun fillHeaderView(index: Int, firstExp: LogisticResponseBean.OrderDetail, headerView: View) {

        headerView.findViewById<TextView>(R.id.tv_logistics_name).text = firstExp.express
        headerView.findViewById<TextView>(R.id.tv_order_num).text = "快递单号: ${firstExp.number}"
        // 一进来就默认选择
        headerView.findViewById<TextView>(R.id.copy_order).setOnClickListener {
            // The listener captures this package, and each fill replaces it, so copying always
            // uses the number of the package filled last.
            FormValidator.copyToClipboard(this@LogisticsActivity, firstExp.number)
            ToastManager.showToastText("复制成功")
        }
        // Marks this package so PackageAdapter draws it as selected; on first load this happens
        // before the package list is submitted.
        firstExp.isSelected = true

        // 商品信息
        if (!firstExp.detail.isNullOrEmpty()) {
            // 总共商品
            val itemLayout = headerView.findViewById<View>(R.id.totalItemLayout)
            itemLayout.show()
            // 查看所有商品
            val allMaterialView = headerView.findViewById<TextView>(R.id.lookAllLogistic)
            // Each fill starts collapsed, so switching packages resets the toggle.
            allMaterialView.isSelected = false
            allMaterialView.setOnClickListener {
                allMaterialView.isSelected = allMaterialView.isSelected.not()
                if (allMaterialView.isSelected) {// 全部
                    allMaterialView.apply {
                        this.text = "收起"
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.oqs_icon_all_logistic_up, 0)
                    }
                    productAdapter.submitList(firstExp.detail)
                } else {
                    allMaterialView.apply {
                        this.text = "查看全部"
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.oqs_icon_all_logistic_down, 0)
                    }
                    // Collapsing shows the first three again; the toggle is visible only when
                    // there are more than three products.
                    productAdapter.submitList(firstExp.detail.subList(0, 3))
                }
            }
            // With 5 products the list shows 3 and the toggle; with 2 it shows both and hides the
            // toggle.
            if ((firstExp.detail.size) > 3) {
                productAdapter.submitList(firstExp.detail.subList(0, 3))
                allMaterialView.show()
            } else {
                productAdapter.submitList(firstExp.detail)
                allMaterialView.hide()
            }
            var total = 0
            firstExp.detail.forEach {
                // Counts the first nested product of each Detail. Two Details with count 1 each
                // give a total of 2, shown as "包裹1，共 2 件商品" with the count highlighted.
                total += it.detail.first().count
            }
            val totalText = total.toString()
            val totalMaterialText = "包裹$index，共 $totalText 件商品"
            headerView.findViewById<TextView>(R.id.totalogistic).text = StyledTextBuilder(totalMaterialText)
                .applySpan(ForegroundColorSpan(resources.getColor(R.color.colorFCA043)), totalText, false).getSpannable()

        }
        // notice
        if (!firstExp.notice.isNullOrEmpty()) {
            // A notice takes precedence: the empty-history toast appears only when there is no
            // notice, yet the history list is replaced in every case.
            ViewHelper.showCenterPopup(NoticePopup(this@LogisticsActivity, content = firstExp.notice, cancelBtn = null))
        } else if (firstExp.history.isNullOrEmpty()) {
            ToastManager.showToastText("暂无物流信息")
        }
        historyAdapter.submitList(firstExp.history)
        mBinding().recyLogisticData.adapter?.notifyItemChanged(1)
    }

    override fun createObserver() {

        mModel().orderLogisticRes.vmObserver(this) {
            onStart { showProgress() }
            // Pairs with onStart, so the progress dialog opened there is dismissed here and the
            // refresh spinner is stopped.
            onFinish {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
            }
            onSuccess { it ->
                mBinding().swipeRefreshLayout.finishRefresh()
                // The header lists are wired before filling, so the first package's products and
                // the package cards have adapters to land in.
                mBinding().logisticHeaderView.root.bindHeaderView()
                // Only the first package is shown on load. The package cards are submitted only
                // when that first package has product details; when it has none, the switcher
                // stays empty.
                it?.order_details?.run {
                    this.firstOrNull()?.run {
                        fillHeaderView(1, this, mBinding().logisticHeaderView.root)
                        if (!this.detail.isNullOrEmpty()) {
                            packageAdapter.submitList(it.order_details)
                        }
                    }
                }
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate and the end mark follows it, so the measured span
        // covers the base class's setup; the other lifecycle overrides bracket super the same way.
        QAPMTraceEngine.startTracing(LogisticsActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, LogisticsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(LogisticsActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(LogisticsActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(LogisticsActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(LogisticsActivity::class.java.name)
        super.onStop()
    }
}
