/*
 * Exposes the circle (post feed) and flea-market requests to the UI as LiveData, with one
 * MutableLiveData of ResultState for each kind of result. Each public method passes
 * launchVmRequest a suspend block that calls api, together with the LiveData that receives the
 * outcome. A screen therefore calls a method and then observes the matching field, since no method
 * returns a value. The class shares no state beyond these fields, and one field is fed by two
 * methods, so its observers see whichever result is delivered last.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.TipsConfigsResponse
import com.pririnix.cgs.entity.PostUser
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.MachineContainer
import com.pririnix.cgs.entity.CommentContainer
import com.pririnix.cgs.entity.CommentBean
import com.pririnix.cgs.entity.CircleContainer
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaPreCheckRes
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AddCommentRequestBean
import com.pririnix.cgs.entity.BlackRequest
import com.pririnix.cgs.entity.CircleListRequest
import com.pririnix.cgs.entity.PostRequest
import com.pririnix.cgs.base.ext.ResultState

/**
 * Gets api and launchVmRequest from BaseViewModel and keeps no paging or id state, so callers pass
 * page numbers and ids on every call.
 */
class CircleViewModel : BaseViewModel() {
    //用于 发现列表，和个人圈子
    val circleListResponse = MutableLiveData<ResultState<CircleContainer>>()
    /**
     * Holds the post detail result. publishCircleResponse carries the same PostNew type but is a
     * separate field, so a newly published post is never shown as the loaded detail.
     */
    val circleDetailResponse = MutableLiveData<ResultState<PostNew>>()
    val circleDetailCommentResponse = MutableLiveData<ResultState<CommentContainer>>()
    val circleSendCommentResponse = MutableLiveData<ResultState<CommentBean>>()
    val circleDelCommentResponse = MutableLiveData<ResultState<BaseBeanNoData>>()

    val userDetailResponse = MutableLiveData<ResultState<PostUser>>()
    val userDetailToysListResponse = MutableLiveData<ResultState<MyBradeLiaToys>>()
    /**
     * Search results arrive as a MachineContainer, not as the CircleContainer used by the post
     * lists.
     */
    val circleSearchResponse = MutableLiveData<ResultState<MachineContainer>>()
    val publishCircleResponse = MutableLiveData<ResultState<PostNew>>()
    var tipsResponse = MutableLiveData<ResultState<TipsConfigsResponse>>()


    /**
     * Post likes, comment likes and their undo actions each report on their own field, so a screen
     * can tell which toggle a result belongs to.
     */
    val circleLikeAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val circleUnLikeAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val circleCommentLikeAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val circleCommentUnLikeAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val circleDeleteAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val circleBlackAction = MutableLiveData<ResultState<BaseBeanNoData>>()

    //自己发布的 娃蛋
    fun getUsetToysList(userId: Long, page: Int) {
        launchVmRequest({
            // The api takes page before userId, the reverse of this method's parameter order.
            api.getBradeLiaShop(page, userId)
        }, userDetailToysListResponse)
    }

    // The user page's header: /v1/user/{id}/info, reported on userDetailResponse.
    fun getCircleUserDetailInfo(userId: Long) {
        launchVmRequest({
            api.getUserInfo(userId)
        }, userDetailResponse)
    }

    //搜索娃蛋
    fun searchCircleShop(key: String, page: Int) {
        launchVmRequest({
            api.searchCirclePost(key, page)
        }, circleSearchResponse)
    }


    fun getCircleTips() {
        launchVmRequest({
            api.getTipsConfigs()
        }, tipsResponse)
    }

    /**
     * Shares circleListResponse with getCircleList, so a screen using both must track which call
     * it made last.
     */
    fun getUserCircleList(userId: Long, page: Int) {
        launchVmRequest({
            api.gerUserPosts(userId, page)
        }, circleListResponse)
    }

    fun getCircleList(
        userId: Long? = null,
        topic: String? = null,
        sortType: Int? = null,
        categoryId: Int? = null,
        page: Int
    ) {
        launchVmRequest({
            // Only topic and userId go into the request map, and both default to null. The page is
            // passed to getPosts separately.
            val request =
                CircleListRequest(
                    topic = topic,
                    userId = userId
                )
                    .convertMap()
            api.getPosts(page, request)
        }, circleListResponse)
    }

    //发表
    fun toPublishFriendCircle(publishPostRequest: PostRequest) {
        launchVmRequest({
            api.publishPosts(publishPostRequest)
        }, publishCircleResponse)
    }

    fun getCircleDetail(id: String) {
        launchVmRequest({
            // Uses the same getPosts name as the list call but takes a single id and fetches one
            // post.
            api.getPosts(id)
        }, circleDetailResponse)
    }

    fun getCircleCommentList(id: String, page: Int) {
        launchVmRequest({
            api.getPostComments(id, page)
        }, circleDetailCommentResponse)
    }

    fun sendComment(id: String, comment: AddCommentRequestBean) {
        launchVmRequest({
            // The post id is sent separately from the AddCommentRequestBean body.
            api.commitPostComment(id, comment)
        }, circleSendCommentResponse)
    }

    /**
     * The id here is the comment's id. Whole posts are removed through deleteCircle instead.
     */
    fun deletePostComment(id: String) {
        launchVmRequest({
            api.deleteComment(id)
        }, circleDelCommentResponse)
    }

    fun circleLike(id: String) {
        launchVmRequest({
            api.addLikePost(id)
        }, circleLikeAction)
    }

    fun circleUnLike(id: String) {
        launchVmRequest({
            api.cancelLikePost(id)
        }, circleUnLikeAction)
    }

    fun circleCommentLike(id: String) {
        launchVmRequest({
            api.addLike(id)
        }, circleCommentLikeAction)
    }

    fun circleCommentUnLike(id: String) {
        launchVmRequest({
            api.cancelLike(id)
        }, circleCommentUnLikeAction)
    }

    fun deleteCircle(id: String) {
        launchVmRequest({
            api.deletePost(id)
        }, circleDeleteAction)
    }

    fun addUserToBlackList(request: BlackRequest) {
        launchVmRequest({
            api.circleBlack(request)
        }, circleBlackAction)
    }

    /**
     * Requests the flea-market purchase config on demand, and nothing here caches it.
     */
    val bradeLiaConfigModel = MutableLiveData<ResultState<BradeliaConfigRes>>()
    fun getBradeLiaConfig() {
        launchVmRequest({
            api.bradeLiaFleaPurchaseConfig()
        }, bradeLiaConfigModel)
    }

    val preBuyCheckMode = MutableLiveData<ResultState<BradeLiaPreCheckRes>>()
    fun preBuyCheck(dealId: Long) {
        launchVmRequest({
            // The body is built inside the block, so it exists only when the request runs. For
            // dealId 42 the api receives {"deal_id": 42}.
            val request = hashMapOf<String, Long>()
            request.put("deal_id", dealId)
            api.fleaPreCheck(request)
        }, preBuyCheckMode)
    }

    //我发布的的详情
    val getMeCabinetDetailMode = MutableLiveData<ResultState<BradeLiaProduct>>()
    /**
     * Loads one of the user's own listed items by a numeric id, unlike post ids, which are
     * strings.
     */
    fun getMeCabinetDetail(id: Long) {
        launchVmRequest({
            api.getMeCabinetDetail(id)
        }, getMeCabinetDetailMode)
    }
}
