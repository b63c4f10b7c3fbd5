/*
 * A horizontal bar that shows the current sort name with a direction arrow and a filter label, and
 * reports the user's choices through a FilterListener. setFilter stores the type, config, listener
 * and starting params, then, if a config is given, calls bindViewModel. That call asks
 * FilterViewModel for a config, observes the result, picks the active sort and reports its params.
 * It also attaches both click handlers, so nothing responds to taps until setFilter has run with a
 * non-null config.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutFilterSortBinding
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.popup.FilterDrawerPopup
import com.pririnix.cgs.popup.SortPopup
import com.pririnix.cgs.ui.home.viewmodel.FilterViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import app.util.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ActivityUtils

class FilterSortLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutFilterSortBinding

    private var popupView: BasePopupView? = null
    private var filterConfig: FilterConfig? = null
    private var sortFilterType: SortFilterType? = null
    /**
     * Replaced wholesale by setFilter, and again by the observer with the active sort's params.
     */
    private var filterParams: HashMap<String, String> = hashMapOf()
    private var listener: FilterListener? = null
    /**
     * Flipped on every updateSortIcon call. The call in init shows the down arrow and leaves this
     * true.
     */
    private var ascending = false
    private var sort: Sort = Sort()
    private var filterViewModel = FilterViewModel()

    init {
        // Inflating with this view as parent attaches the layout's children, which bind(this) then
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_sort, this)
        binding = LayoutFilterSortBinding.bind(this)
        updateSortIcon()
    }

    private fun setFilterSelected(pIsSelected: Boolean) {
        binding.tvFilter.isSelected = pIsSelected
    }

    private fun bindViewModel() {
        // The request runs only when both the type and the config are set.
        sortFilterType?.let {
            filterConfig?.let { config ->
                filterViewModel.getFilterConfig(it, filterParams, config)
            }
        }
        filterViewModel.filterConfigModel.observe(ActivityUtils.getTopActivity() as LifecycleOwner, { config ->
            config?.let {
                // The incoming config replaces the whole object, so the old titleKey is saved here
                // and written back onto the new one.
                val titleKey = filterConfig?.titleKey
                filterConfig = it
                filterConfig?.titleKey = titleKey
                // The first checked sort wins. If none is checked, the first sort is marked
                // checked, so for sorts [A, B] with neither checked, A becomes checked and the
                // label reads A. With an empty list nothing is picked and the label keeps its
                // text.
                val selectedSort = filterConfig?.sort?.firstOrNull { it.checked } ?: filterConfig?.sort?.getOrNull(0)?.apply {
                    checked = true
                    binding.tvLatest.text = this.name
                }
                selectedSort?.let { binding.tvLatest.text = it.name }

                if (!filterConfig?.sort.isNullOrEmpty()) {
                    // Starts from the first sort's params, then the loop overwrites them with each
                    // checked sort's params in turn.
                    filterParams = filterConfig?.sort?.getOrNull(0)?.params ?: hashMapOf()
                    filterConfig?.sort?.forEach { sort ->
                        if (sort.checked) {
                            filterParams = sort.params!!
                        }
                    }
                    // Gets null when the config has no sorts, so the caller can tell "no sort"
                    // apart from empty params.
                    listener?.onInitialParams(filterParams)
                } else {
                    listener?.onInitialParams(null)
                }
            }
        })

        binding.llLatest.clickNoRepeat {
            listener?.onFilterLoading(true)
            // Runs on the main thread after a 300 ms pause. The arrow flips before the popup opens
            // and flips again when it is dismissed.
            GlobalScope.launch(Dispatchers.Main) {
                // Short pause before the sort popup is shown
                delay(300)
                updateSortIcon()
                XPopup.Builder(context).apply {
                    atView(it)
                    hasShadowBg(false)
                    hasStatusBar(true)
                    popupPosition(PopupPosition.Bottom)
                    hasNavigationBar(true)
                    navigationBarColor(resources.getColor(R.color.color333333))
                }.asCustom(SortPopup(context, filterConfig!!.sort, { sort, position ->
                    binding.tvLatest.text = sort.name
                    // Kept so the dismiss callback can report the last chosen sort.
                    this@FilterSortLayout.sort = sort
                    listener?.onSortItemSelected(sort)
                }, dismiss =  {
                    updateSortIcon()
                    listener?.onSortDismissed(sort)
                })).show()
            }
        }

        binding.tvFilter.clickNoRepeat {
            listener?.onFilterLoading(true)
            // The drawer is built on the first tap only. isDestroyOnDismiss(false) keeps it alive,
            // so later taps reopen the same instance with its state, built from the config current
            // at that first tap.
            if (popupView == null) {
                popupView = XPopup.Builder(context).apply {
                    popupPosition(PopupPosition.Right)
                    navigationBarColor(resources.getColor(R.color.colorFFF8EB))
                    offsetX(0)
                    isLightNavigationBar(true)
                    isRequestFocus(false)
                    isDestroyOnDismiss(false)
                }.asCustom(FilterDrawerPopup(context, sortFilterType!!, filterConfig!!, onSort = {
                    listener?.onSortChosen(it)
                }, onDismiss = {
                    listener?.onParamsChanged(it)
                    setFilterSelected(it.isNotEmpty())
                    listener?.onFilterLoading(false)
                })).show()
            } else {
                popupView!!.show()
            }
        }
    }

    fun setFilter(type: SortFilterType, filterConfig: FilterConfig?, listener: FilterListener, filterParams: HashMap<String, String> = hashMapOf()) {
        sortFilterType = type
        this.filterConfig = filterConfig
        this.listener = listener
        this.filterParams = filterParams

        filterConfig?.let { bindViewModel() }
    }

    private fun updateSortIcon() {
        binding.tvLatest.setTextColor(resources.getColor(R.color.colorFF264F))
        if (ascending) {
            binding.ivSort.setImageResource(R.drawable.gacha_sort_up)
            ascending = false
        } else {
            binding.ivSort.setImageResource(R.drawable.gacha_sort_down)
            ascending = true
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    interface FilterListener {
        fun onSortItemSelected(pSort: Sort) {}
        fun onSortChosen(sort: Sort) {}
        fun onParamsChanged(pParams: HashMap<String, String>) {}
        fun onSortDismissed(sort: Sort) {}
        fun onFilterLoading(pIsLoading: Boolean) {}
        fun onInitialParams(pParams: HashMap<String, String>?) {}
    }
}
