/*
 * Drives a filter panel list. Each Filter row shows its name, a three-column grid of its Sort
 * options through a nested SortItemAdapter, and, for price rows, min and max input fields. Taps in
 * the grid toggle Sort.checked, keep single choice unless multi_checked is set, copy a price
 * preset's from/to into the inputs and notify the listener. Text watchers on those inputs keep
 * minPrice and maxPrice in step, scaled by 100. collectParams later merges the checked presets
 * with these manual values, and reset clears both and rebinds.
 */
package app.bradelia

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.DeviceUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.databinding.ItemLayoutSortFilterBinding
import com.pririnix.cgs.entity.Filter
import com.pririnix.cgs.entity.Sort
import java.util.HashMap

/**
 * 排序筛选适配器
 * 逻辑说明：
 * - 选中价格项时：按其参数填充价格输入框，取消选中时清空
 * - 点击重置：清空所有选项和输入框
 */
class SortFilterAdapter : BaseQuickAdapter<Filter, SortFilterAdapter.SortFilterHolder>() {

    /**
     * 监听器接口，通知外部排序选择和重置事件
     */
    interface SortFilterListener {
        fun onSortSelected(sort: Sort)
        fun onReset()
        fun onMoreClicked(position: Int)
    }

    /**
     * Receives selection, reset and more-button events; every call goes through ?. so a null
     * listener just drops them.
     */
    var listener: SortFilterListener? = null
    /**
     * Manual price bounds are stored as the field text multiplied by 100 (typing 25 stores
     * "2500"), and blank means no bound. The text watchers in bindFilter write them; binding and
     * collectParams read them.
     */
    private var minPrice: String = ""
    private var maxPrice: String = ""

    /** 标记是否执行过重置 */
    private var dirty: Boolean = false

    /**
     * The default argument inflates the row binding, so onCreateViewHolder only needs to pass the
     * parent.
     */
    class SortFilterHolder(parent: ViewGroup, val binding: ItemLayoutSortFilterBinding = ItemLayoutSortFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    // 单个筛选项内的排序选项列表适配器
    class SortItemAdapter(
        private val filter: Filter,
        private val sortFilter: SortFilterAdapter,
        private val holder: SortFilterHolder,
        list: List<Sort>,
        layoutRes: Int
    ) : CgsQuickAdapter<Sort>(list, layoutRes) {
        /**
         * Registers itself as item click listener so onClick below handles every tap in the grid.
         */
        init {
            // 将点击和单/多选逻辑放在 item 上
            setOnItemClickListener(this)
        }

        /**
         * Selection is shown through TextView.isSelected, so the layout's selected-state styling
         * follows Sort.checked after each notifyItemChanged.
         */
        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Sort) {
            val sort = item
            val tv = holder.getView(R.id.sortItemTv) as TextView
            tv.text = sort.name
            tv.isSelected = sort.checked
        }

        /**
         * Toggles the tapped Sort, then in single-choice rows clears any other checked entry.
         * Tapping an already checked item therefore leaves the row with nothing checked. Example:
         * A checked and B unchecked; tapping B ends with A false and B true.
         */
        override fun onClick(adapter: BaseQuickAdapter<Sort, *>, view: View, position: Int) {
            val sort = items[position]
            // toggle
            sort.checked = !sort.checked

            // 更新当前 item UI
            notifyItemChanged(position)

            // single choice: 取消其他选项
            if (!filter.multi_checked) {
                items.forEachIndexed { idx, obj ->
                    val s = obj
                    if (s.checked && idx != position) {
                        s.checked = false
                        notifyItemChanged(idx)
                    }
                }
            }

            // 如果是价格筛选项，填充输入框
            if (filter.isPriceItem) {
                // The max field is passed first to match fillPriceFields' parameter order. Setting
                // the text fires the watchers from bindFilter, which is how a preset also reaches
                // minPrice and maxPrice.
                sortFilter.fillPriceFields(sort, holder.binding.etPriceMax, holder.binding.etPriceMin)
            }

            // Fires for both checking and unchecking; the listener must read sort.checked to tell
            // which.
            sortFilter.listener?.onSortSelected(sort)
        }
    }

    /**
     * A fresh nested adapter is built on each bind, and a null list shows an empty grid.
     */
    private fun setupSortList(holder: SortFilterHolder, recyclerView: RecyclerView, filter: Filter) {
        val list = filter.list ?: emptyList()
        val adapter = SortItemAdapter(filter, this, holder, list, R.layout.sort_ele_textview)
        recyclerView.adapter = adapter
    }

    override fun onBindViewHolder(holder: SortFilterHolder, position: Int, item: Filter?) {
        val filter = item
        bindFilter(holder, position, filter)
    }

    /**
     * 构建查询参数 Map
     * 逻辑：
     * 1. 遍历所有Filter项中被选中的Sort，将其params合并
     * 2. 手动输入的价格优先级高于预设价格
     */
    fun collectParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (obj in items) {
            val filter = obj
            filter.list?.forEach { sort ->
                if (sort.checked) {
                    // Params of every checked Sort are merged in item order, so a later Sort with
                    // the same key overwrites an earlier one.
                    sort.params?.let { map.putAll(it) }
                }
            }
        }
        // 手动输入的价格优先级高于预设项
        if (minPrice.isNotBlank()) map["from"] = minPrice
        if (maxPrice.isNotBlank()) map["to"] = maxPrice
        return map
    }

    /**
     * 绑定 Filter 数据到 UI
     */
    fun bindFilter(holder: SortFilterHolder, position: Int, filter: Filter?) {
        val binding = holder.binding
        // A null filter leaves the row views untouched.
        filter?.let {
            binding.tvName.text = it.name
            binding.glRecy.layoutManager = GridLayoutManager(binding.glRecy.context, 3)
            setupSortList(holder, binding.glRecy, it)

            // 价格输入框初始化
            if (it.isPriceItem) {
                binding.clPrice.visibility = View.VISIBLE
                // Stored values are in hundredths and are divided back for display; the Long
                // division truncates, so "1999" shows as 19.
                binding.etPriceMin.setText(if (minPrice.isBlank()) "" else (minPrice.toLong() / 100).toString())
                binding.etPriceMax.setText(if (maxPrice.isBlank()) "" else (maxPrice.toLong() / 100).toString())

                // 最低价格输入框（min）
                binding.etPriceMin.setOnEditorActionListener { _, _, _ ->
                    DeviceUtils.instance.hideKeyboard(binding.etPriceMin)
                    true
                }
                binding.etPriceMin.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val num = s?.toString()?.takeIf { it.isNotBlank() } ?: ""
                        // Expects the field to hold a whole number, which is stored ×100 (15
                        // becomes "1500") and mirrored into the Filter's editMinPrice.
                        minPrice = if (num.isEmpty()) "" else (num.toLong() * 100).toString()
                        it.editMinPrice = minPrice
                    }
                })

                // 最高价格输入框（max）
                binding.etPriceMax.setOnEditorActionListener { _, _, _ ->
                    DeviceUtils.instance.hideKeyboard(binding.etPriceMax)
                    true
                }
                binding.etPriceMax.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val num = s?.toString()?.takeIf { it.isNotBlank() } ?: ""
                        maxPrice = if (num.isEmpty()) "" else (num.toLong() * 100).toString()
                        it.editMaxPrice = maxPrice
                    }
                })
            } else {
                binding.clPrice.visibility = View.GONE
            }

            // “查看更多” 按钮处理
            if (it.show_more == true) {
                binding.tvMore.visibility = View.VISIBLE
                // layoutPosition is read at click time, so it reflects where the row sits now, not
                // where it was bound.
                binding.tvMore.setOnClickListener {
                    // 通知外部处理点击（传入 layout position）
                    listener?.onMoreClicked(holder.layoutPosition)
                }
            } else {
                binding.tvMore.visibility = View.GONE
            }
        }
    }

    /** 创建 ViewHolder */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SortFilterAdapter.SortFilterHolder {
        return SortFilterHolder(parent)
    }

    /** 重置所有选项和输入框 */
    fun reset() {
        minPrice = ""
        maxPrice = ""
        dirty = true  // 标记重置操作
        // Clears the checked flag on every Sort in every Filter. notifyDataSetChanged then rebinds
        // the rows, so bindFilter writes empty price fields from the cleared bounds.
        items.forEach { obj ->
            val filter = obj
            filter.list?.forEach { sort ->
                sort.checked = false
            }
        }
        notifyDataSetChanged()
        listener?.onReset()
    }

    /**
     * 填充价格输入框（由 Sort 点击触发）
     * 逻辑：
     * - 选中项：填充输入框
     * - 未选中项：清空输入框
     */
    fun fillPriceFields(sort: Sort, maxEditText: EditText, minEditText: EditText) {
        // Unchecking a price preset empties both fields, which through the watchers also clears
        // minPrice and maxPrice.
        if (!sort.checked) {
            // 如果未选中，清空输入框
            maxEditText.setText("")
            minEditText.setText("")
            return
        }

        // Missing params or keys become blank and clear the matching field. Present values are in
        // hundredths, so to="5000" fills 50.
        val from = sort.params?.get("from") ?: ""
        val to = sort.params?.get("to") ?: ""

        // from 填充最低价格
        if (from.isNotBlank()) {
            minEditText.setText((from.toLong() / 100).toString())
        } else {
            minEditText.setText("")
        }
        // to 填充最高价格
        if (to.isNotBlank()) {
            maxEditText.setText((to.toLong() / 100).toString())
        } else {
            maxEditText.setText("")
        }
    }

}
