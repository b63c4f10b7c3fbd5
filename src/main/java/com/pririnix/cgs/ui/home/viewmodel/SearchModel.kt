/*
 * Backs a search screen: it keeps a local search history and runs remote keyword searches and
 * favorite toggles for several product sources. Each remote method passes launchVmRequest a block
 * that calls api, along with the MutableLiveData that receives that call's ResultState; the UI
 * observes these fields. History methods run in viewModelScope on one DAO session, opened when the
 * model is built, and publish to historyListMode or clearHistoryMode.
 */
package com.pririnix.cgs.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.entity.HomeConfig
import com.pririnix.cgs.entity.DescribeMachineContainer
import com.pririnix.cgs.entity.BradeLiaMachineProductsExtra
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import androidx.lifecycle.viewModelScope
import app.ui.ActivityUtils
import app.util.DatabaseProvider
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.db.DaoSession
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.SearchHistory
import kotlinx.coroutines.launch
import com.pririnix.cgs.base.ext.ResultState

class SearchModel : BaseViewModel() {

    /**
     * Set to true only by clearHistory, after every history row has been deleted.
     */
    val clearHistoryMode = MutableLiveData<Boolean>()
    val historyListMode = MutableLiveData<List<SearchHistory>>()
    /**
     * Each ResultState field from here down is filled by exactly one request method, so concurrent
     * requests of different kinds never overwrite each other's result.
     */
    val homeConfigMode = MutableLiveData<ResultState<HomeConfig>>()
    val getSearchYifanDataMode = MutableLiveData<ResultState<YiFanResponse>>()
    val bradeLiaSearchMode = MutableLiveData<ResultState<BradeLiaMachineProducts>>()
    val swapSearchMode = MutableLiveData<ResultState<BradeLiaMachineProducts>>()
    val searchAllocationModel = MutableLiveData<ResultState<YiFanResponse>>()

    //收藏
    val addFavoriteModel = MutableLiveData<ResultState<Any>>()
    val deleteFavoriteModel = MutableLiveData<ResultState<Any>>()
    /**
     * Filled by feedExtra, which calls api.getPostSort rather than an endpoint named after this
     * field.
     */
    val feedExtraModel = MutableLiveData<ResultState<DescribeMachineContainer>>()
    val getBradeLiaExtraMode = MutableLiveData<ResultState<BradeLiaMachineProductsExtra>>()
    val likeBradeLiaMode = MutableLiveData<ResultState<Any>>()
    val deleteBradeLiaMode = MutableLiveData<ResultState<Any>>()
    /**
     * Opened once, from the activity on top at construction, and shared by getHistory, addHistory
     * and clearHistory.
     */
    val mDaoSession: DaoSession =
        DatabaseProvider.openHistorySession(ActivityUtils.getTopActivity())

    fun getHistory() {
        viewModelScope.launch {
            val list = mDaoSession.searchHistoryDao.loadAll()
            // Publishes the rows in the reverse of loadAll's order; setting value directly is
            // allowed because viewModelScope runs on the main dispatcher.
            historyListMode.value = list.reversed()
        }
    }

    fun homeConfig() {
        launchVmRequest(
            block = { api.homeConfig() },
            mResultState = homeConfigMode
        )
    }

    fun getSearchYifanData(keyWord: String, page: Int) {
        launchVmRequest(
            block = { api.searchYiFan(q = keyWord, page = page) },
            mResultState = getSearchYifanDataMode
        )
    }

    /**
     * The parameter q is forwarded as keyWord here, as key in swapSearch and positionally in
     * searchAllocation.
     */
    fun bradeLiaSearch(q: String, page: Int) {
        launchVmRequest(
            block = { api.searchBradeLiaProduct(keyWord = q, page = page) },
            mResultState = bradeLiaSearchMode
        )
    }

    fun swapSearch(q: String, page: Int) {
        launchVmRequest(
            block = { api.fleaSearch(key = q, page = page) },
            mResultState = swapSearchMode
        )
    }
    fun searchAllocation(q:String,page: Int){
        launchVmRequest(
            block = { api.searchAllocation(q,page) },
            mResultState = searchAllocationModel
        )
    }

    fun addYiFanFavorite(id: Long) {
        launchVmRequest(
            block = { api.yiFanFavorite(id = id) },
            mResultState = addFavoriteModel
        )
    }

    fun deleteYiFanFavorite(id: Long) {
        launchVmRequest(
            block = { api.deleteYiFanFavorite(id = id) },
            mResultState = deleteFavoriteModel
        )
    }

    fun feedExtra(classifyDescRequestBean: ClassifyDescRequestBean) {
        launchVmRequest(
            block = { api.getPostSort(classifyDescRequestBean = classifyDescRequestBean) },
            mResultState = feedExtraModel
        )
    }

    /**
     * The list of String-to-Long maps is sent unchanged as the request payload.
     */
    fun getBradeLiaExtra(list: ArrayList<HashMap<String, Long>>) {
        launchVmRequest(
            block = { api.bradeLiaSearchExtra(list = list) },
            mResultState = getBradeLiaExtraMode
        )
    }

    fun deleteBradeLia(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        // The same three keys are built in likeBradeLia, so the like and cancel bodies must be
        // kept matching; sourceType is widened to Long before it goes into the body.
        val map = HashMap<String, Any>()
        map["source_type"] = mBradeLiaBuyRequest.sourceType.toLong()
        map["source_id"] = mBradeLiaBuyRequest.sourceId
        map["product_id"] = mBradeLiaBuyRequest.productId
        launchVmRequest(
            block = { api.cancelFleaProductFavorite(body = map) },
            mResultState = deleteBradeLiaMode
        )
    }

    fun likeBradeLia(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        val map = HashMap<String, Any>()
        map["source_type"] = mBradeLiaBuyRequest.sourceType.toLong()
        map["source_id"] = mBradeLiaBuyRequest.sourceId
        map["product_id"] = mBradeLiaBuyRequest.productId
        launchVmRequest(
            block = { api.favBradeLiaToy(body = map) },
            mResultState = likeBradeLiaMode
        )
    }

    fun addHistory(text: String?) {
        viewModelScope.launch {
            // Drop the first existing entry with the same text so it is re-inserted as the newest
            for (it in mDaoSession.searchHistoryDao.loadAll()) {
                // Kotlin's == compares null safely, so a null text matches an entry whose text is
                // also null.
                if (it.text == text) {
                    mDaoSession.searchHistoryDao.delete(it)
                    // Only one matching row is removed per call, so any older duplicates stay in
                    // the table.
                    break
                }
            }
            val mSearchHistory = SearchHistory(System.currentTimeMillis(), text)
            // historyListMode is not refreshed here, so getHistory must be called again before the
            // new entry shows up.
            mDaoSession.searchHistoryDao.insert(mSearchHistory)
        }
    }

    fun clearHistory() {
        viewModelScope.launch {
            mDaoSession.searchHistoryDao.deleteAll()
            // historyListMode is left holding its old list, so observers should react to this flag
            // by clearing what they display.
            clearHistoryMode.value = true
        }
    }
}
