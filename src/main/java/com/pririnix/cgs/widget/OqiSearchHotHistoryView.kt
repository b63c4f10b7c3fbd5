/*
 * A search panel with a flow layout of hot keywords and a history list laid out by
 * MyFlexboxLayoutManager, which is limited to two rows. Callers push data through setHotKeywords
 * and setHistorySearchData and receive taps and clear-all requests through SearchSelectListener.
 * Each call to setHistorySearchData hides the expand row, resets the manager's overflow latch and
 * re-attaches the fold listener. The expand row is shown again only when the manager reports that
 * history needs more than two rows. The clear button only asks for confirmation in a popup; the
 * actual clearing is left to the listener.
 */
package com.pririnix.cgs.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.dp
import by.kirich1409.viewbindingdelegate.viewBinding

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutOqiSearchHotHistoryBinding
import com.pririnix.cgs.entity.SearchHistory
import com.pririnix.cgs.popup.NoticePopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import app.util.DeviceUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lxj.xpopup.XPopup
import app.ui.ActivityUtils
import app.ui.show
import app.util.ClickUtils

class OqiSearchHotHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Read only after init has inflated the layout into this view.
     */
    val binding: LayoutOqiSearchHotHistoryBinding by viewBinding()
    private var mSelectListener: SearchSelectListener? = null
    private var historyAdapter: HistoryAdapter? = null
    private var flexLayoutManager: MyFlexboxLayoutManager? = null
    /**
     * Drives only the arrow rotation and the label; the layout manager keeps its own fold state.
     */
    private var expanded = false
    private var historyList = mutableListOf<SearchHistory>()
    
    interface SearchSelectListener {
        fun onItemSelected(text: String?)
        fun onClearAll()
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_oqi_search_hot_history, this, true)
        
        // This runs before flexLayoutManager is created, so the safe call does nothing here; the
        // listener is attached in setHistorySearchData.
        initFoldLayout()
        
        // Setup HotFlowLayout
        binding.hotFlowLayout.setOnTagClickListener { _, position, _ ->
            mSelectListener?.onItemSelected(
                binding.hotFlowLayout.adapter.getItem(position) as String
            )
            // Returning true marks the tag click as consumed.
            true
        }
        
        // Setup History RecyclerView
        historyAdapter = HistoryAdapter()
        flexLayoutManager = MyFlexboxLayoutManager(context)
        // Two rows stay visible, and a third row triggers the overflow callback.
        flexLayoutManager?.setVisibleLimit(2)
        binding.rvHistoryData.layoutManager = flexLayoutManager
        binding.rvHistoryData.adapter = historyAdapter
        
        // Clear history button
        binding.tvClearHistory.setOnClickListener {
            val topActivity = ActivityUtils.getTopActivity()
            // The popup is anchored to the current top activity rather than to this view's
            // context.
            XPopup.Builder(topActivity)
                .isDestroyOnDismiss(true)
                .navigationBarColor(resources.getColor(R.color.color333333))
                .isLightNavigationBar(true)
                .asCustom(
                    NoticePopup(
                        ActivityUtils.getTopActivity(),
                        content = "确认删除所有历史记录吗？",
                        contentOr = Gravity.CENTER,
                        submitCallback = { mSelectListener?.onClearAll() }
                    )
                )
                .show()
        }
        
        // Hide keyboard when clicking content area
        ClickUtils.debounceClick(binding.llContent) {
            // The cast requires this view's context to be an Activity, otherwise a
            // ClassCastException is thrown.
            DeviceUtils.instance.hideKeyboardForActivity(context as Activity)
        }
        
        // Setup history item click listener
        historyAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position]
            // The text is taken from the adapter's current items, so it matches what was last
            // submitted.
            mSelectListener?.onItemSelected(item.text)
        }
        
        // Expand button click listener
        binding.llExpand.setOnClickListener { view ->
            flexLayoutManager?.toggleFold()
            // Each click flips the flag and takes the rotation and label from it; the layout
            // manager's fold state is not consulted.
            if (expanded) {
                ObjectAnimator.ofFloat(binding.ivExpand, "rotation", 0f, 180f).start()
                expanded = false
                binding.tvExpand.text = "折叠历史搜索"
            } else {
                ObjectAnimator.ofFloat(binding.ivExpand, "rotation", 180f, 0f).start()
                expanded = true
                binding.tvExpand.text = "展开全部历史搜索"
            }
        }
        
        // Starting as true makes the first click run the first branch.
        expanded = true
        historyList = mutableListOf()
    }
    
    fun getMSelectListener(): SearchSelectListener? = mSelectListener
    
    fun setMSelectListener(listener: SearchSelectListener?) {
        mSelectListener = listener
    }
    
    fun setHistorySearchData(dataList: List<SearchHistory>) {
        historyList.clear()
        // At most the first 20 items are kept; a list of 25 keeps indices 0 to 19.
        dataList.forEachIndexed { index, item ->
            if (index < 20) {
                historyList.add(item)
            }
        }
        // Clearing the latch lets a new list that still overflows report again and show the expand
        // row.
        flexLayoutManager?.setOverflowReported(false)
        // A copy is submitted, so the next clear() of historyList does not change the adapter's
        // list.
        historyAdapter?.submitList(historyList.toList())
        binding.tvClearHistory.visibility = if (historyList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvHistorySearch.visibility = if (historyList.isNotEmpty()) View.VISIBLE else View.GONE
        // Stays hidden until the overflow callback shows it.
        binding.llExpand.visibility = View.GONE
        // Attaches the listener now that the layout manager exists; each call replaces the
        // previous listener.
        setupFoldListener()
    }
    
    fun setHotKeywords(hotKeywords: List<String>?, i: Int) {
        binding.tvHotSearch.visibility = 
            if (!hotKeywords.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A new adapter is built on every call; i is the number of leading keywords that get the
        // hot style.
        binding.hotFlowLayout.adapter = HotTagAdapter(hotKeywords, this, i)
    }
    
    private fun initFoldLayout() {
        setupFoldListener()
    }
    
    private fun setupFoldListener() {
        flexLayoutManager?.setFoldListener(object : MyFlexboxLayoutManager.FoldListener {
            override fun onOverflowChanged(hasOverflow: Boolean) {
                // The flag is ignored and any callback shows the row; the manager only ever
                // reports true.
                binding.llExpand.show()
            }
        })
    }
    
    private class HotTagAdapter(
        hotKeywords: List<String>?,
        private val owner: OqiSearchHotHistoryView,
        private val num: Int
    ) : TagAdapter<String>(hotKeywords) {
        override fun getView(parent: FlowLayout, position: Int, item: String?): View {
            return createTagView(parent, position, item)
        }
        
        private fun createTagView(parent: FlowLayout, position: Int, item: String?): View {
            val str = item
            return (LayoutInflater.from(owner.context)
                .inflate(
                    R.layout.item_search3,
                    owner.binding.hotFlowLayout, false
                ) as TextView).apply {
                text = str
                height = 28.dp
                gravity = Gravity.CENTER
                // With num 3, positions 0 to 2 get red text and a trailing hot icon, and the rest
                // get the plain style.
                if (position < num) {
                    // The padding is in raw pixels, unlike the 28dp height.
                    compoundDrawablePadding = 8
                    setTextColor(resources.getColor(R.color.colorFF5A5A))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hot, 0)
                } else {
                    // The plain style is set explicitly in this branch as well.
                    compoundDrawablePadding = 0
                    setTextColor(resources.getColor(R.color.color333333))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }
    
    private class HistoryAdapter : BaseQuickAdapter<SearchHistory, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SearchHistory?) {
            // The margins are in raw pixels, and new layout params are assigned to tvTag on every
            // bind.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(14, 5, 14, 5)
            }
            
            val tvTag = holder.itemView.findViewById<TextView>(R.id.tvTag).apply {
                // Long history entries stay on one line and are cut with an ellipsis at the end.
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            // A null item is shown as empty text.
            tvTag.text = item?.text ?: ""
            tvTag.layoutParams = layoutParams
        }
        
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_search2, parent, false)
            return QuickViewHolder(view)
        }
    }
}
