/*
 * Loads filter configurations and wallet actions through api and publishes them as LiveData for
 * observers. getFilterConfig picks one endpoint based on the sort/filter type, while
 * getWalletActions hands its LiveData straight to launchVmRequest.
 */
package com.pririnix.cgs.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.WalletActions
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.base.ext.ResultState

class FilterViewModel : BaseViewModel() {

    /**
     * Written only inside the onSuccess handler, so a failed request leaves the previous value in
     * place.
     */
    val filterConfigModel = MutableLiveData<FilterConfig?>()
    /**
     * Filled by launchVmRequest with a ResultState wrapper rather than a bare WalletActions.
     */
    val getWalletActionsModel = MutableLiveData<ResultState<WalletActions>>()

    fun getFilterConfig(
        type: SortFilterType,
        params: HashMap<String, String> = HashMap(),
        filterConfig: FilterConfig
    ) {
        launchVmRequest(this, {
            // Any type not listed here falls through to getBradeLiaFilterConfig.
            when (type) {
                // Only this branch uses params; for every other type the map is ignored.
                SortFilterType.TYPE_MACHINE -> api.getGachaFilterConfig(params)
                SortFilterType.TYPE_OUQI -> api.getYiFanFilterConfig()
                SortFilterType.TYPE_ENERGY_OUQI -> api.welfareFilterConfig()
                SortFilterType.TYPE_CABINET -> api.getMeCabinetProfile()
                SortFilterType.TYPE_ENERGY_CGS_HOME -> api.getGachaResourceFilter()
                else -> api.getBradeLiaFilterConfig()
            }
        }, {
            onSuccess { sortFilterItems ->
                filterConfigModel.value = sortFilterItems
            }
        }
        )
    }

    fun getWalletActions() {
        launchVmRequest(this, {
            api.getWalletActions()
        }, getWalletActionsModel)
    }

}
