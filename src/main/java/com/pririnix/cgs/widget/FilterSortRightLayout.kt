/*
 * Provides a sort-and-filter bar. setup stores the page type, filter config, listener and params,
 * asks FilterViewModel for a fresh config, and keeps the sort label in step with whichever sort
 * entry is checked. Tapping the sort row opens a SortPopup and flips the arrow icon. Tapping the
 * filter text opens a right-side FilterDrawerPopup that is built once and then reused. Every
 * choice goes out through SortFilterListener, and no click handler exists until setup gets a
 * non-null config.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import app.util.clickNoRepeat

import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutFilterSortRightBinding
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.popup.FilterDrawerPopup
import com.pririnix.cgs.popup.SortPopup
import com.pririnix.cgs.ui.home.viewmodel.FilterViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

import com.lxj.xpopup.XPopup

import app.ui.ActivityUtils

class FilterSortRightLayout : LinearLayout {

    private var sortFilterType: SortFilterType? = null
    private var filterConfig: FilterConfig? = null
    private var listener: SortFilterListener? = null
    /**
     * Null until the first filter tap builds the drawer; later taps show this same instance again.
     */
    private var drawerPopup: BasePopupView? = null // 持有筛选抽屉弹窗
    private var sort = Sort()
    private var viewModel: FilterViewModel = FilterViewModel()
    /**
     * Sent with the config request in observeFilterConfig; setup replaces it with the caller's
     * map.
     */
    private var filterParams: HashMap<String, String> = HashMap()

    /**
     * Each updateSortIcon call shows the arrow for the current value and then flips it: init
     * leaves it true, so the first tap shows up and the following dismiss shows down.
     */
    private var isSortAscending = false // 为 true 时下次切换显示向上箭头
    /**
     * Declared before init so the layout is inflated and bound by the time init calls
     * updateSortIcon, because property initializers and init blocks run in order.
     */
    private val binding: LayoutFilterSortRightBinding =
        LayoutFilterSortRightBinding.bind(
            LayoutInflater.from(getContext())
                .inflate(R.layout.layout_filter_sort_right, this as LinearLayout)
        )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        updateSortIcon()
    }

    private fun setFilterSelected(isSelected: Boolean) {
        binding.tvFilter.isSelected = isSelected
    }

    /**
     * Must run after setup has stored the type and config: it requests a new config, observes the
     * result on the top activity, and wires both click handlers.
     */
    private fun observeFilterConfig() {
        filterConfig?.let { config ->
            sortFilterType?.let {
                // The request is skipped when either the config or the type is missing.
                viewModel.getFilterConfig(it, filterParams, config)
            }
        }

        viewModel.filterConfigModel.observe(ActivityUtils.getTopActivity() as LifecycleOwner) {
            it?.let {
                // The incoming config replaces the stored one, but the previous titleKey is
                // carried over onto it.
                val selectedSort = this.filterConfig?.titleKey
                this.filterConfig = it
                filterConfig?.titleKey = selectedSort
                val checkedSort = filterConfig?.sort?.find { it.checked }
                // With nothing checked, the first sort becomes checked and names the label; an
                // empty or missing sort list leaves the label as it was.
                if (checkedSort == null) {
                    val defaultSort = filterConfig?.sort?.getOrNull(0)
                    if (defaultSort == null) return@observe
                    defaultSort.checked = true
                    binding.tvLatest.text = defaultSort.name
                } else {
                    binding.tvLatest.text = checkedSort.name
                }
            }
        }

        binding.llLatest.clickNoRepeat {
            updateSortIcon()
            // Destroyed on dismiss, so each tap builds a fresh SortPopup anchored below the tapped
            // row and fed from the latest config.
            XPopup.Builder(context)
                .atView(it)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Bottom)
                .isViewMode(true)
                .navigationBarColor(resources.getColor(R.color.color333333))
                .asCustom(
                    SortPopup(
                        context,
                        filterConfig!!.sort,
                        onSortItem = { selectedSort, position ->
                            binding.tvLatest.text = selectedSort.name
                            sort = selectedSort
                            listener?.onSortSelected(selectedSort)
                        },
                        dismiss = {
                            updateSortIcon()
                            listener?.onSortPopupDismissed(sort)
                        }
                    )
                )
                .show()
        }

        // 筛选按钮点击事件
        binding.tvFilter.clickNoRepeat {
            // Reported before the drawer is built or shown; the drawer's onDismiss later reports
            // false after passing on the chosen params and marking the filter text selected when
            // they are not empty.
            listener?.onDrawerVisibilityChanged(true)
            if (drawerPopup == null) {
                drawerPopup =
                    XPopup.Builder(context)
                        .popupPosition(PopupPosition.Right)
                        .navigationBarColor(resources.getColor(R.color.colorFFF8EB))
                        .offsetX(0)
                        .enableDrag(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            FilterDrawerPopup(
                                context,
                                sortFilterType!!,
                                filterConfig!!,
                                onSort = {
                                    listener?.onDrawerSortSelected(it)
                                },
                                onDismiss = { filterParams ->
                                    listener?.onFilterParamsChanged(filterParams)
                                    setFilterSelected(!filterParams.isEmpty())
                                    listener?.onDrawerVisibilityChanged(false)
                                }
                            )
                        )
                        .show()
            } else {
                drawerPopup!!.show()
            }
        }
    }

    /** 初始化组件，传入页面特有的数据和监听器 */
    fun setup(
        sortFilterType: SortFilterType,
        filterConfig: FilterConfig?,
        listener: SortFilterListener,
        filterParams: HashMap<String, String> = HashMap()
    ) {
        this.sortFilterType = sortFilterType
        this.filterConfig = filterConfig
        this.listener = listener
        this.filterParams = filterParams

        // Without a config nothing is requested and neither button gets a click handler.
        filterConfig?.let { observeFilterConfig() }
    }

    private fun updateSortIcon() {
        binding.tvLatest.setTextColor(resources.getColor(R.color.colorFF264F))
        if (isSortAscending) {
            binding.ivSort.setImageResource(R.drawable.gacha_sort_up)
        } else {
            binding.ivSort.setImageResource(R.drawable.gacha_sort_down)
        }
        isSortAscending = !isSortAscending
    }

    /**
     * Only onFilterParamsChanged has no default body, so implementers must supply it; the other
     * callbacks are optional.
     */
    interface SortFilterListener {
        /** 排序面板选择 */
        fun onSortSelected(sort: Sort) {}

        /** 筛选参数变化 */
        fun onFilterParamsChanged(filterParams: HashMap<String, String>)

        /** 抽屉弹窗显隐状态变化 */
        fun onDrawerVisibilityChanged(visible: Boolean) {}

        /** 排序 SortPopup 关闭时调用 */
        fun onSortPopupDismissed(sort: Sort) {}

        /**
         * 筛选抽屉内部排序被选中
         */
        fun onDrawerSortSelected(sort: Sort) {}
    }
}
