/*
 * Fetches synthesis lists, records, details and search results through launchVmRequest and
 * publishes each result in a MutableLiveData for the UI to observe. The five paged loaders share
 * one page counter, listPage. Each one sends its first page to one LiveData and its "more" pages
 * to another, so an observer can tell a replacement from an append. Detail, refresh and synthesis
 * calls have no paging; the plain and free variants of each post to the same LiveData.
 */
package com.pririnix.cgs.ui.conflate

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.RefreshConflateListRequest
import com.pririnix.cgs.entity.ToConflateRequest
import com.pririnix.cgs.base.ext.ResultState

class ConflateViewModel : BaseViewModel() {
    /**
     * Zero-based index of the last page loaded. All five paged loaders share it, so a "more" call
     * continues from whichever list last loaded. For example, getConflateList loading page 3 makes
     * the next getConflateRecordList(true) request page 4.
     */
    private var listPage = 0

    /**
     * First pages from the plain, free and search list loaders all post here. Their "more" pages
     * post to moreConflateListRes.
     */
    val conflateListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.ConflateListRes?>>()
    val moreConflateListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.ConflateListRes?>>()
    val refreshConflateListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.ConflateListRes?>>()
    /**
     * Both getConflateDetail and getFreeConflateDetail post here, so an observer cannot tell which
     * endpoint produced a value.
     */
    val conflateDetailRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.ConflateDetailRes?>>()
    /**
     * Shared by toConflate and toFreeConflate.
     */
    val conflateRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.BaseBeanNoData?>>()
    val recordListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.ConflateRecordListRes?>>()
    val moreRecordListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.ConflateRecordListRes?>>()
    val continueConflate = MutableLiveData<ResultState<*>>()


    //获取合成详情
    fun getConflateDetail(id: Int) {
        launchVmRequest({ api.pickTogetherDetail(id) }, conflateDetailRes)
    }


    fun getConflateList(isMore: Boolean, orderBy: Int) {
        // The page is stored only after the request returns, so a failed "more" load is fetched
        // again. Pages start at 0: a reset then two "more" calls request page 2.
        val page = if (isMore) listPage + 1 else 0
        launchVmRequest(
            { api.getFusionList(page, orderBy).also { listPage = page } },
            if (isMore) moreConflateListRes else conflateListRes
        )

    }


    //合成记录
    fun getConflateRecordList(isMore: Boolean) {
        // Follows the same paging rule as getConflateList, but records use the same listPage as
        // the product lists.
        val page = if (isMore) {
            listPage + 1
        } else {
            0
        }
        launchVmRequest(
            { api.obtainBusinessRecord(page).also { listPage = page } },
            if (isMore) moreRecordListRes else recordListRes
        )
    }


    /**
     * Gives the same result as getConflateDetail, but through getFusionDetail.
     */
    fun getFreeConflateDetail(id: Int) {
        launchVmRequest({ api.getFusionDetail(id) }, conflateDetailRes)
    }

    fun getFreeConflateList(isMore: Boolean, sortBy: Int) {
        val page = if (isMore) listPage + 1 else 0
        launchVmRequest(
            { api.getFusionListV2(page, sortBy).also { listPage = page } },
            if (isMore) moreConflateListRes else conflateListRes
        )
    }

    /**
     * Wraps the ids in RefreshConflateListRequest. It posts to the same LiveData as
     * refreshConflateList.
     */
    fun refreshFreeConflateList(ids: List<Int>) {
        launchVmRequest(
            { api.fusionDescExtraV2(RefreshConflateListRequest(ids)) },
            refreshConflateListRes
        )
    }

    fun refreshConflateList(ids: List<Int>) {
        launchVmRequest(
            { api.fusionDescExtra(RefreshConflateListRequest(ids)) },
            refreshConflateListRes
        )
    }

    /**
     * Builds the four-argument ToConflateRequest, whereas toConflate only sends a product id and
     * count.
     */
    fun toFreeConflate(
        fusionProductId: Int,
        quantity: Int,
        itemList: ArrayList<ToConflateRequest.ConflateItem>,
        retainReward: Boolean
    ) {
        launchVmRequest(
            {
                api.addToConflateV2(
                    ToConflateRequest(fusionProductId, quantity, itemList, retainReward)
                )
            },
            conflateRes
        )
    }

    fun toConflate(fusionProductId: Int, csrCount: Int) {
        launchVmRequest(
            { api.addToConflate(ToConflateRequest(fusionProductId, csrCount)) },
            conflateRes
        )
    }

    fun toSearchConflate(
        productName: String,
        minAwardMoney: Long?,
        maxAwardMoney: Long?,
        isMore: Boolean
    ) {
        // Search pages advance the shared listPage too. A first search page replaces the list
        // through conflateListRes, just like a fresh list load.
        val page = if (isMore) listPage + 1 else 0
        launchVmRequest(
            {
                api.searchFusion(
                    page,
                    productName,
                    maxAwardMoney,
                    minAwardMoney
                ).also { listPage = page }
            },
            if (isMore) moreConflateListRes else conflateListRes
        )
    }


    fun toFreeSearchConflate(
        productName: String,
        minAwardMoney: Long?,
        maxAwardMoney: Long?,
        isMore: Boolean
    ) {
        // Same paging and routing as toSearchConflate, but it calls searchFusionV2.
        val page = if (isMore) listPage + 1 else 0
        launchVmRequest(
            {
                api.searchFusionV2(
                    page,
                    productName,
                    maxAwardMoney,
                    minAwardMoney
                ).also { listPage = page }
            },
            if (isMore) moreConflateListRes else conflateListRes
        )
    }


}
