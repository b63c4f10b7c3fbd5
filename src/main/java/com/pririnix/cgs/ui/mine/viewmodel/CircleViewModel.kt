package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AddCommentRequestBean
import com.pririnix.cgs.entity.BlackRequest
import com.pririnix.cgs.entity.CircleListRequest
import com.pririnix.cgs.entity.PostRequest
import state.ResultState

/**
 * Each request method hands one api call to launchVmRequest along with the LiveData its result is
 * reported on, so screens observe that LiveData rather than a return value.
 */
class CircleViewModel : BaseViewModel() {
    //用于 发现列表，和个人圈子
    val circleListResponse = MutableLiveData<ResultState>()
    val circleDetailResponse = MutableLiveData<ResultState>()
    val circleDetailCommentResponse = MutableLiveData<ResultState>()
    val circleSendCommentResponse = MutableLiveData<ResultState>()
    val circleDelCommentResponse = MutableLiveData<ResultState>()

    val userDetailResponse = MutableLiveData<ResultState>()
    val userDetailToysListResponse = MutableLiveData<ResultState>()
    val circleSearchResponse = MutableLiveData<ResultState>()
    val publishCircleResponse = MutableLiveData<ResultState>()
    /**
     * Declared var, unlike the others. Assigning a new instance would leave observers attached to
     * the old one, and they would miss later results.
     */
    var tipsResponse = MutableLiveData<ResultState>()


    val circleLikeAction = MutableLiveData<ResultState>()
    val circleUnLikeAction = MutableLiveData<ResultState>()
    val circleCommentLikeAction = MutableLiveData<ResultState>()
    val circleCommentUnLikeAction = MutableLiveData<ResultState>()
    val circleDeleteAction = MutableLiveData<ResultState>()
    val circleBlackAction = MutableLiveData<ResultState>()

    //自己发布的 娃蛋
    fun getUsetToysList(userId: Long, page: Int) {
        launchVmRequest({
            // The api takes page first, the reverse of this method's parameters. Swapping them
            // would send the user id as the page, and the compiler won't catch it because both are
            // numbers.
            api.getBradeLiaShop(page, userId)
        }, userDetailToysListResponse)
    }

    //搜索娃蛋
    fun searchCircleShop(key: String, page: Int) {
        launchVmRequest({
            api.searchCircleMachines(key, page)
        }, circleSearchResponse)
    }


    fun getCircleTips() {
        launchVmRequest({
            api.getTipsConfigs()
        }, tipsResponse)
    }

    /**
     * Shares circleListResponse with getCircleList, so an observer cannot tell which call produced
     * a result. Overlapping calls of both land on the same target.
     */
    fun getUserCircleList(userId: Long, page: Int) {
        launchVmRequest({
            api.getUserPosts(userId, page)
        }, circleListResponse)
    }

    fun getCircleList(
        userId: Long? = null,
        keyword: String? = null,
        sortType: Int? = null,
        categoryId: Int? = null,
        page: Int
    ) {
        launchVmRequest({
            val request =
                CircleListRequest(
                    categoryId = categoryId,
                    keyword = keyword,
                    sortType = sortType,
                    userId = userId
                )
                    .convertMap()
            // Page is kept out of the filter map and passed as its own argument.
            api.getCirclePosts(page, request)
        }, circleListResponse)
    }

    //发表
    fun toPublishFriendCircle(publishPostRequest: PostRequest) {
        launchVmRequest({
            api.publishCirclePost(publishPostRequest)
        }, publishCircleResponse)
    }

    fun getCircleDetail(id: String) {
        launchVmRequest({
            api.getCirclePost(id)
        }, circleDetailResponse)
    }

    fun getCircleCommentList(id: String, page: Int) {
        launchVmRequest({
            api.getCirclePostComments(id, page)
        }, circleDetailCommentResponse)
    }

    fun sendComment(id: String, comment: AddCommentRequestBean) {
        launchVmRequest({
            api.addCircleComment(id, comment)
        }, circleSendCommentResponse)
    }

    fun deletePostComment(id: String) {
        launchVmRequest({
            api.deleteCircleComment(id)
        }, circleDelCommentResponse)
    }

    /**
     * Like and unlike report on separate LiveData, so a screen watching only one never sees the
     * other's outcome.
     */
    fun circleLike(id: String) {
        launchVmRequest({
            api.likeCirclePost(id)
        }, circleLikeAction)
    }

    fun circleUnLike(id: String) {
        launchVmRequest({
            api.unlikeCirclePost(id)
        }, circleUnLikeAction)
    }

    fun circleCommentLike(id: String) {
        launchVmRequest({
            api.likeCircleComment(id)
        }, circleCommentLikeAction)
    }

    fun circleCommentUnLike(id: String) {
        launchVmRequest({
            api.unlikeCircleComment(id)
        }, circleCommentUnLikeAction)
    }

    fun deleteCircle(id: String) {
        launchVmRequest({
            api.deleteCirclePost(id)
        }, circleDeleteAction)
    }

    fun addUserToBlackList(request: BlackRequest) {
        launchVmRequest({
            api.addCircleBlack(request)
        }, circleBlackAction)
    }

    val bradeLiaConfigModel = MutableLiveData<ResultState>()
    fun getBradeLiaConfig() {
        launchVmRequest({
            api.getBradeLiaPurchaseConfig()
        }, bradeLiaConfigModel)
    }

    val preBuyCheckMode = MutableLiveData<ResultState>()
    fun preBuyCheck(dealId: Long) {
        launchVmRequest({
            // A new map for each call, holding only deal_id as a Long.
            val request = hashMapOf<String, Long>()
            request.put("deal_id", dealId)
            api.preCheckBradeLiaTrade(request)
        }, preBuyCheckMode)
    }

    //我发布的的详情
    val getMeCabinetDetailMode = MutableLiveData<ResultState>()
    fun getMeCabinetDetail(id: Long) {
        launchVmRequest({
            api.getMeCabinetDetail(id)
        }, getMeCabinetDetailMode)
    }
}
