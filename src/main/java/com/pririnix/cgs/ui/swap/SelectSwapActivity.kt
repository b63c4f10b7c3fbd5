/*
 * Lets the user assemble the goods they want to receive in a swap, grouped by source, and submit
 * them as a new swap listing or as an edit of an existing one. Picked groups arrive over
 * LiveEventBus and are merged into selectedResults, which backs an outer list whose rows each hold
 * a four-column grid of products. Removals from a grid, delete events and edit restoration all
 * change that shared list, the "DetailCheckIds" string in SettingsStore and the confirm button.
 * Confirming shows a tip popup built from the preloaded push-tip response, then sends one entry
 * per group through the view model.
 */
package com.pririnix.cgs.ui.swap

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat
import app.ui.SettingsStore
import app.util.ImageLoader
import app.util.StyledTextBuilder
import app.util.ToastManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySelectSwapBinding
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.PushSwapRequest
import com.pririnix.cgs.entity.SelectSwapResult
import com.pririnix.cgs.entity.SwapModifyListRes
import com.pririnix.cgs.entity.SwapPushTipResponse
import com.pririnix.cgs.entity.enumtype.RefreshType
import com.pririnix.cgs.popup.NoticePopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.therouter.TheRouter

/**
 * Hosts the swap-selection screen. The layout id is a constructor default that getLayoutId
 * returns.
 */
@QAPMInstrumented
class SelectSwapActivity(
    private val layoutId: Int = R.layout.activity_select_swap,
) : BaseVmActivity<SwapViewModel, ActivitySelectSwapBinding>() {

    /**
     * True when editing an existing swap. initView then loads its detail, the popup shows a cost
     * of zero points and a waived fee, and success only shows a toast instead of posting the
     * cabinet refresh.
     */
    @JvmField
    var isModify = false
    /**
     * The swap being edited, sent unchanged in PushSwapRequest. It stays -1 unless set.
     */
    @JvmField
    var swapId = -1L
    /**
     * Set from swapPushTipRes. Until it arrives, tapping confirm with a selection shows no popup
     * and sends nothing.
     */
    private var pushTipResponse: SwapPushTipResponse? = null

    /**
     * The single source of the screen's state. The outer adapter wraps this same list, so every
     * change is followed by a notify call and updateOkButton.
     */
    private val selectedResults = arrayListOf<SelectSwapResult>()

    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbarTitle(title = "选择换入的商品")
        // Clears the stored id string so each visit starts with no checked ids. restoreSelections
        // rebuilds it when editing.
        SettingsStore.remove("DetailCheckIds")
        withBind(mBinding()) {
            imgSelect.clickNoRepeat {
                // 选择
                TheRouter.build("oqcgs://activity/mine/search_select_swap").navigation()
            }
            // Disabled at start; updateOkButton enables it once at least one group is selected.
            swapOkBtn.setEnable(false)
        }
        mBinding().swapList.run {
            layoutManager = LinearLayoutManager(this@SelectSwapActivity)
            adapter = resultAdapter
        }
        mBinding().swapOkBtn.clickNoRepeat {
            if (selectedResults.isEmpty()) {
                ToastManager.showToastText("请选择想要交换的商品")
                return@clickNoRepeat
            }
            showPushTipPopup()
        }
        // The existing swap is fetched only in edit mode, and its products are put back by
        // restoreSelections.
        if (isModify) {
            mModel().getModifyDetail(swapId)
        }
    }

    override fun createObserver() {
        LiveEventBus
            .get<Any>("Select_swap_Result")
            .observe(this) {
                // Payloads are cast to SelectSwapResult and merged into the selection by group id.
                handleSelectResult(it as SelectSwapResult)
            }
        LiveEventBus
            .get<Any>("SELECT_SWAP_RESULT_DELETE")
            .observe(this) {
                // Delete events carry products to drop, matched by swapId across all groups.
                handleDeleteResult(it as SelectSwapResult)
            }

        // A new listing posts BradeLiaSwapSuccess so the cabinet refreshes; an edit only shows a
        // toast. Both then close the screen. Errors are left to the shared handler.
        mModel().pushSwapProductRes.vmObserver(this) {
            isSuccess {
                if (isModify) {
                    ToastManager.showToastText("交换修改成功")
                } else {
                    LiveEventBus.get<Any>("OQS_CABINET_EVENT")
                        .post(RefreshType.BradeLiaSwapSuccess)
                }
                finish()
            }
            onStart { showProgress() }
            onFinally { dismissProgress() }
            onError { }
        }
        // 修改交换信息
        mModel().swapModifyDetailRes.vmObserver(this) {
            isSuccess {
                // A null detail or a null products list leaves the selection unchanged.
                it?.products?.let { result ->
                    restoreSelections(result)
                }
            }
            onStart { showProgress() }
            onFinally { dismissProgress() }
        }
        // Requests the tips up front so they are available when the confirm button is tapped.
        mModel().getPushSwapTips()
        mModel().swapPushTipRes.vmObserver(this) {
            isSuccess {
                this@SelectSwapActivity.pushTipResponse = it
            }
        }
    }

    /**
     * Merges a picked group. If a group with the same id is already selected, the new products are
     * appended to that group's list; otherwise the whole group is added. For example, picking
     * group 7 with [A] and then group 7 with [B] leaves one group 7 holding [A, B].
     */
    private fun handleSelectResult(newItem: SelectSwapResult) {
        val targetItem = selectedResults.find { it.id == newItem.id }

        targetItem?.let { item ->
            // 如果已存在，则更新 resultList
            if (newItem.resultList.isNotEmpty()) {
                item.resultList.addAll(newItem.resultList)
            }
        } ?: run {
            // 如果不存在，则添加新的 SelectSwapResult
            selectedResults.add(newItem)
        }
        // A full refresh, because either a row was added or an inner list grew.
        resultAdapter.notifyDataSetChanged()
        updateOkButton()
    }

    /**
     * For each product in the event, removes the first product with the same swapId from every
     * selected group, then drops any group left empty. For example, deleting swapId 3 from groups
     * [3,4] and [3] leaves only the first group, holding [4].
     */
    private fun handleDeleteResult(newItem: SelectSwapResult) {
        newItem.resultList.forEach { product ->
            selectedResults.forEach { result ->
                val matchingProduct = result.resultList.find { it.swapId == product.swapId }

                matchingProduct?.let { matchingProduct1 ->
                    // 如果找到相同的元素，则删除
                    result.resultList.remove(matchingProduct1)
                }
            }
        }

        // filter copies the empty groups into a new list first, so removing them from
        // selectedResults does not change the list being iterated.
        selectedResults.filter {
            it.resultList.isEmpty()
        }.forEach { item ->
            selectedResults.remove(item)
        }

        resultAdapter.notifyDataSetChanged()
        updateOkButton()

    }

    /**
     * Must stay below selectedResults. Property initializers run in declaration order, so the list
     * already exists when it is passed here, and the adapter is built before initView attaches it.
     */
    private val resultAdapter = ResultGroupAdapter(
        selectedResults,
        R.layout.item_select_swap_list
    )

    /**
     * The outer adapter: one row per selected group, showing the group name above a grid of its
     * products.
     */
    private inner class ResultGroupAdapter(
        list: ArrayList<SelectSwapResult>,
        layoutResId: Int,
    ) : CgsQuickAdapter<SelectSwapResult>(list, layoutResId) {

        override fun safeBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: SelectSwapResult,
        ) {
            with(holder) {
                setText(R.id.title, item.name)
            }
            // A new grid adapter is built on every bind and shares the group's own resultList, so
            // removals in the grid change selectedResults directly.
            setupWantList(
                holder.getView(R.id.wantSwapList),
                item.resultList,
                item.id
            )
        }
    }

    private fun setupWantList(
        view: RecyclerView,
        list: ArrayList<Product>,
        groupId: Long,
    ) {
        // Four products per row.
        view.layoutManager = GridLayoutManager(this, 4)
        view.adapter = WantListAdapter(list, groupId, R.layout.item_select_swap_want_list)
    }

    /**
     * The grid for one group's products. Handling an item click removes that product and, if it
     * was the last one, removes the whole group.
     */
    private inner class WantListAdapter(
        private val list: ArrayList<Product>,
        private val groupId: Long,
        layoutResId: Int,
    ) : CgsQuickAdapter<Product>(list, layoutResId) {

        init {
            addOnItemChildClickListener(R.id.removeImg)
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Product) {
            with(holder) {
                ImageLoader.loadFadeImage(getView<ImageView>(R.id.productImg), item.image)
                setText(R.id.title, item.name)
            }
        }

        override fun onItemClick(adapter: BaseQuickAdapter<Product, *>, view: View, position: Int) {


            super.onItemClick(adapter, view, position)


            val product = items[position]
            // The stored id is product_id when set, falling back to id when product_id is 0. For
            // example, product_id 0 with id 42 clears 42.
            val id = if (product.product_id == 0L) product.id else product.product_id
            removeCheckedId(id)

            // list is the group's resultList, so this also shrinks the matching entry in
            // selectedResults.
            list.removeAt(position)
            notifyItemRemoved(position)
            // 判断是否删除完
            // 如果删除完了就要删除整个大项目
            if (items.isEmpty()) {

                val removeGroup = selectedResults.firstOrNull {
                    it.id == groupId
                }
                removeGroup?.run {
                    selectedResults.remove(this)
                }
                resultAdapter.notifyDataSetChanged()
            }
            // Recounted after every removal so the label and enabled state match the grids.
            updateOkButton()
        }
    }

    /**
     * Deletes one "-id" segment from the stored string. The lookahead requires a following "-" or
     * the end, so only whole ids match. For example, removing 12 from "-5-12-7" gives "-5-7",
     * while removing 1 leaves "-12" untouched.
     */
    private fun removeCheckedId(id: Long) {
        SettingsStore.putValue(
            "DetailCheckIds",
            SettingsStore.getString("DetailCheckIds", "")
                .replace(Regex("-$id(?=-|\$)"), "")
        )
    }

    /**
     * Sums products across all groups for the label; for example, groups of 2 and 3 give a count
     * of 5. Whether the button is enabled depends only on at least one group existing.
     */
    private fun updateOkButton() {
        // 统计所有选择的商品
        var selsize = 0
        selectedResults.forEach {
            selsize += it.resultList.size
        }

        mBinding().swapOkBtn.setText(
            if (selsize <= 0) {
                "选好了"
            } else {
                "选好了(已选中${selsize})款"
            }
        )
        mBinding().swapOkBtn.setEnable(selectedResults.isNotEmpty())
    }

    private fun showPushTipPopup() {
        // 这里弹窗提醒
        pushTipResponse?.let { tip ->
            val contentView: View =
                LayoutInflater.from(this).inflate(R.layout.layout_push_swap_tip, null)
            // In edit mode the cost is shown as 0 and the fee as waived. Otherwise the popup uses
            // use_point and handling_fee_title, with the fee shown as waived when the title is
            // blank.
            val userPointStr = if (isModify) "0" else tip.use_point.toString()
            val text1 = "$userPointStr" + "小饼干（总共${tip.my_point}）"
            val useFee = if (tip.handling_fee_title.isNullOrBlank() || isModify) {
                "暂免"
            } else {
                tip.handling_fee_title
            }
            val text2 = "手续费：${useFee}"
            // The highlighted text is everything after the first full-width comma in description;
            // for example, "a，b" highlights "b". Without that comma it is empty.
            val text3 = if (tip.description.indexOf("，") == -1) {
                ""
            } else {
                tip.description.substring(tip.description.indexOf("，") + 1)
            }

            // Each span colours its given substring red within its line: the point cost, the fee,
            // and the tail of the description.
            val span =
                StyledTextBuilder(text1).applySpan(
                    ForegroundColorSpan(
                        resources.getColor(R.color.cgs_textcolor_red)
                    ), spanText = userPointStr
                ).getSpannable()
            val priceSpane =
                StyledTextBuilder(text2).foregroundColor(
                    resources.getColor(R.color.cgs_textcolor_red),
                    spanText = useFee
                ).getSpannable()
            val tipspan =
                StyledTextBuilder(tip.description).foregroundColor(
                    resources.getColor(R.color.cgs_textcolor_red),
                    spanText = text3
                ).getSpannable()
            contentView.findViewById<TextView>(R.id.cookieText).text = span
            contentView.findViewById<TextView>(R.id.price).text = priceSpane
            contentView.findViewById<TextView>(R.id.tipText).text = tipspan
            NoticePopup(
                this@SelectSwapActivity,
                "商品交换上架",
                viewChild = contentView,
                submitCallback = {
                    if (!isModify && tip.my_point < tip.use_point) {
                        // Reached only for new listings whose balance is below the cost, for
                        // example my_point 5 and use_point 10. The popup returns without sending
                        // the request.
                        ToastManager.showToastText("小饼干余额不足")
                        return@NoticePopup
                    }
                    val listEntity: ArrayList<PushSwapRequest.PushSwapListEntity> = arrayListOf()
                    selectedResults.forEach {

                        // Builds one entry per group. Groups of type 4 or 22 send product_id; all
                        // other groups send id.
                        val productIds = arrayListOf<Long>()
                        it.resultList.forEach { product ->
                            if (it.type == 4 || it.type == 22) {
                                productIds.add(product.product_id)
                            } else {
                                productIds.add(product.id)
                            }
                        }

                        // Each entry carries the group id, its type and the collected ids. The
                        // request wraps the entries with swapId, and isModify is passed alongside.
                        listEntity.add(
                            PushSwapRequest.PushSwapListEntity(
                                it.id,
                                it.type,
                                productIds
                            )
                        )
                    }
                    mModel().pushSwapProduct(PushSwapRequest(swapId, listEntity), isModify)
                }
            ).showNotice()
        }
    }

    private fun restoreSelections(result: ArrayList<SwapModifyListRes.SwapModifyListEntity>) {
        // 构建新字符串
        val newIds = StringBuilder(SettingsStore.getString("DetailCheckIds", ""))
        // Each entity becomes one group whose products carry product_id as both id and product_id.
        // Each id is also appended to the stored string as "-id", so ids 8 and 9 on an empty
        // string give "-8-9".
        result.forEach { entity ->
            val products = arrayListOf<Product>()

            entity.products.forEach { product ->
                newIds.append("-${product.product_id}")
                val pr = Product().also {
                    it.id = product.product_id
                    it.product_id = product.product_id
                    it.name = product.product_name
                    it.image = product.image
                }
                products.add(pr)
            }
            selectedResults.add(
                SelectSwapResult(
                    entity.title ?: "",
                    entity.box_id,
                    entity.source_type,
                    products
                )
            )
        }
        resultAdapter.notifyDataSetChanged()
        // Written once after the loop, so the stored string holds every restored id together.
        SettingsStore.putValue("DetailCheckIds", newIds.toString())
        updateOkButton()
    }

    override fun onCreate(bundle: Bundle?) {
        // This and the remaining overrides only wrap the super lifecycle and key calls with QAPM
        // tracing calls.
        QAPMTraceEngine.startTracing(SelectSwapActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SelectSwapActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SelectSwapActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SelectSwapActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SelectSwapActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SelectSwapActivity::class.java.name)
        super.onStop()
    }


}
