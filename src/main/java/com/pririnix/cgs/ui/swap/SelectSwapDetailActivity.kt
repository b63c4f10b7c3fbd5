/*
 * Shows a three-column grid of swappable products for one detail record and lets the user tick
 * them. The list comes from either a machine detail or a yifan detail, depending on
 * isMachineDetail. Tick state is seeded from a "-"-joined id string stored in SettingsStore under
 * "DetailCheckIds". selectedCount is derived from that same string and caps new ticks at 20 in the
 * adapter's click handler. On confirm, the stored string gains newly ticked swapIds and loses
 * unticked ones, added and dropped products are posted on two LiveEventBus channels, and the
 * activity finishes; the lifecycle overrides wrap the base calls with QAPM tracing hooks.
 */
package com.pririnix.cgs.ui.swap

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.SelectSwapDetailActiBinding
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.SelectSwapResult
import com.pririnix.cgs.widget.GachaCatPawImageView
import com.pririnix.cgs.widget.SelectCheckView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.DensityUtils
import app.ui.SettingsStore
import app.ui.SpaceItemDecoration
import app.ui.setVisibleOrGone
import app.util.ImageLoader
import app.util.ToastManager

@QAPMInstrumented
class SelectSwapDetailActivity(
    private val layoutId: Int = R.layout.select_swap_detail_acti
) : BaseVmActivity<SwapViewModel, SelectSwapDetailActiBinding>() {

    /**
     * Exposed as a plain Java field; used as the toolbar title and carried in both posted results.
     */
    @JvmField
    var title = ""
    /**
     * Selects which detail request initView sends, and so which of the two observers fills the
     * list.
     */
    @JvmField
    var isMachineDetail = false
    /**
     * Passed to the detail request and echoed in both posted results; defaults to -1.
     */
    @JvmField
    var detailId = -1L
    /**
     * Counts every stored id, not only those in this list: initView sets it from the stored string
     * and each click adjusts it.
     */
    private var selectedCount = 0
    /**
     * Overwritten from each response; the fallback is 4 for yifan details and 1 for machine
     * details.
     */
    private var sourceType = 1

    override fun getLayoutId(): Int = layoutId

    override fun createObserver() {
        vmObserver(mModel().yiFanDetailRes) {
            onLoading { showProgress() }
            onComplete { dismissProgress() }
            onSuccess {
                sourceType = it?.source_type ?: 4

                // Only products with is_swap are listed. A product starts ticked when its
                // product_id is among the stored ids.
                it?.products?.let { res ->
                    val data =res.filter {
                        it.is_swap
                    }
                    // The leading empty piece from a string like "-5-7" never matches a numeric
                    // id.
                    val sp = SettingsStore.getString("DetailCheckIds","")
                    data.forEach {p->
                        p.isChecked = sp.split("-").contains(p.product_id.toString())
                    }
                    adapter.submitList(data)
                    mBinding().emptyView.root.setVisibleOrGone(adapter.items.isEmpty())
                    // Confirm starts enabled only if at least one product came back pre-ticked.
                    mBinding().confirmBtn.setEnable(adapter.items.filter {it.isChecked}.isNotEmpty())
                }
            }
        }

        vmObserver(mModel().machineDetailRes) {
            onLoading { showProgress() }
            onComplete { dismissProgress() }
            onSuccess {
                sourceType = it?.machine?.source_type ?: 1

                // Same as the yifan branch, except that the stored ids are matched against id
                // instead of product_id.
                it?.products?.let { res ->
                    val data = res.filter {
                        it.is_swap
                    }
                    val sp = SettingsStore.getString("DetailCheckIds", "")
                    data.forEach { p ->
                        p.isChecked = sp.split("-").contains(p.id.toString())
                    }
                    adapter.submitList(data)
                    mBinding().emptyView.root.setVisibleOrGone(adapter.items.isEmpty())
                    mBinding().confirmBtn.setEnable(adapter.items.filter { it.isChecked }.isNotEmpty())
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbarTitle(title = title)

        // Stays disabled until an observer or a click finds at least one ticked product.
        mBinding().confirmBtn.setEnable(false)

        mBinding().detailList.layoutManager = GridLayoutManager(this, 3)

        mBinding().detailList.addItemDecoration(
            SpaceItemDecoration.Builder(this)
                .setDividerSize(DensityUtils.dp2px(this, 9f))
                .setHorizontalDividerEnabled(false)
                .setColor(Color.TRANSPARENT)
                .build()
        )

        mBinding().detailList.adapter = adapter

        // Exactly one request per screen; its result arrives through the observers registered in
        // createObserver.
        if (isMachineDetail) {
            mModel().getMachineDetail(detailId)
        } else {
            mModel().getYifanDetail(detailId)
        }

        mBinding().confirmBtn.clickNoRepeat {
            val selected = adapter.items.filter {
                it.isChecked
            }

            // Unticked products are dropped only if their swapId was already stored.
            val removes = adapter.items.filter {
                !it.isChecked
            }

            if (selected.isEmpty()) {
                ToastManager.showToastText("\u8bf7\u9009\u62e9\u60f3\u8981\u4ea4\u6362\u7684\u5546\u54c1")
                return@clickNoRepeat
            }


            // Stored ids are joined with "-"
            var ids = SettingsStore.getString("DetailCheckIds", "")
            val putData = arrayListOf<Product>()
            val deleteData = arrayListOf<Product>()

            // Example: ids "-5-7" and an unticked swapId 7 gives pieces ["","5","7"], filtered to
            // ["","5"], joined as "-5", so the leading "-" survives.
            removes.forEach {
                if (ids.split("-").contains(it.swapId.toString())) {
                    ids = ids.split("-").filter { s -> s != it.swapId.toString() }.joinToString("-")
                    deleteData.add(it)
                }
            }

            // Appending to "" yields "-9", which keeps the leading-dash form. Ids that are already
            // stored are skipped, so they are never posted again.
            selected.forEach {
                if (!ids.split("-").contains(it.swapId.toString())) {
                    ids = "$ids-${it.swapId}"
                    putData.add(it)
                }
            }

            SettingsStore.putValue("DetailCheckIds", ids)

            // Posted even when putData is empty, for example when every ticked product was already
            // stored.
            LiveEventBus.get<SelectSwapResult>("Select_swap_Result")
                .post(SelectSwapResult(title, detailId, sourceType, putData))

            // The delete event goes out only when something was actually removed.
            if(deleteData.isNotEmpty()){
                LiveEventBus.get<SelectSwapResult>("SELECT_SWAP_RESULT_DELETE")
                    .post(SelectSwapResult(title, detailId, sourceType, deleteData))
            }

            finish()
        }

        val sp = SettingsStore.getString("DetailCheckIds", "")

        // Example: "" splits to [""], so the count is 0; "-5-7" splits into 3 pieces, so the count
        // is 2. This relies on the leading "-".
        selectedCount = sp.split("-").size - 1

    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // trace.
        QAPMTraceEngine.startTracing(SelectSwapDetailActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SelectSwapDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SelectSwapDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SelectSwapDetailActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SelectSwapDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SelectSwapDetailActivity::class.java.name)
        super.onStop()
    }

    /**
     * Initialised during construction, before onCreate, so the adapter exists by the time initView
     * and the observers use it.
     */
    private val adapter = object : CgsQuickAdapter<Product>(
        emptyList(),
        R.layout.item_select_swap_detail_list
    ) {

        init {
            // Registers itself, so its own onClick override below handles item taps.
            setOnItemClickListener(this)
        }

        override fun safeBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: Product
        ) {
            holder.setText(R.id.detailName, item.name)
            // The paw count shown comes from free_shipping_quantity.
            holder.getView<GachaCatPawImageView>(R.id.freeNum).setPawCount(item.free_shipping_quantity)

            ImageLoader.loadFadeImage(
                holder.getView(R.id.detailImg),
                item.image,
            )

            holder.getView<SelectCheckView>(R.id.detailCheck).setChecked(item.isChecked)
        }


        override fun onClick(
            adapter: BaseQuickAdapter<Product, *>,
            view: View,
            position: Int
        ) {
            super.onClick(adapter, view, position)
            // The cap blocks only new ticks; unticking is always allowed, even at 20 or more.
            if(selectedCount >= 20 && !items[position].isChecked){
                ToastManager.showToastText("\u6700\u591a\u80fd\u9009 20\u4e2a")
                return
            }
            // The item is mutated in place, so notifyItemChanged is needed to redraw its check
            // view.
            items[position].isChecked = !items[position].isChecked
            notifyItemChanged(position)

            // Keeps selectedCount in step with the toggle so that the cap check on the next tap
            // sees it.
            selectedCount = if(items[position].isChecked)  selectedCount + 1 else selectedCount - 1

            // Re-evaluated after every toggle, so unticking the last item disables confirm again.
            mBinding().confirmBtn.setEnable(items.filter {
                it.isChecked
            }.isNotEmpty())
        }
    }
}
