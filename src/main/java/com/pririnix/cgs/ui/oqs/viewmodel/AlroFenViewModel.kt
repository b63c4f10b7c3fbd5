/*
 * Serves a box detail and listing screen: each public request method passes a lambda that calls
 * `api` to `launchVmRequest`, along with the LiveData holder that carries that call's
 * `ResultState`, and screens observe these holders for results. The holders are the only state
 * kept, and each one belongs to a single request method, so calls can be made in any order.
 * `getPayMoneyAndCount` touches none of them: it computes the money price, point price and draw
 * count for a box and a chosen play type.
 */
package com.pririnix.cgs.ui.oqs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.*
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import com.pririnix.cgs.base.ext.ResultState

class AlroFenViewModel : BaseViewModel() {

    val getYiFanDetailMode = MutableLiveData<ResultState<OuQiClassifyBox>>()
    val getYiFanBoxExtraMode = MutableLiveData<ResultState<DescribeMachineContainer>>()
    val orderCheckMode = MutableLiveData<ResultState<BaseBeanNoData>>()
    val getYiFanCouponListMode = MutableLiveData<ResultState<YifanCouponResBean>>()
    /**
     * Unlike the holders above, this holder and the next four are `var`, so the holder reference
     * itself can be swapped. An observer stays bound to whichever instance it subscribed to.
     */
    var getTipsConfigsMode = MutableLiveData<ResultState<TipsConfigsResponse>>()
    var getYiFanRecordDetailMode = MutableLiveData<ResultState<YiFanDetailRecordResponseBean>>()
    var getYiFanRanksListMode = MutableLiveData<ResultState<YiFanRankListRes>>()
    var getYiFanPlayConfigMode = MutableLiveData<ResultState<YifanPlayConfigRes>>()
    var yifanBoxIdRecommendTagMode = MutableLiveData<ResultState<RecommendBoxs>>()

    val addFavoriteModel = MutableLiveData<ResultState<Any>>()
    val deleteFavoriteModel = MutableLiveData<ResultState<Any>>()
    val noobDepositTasksModel = MutableLiveData<ResultState<NoobDepositTaskInfo>>()
    val noobSignUpModel = MutableLiveData<ResultState<Any>>()
    val noobDepositTaskReceiveModel = MutableLiveData<ResultState<NoobDepositReceivePrizes>>()
    val getBannerModel = MutableLiveData<ResultState<YiFanHeadResponse>>()
    val getOuQiListModel = MutableLiveData<ResultState<YiFanResponse>>()
    val resumeBoxsMode = MutableLiveData<ResultState<YiFanResponse>>()
    val yifanConfigMode = MutableLiveData<ResultState<BannerEntityList>>()

    /**
     * The box id is captured in the lambda and passed unchanged to the recommendation call.
     */
    fun yifanBoxIdRecommendTag(id: Long) {
        launchVmRequest(
            { api.getYiFanRecommendBoxes(id) },
            yifanBoxIdRecommendTagMode
        )
    }

    fun yifanConfig(){
        launchVmRequest({
            api.getIpConfig()
        },yifanConfigMode)
    }

    fun getYiFanPlayConfig(id: Long) {
        launchVmRequest(
            { api.getYiFanBoxPlayDetail(id) },
            getYiFanPlayConfigMode
        )
    }

    /**
     * `id` and `page` go straight into the request, and nothing here checks the page range.
     */
    fun getYiFanRecordDetail(id: Long, page: Int) {
        launchVmRequest(
            { api.getYiFanRecords(id, page) },
            getYiFanRecordDetailMode
        )
    }

    fun getYiFanRanksList(id: Long, page: Int) {
        launchVmRequest(
            { api.getYiFanRanks(id, page) },
            getYiFanRanksListMode
        )
    }

    fun getExchangeTips() {
        launchVmRequest(
            { api.getTipsConfigs() },
            getTipsConfigsMode
        )
    }

    /**
     * The order number is forwarded as given, and the status result lands in `orderCheckMode`.
     */
    fun checkOrderStatus(orderNo: String) {
        launchVmRequest({
            api.unionAliPayResult(orderNo)
        }, orderCheckMode)
    }

    fun getYiFanCouponList(id: Long) {
        launchVmRequest({
            api.getYiFanBoxCoupon(id)
        }, getYiFanCouponListMode)
    }

    fun getYiFanDetail(id: Long) {
        launchVmRequest({
            api.getYiFanBoxInfo(id)
        }, getYiFanDetailMode)
    }

    /**
     * The request bean is built inside the lambda, so it is created only when the request runs.
     * The caller's list is assigned to `ids` as-is, so later changes to that list before the
     * request runs would show up in it.
     */
    fun getYiFanBoxExtra(idsList: ArrayList<Long>) {
        launchVmRequest({
            val bean = ClassifyDescRequestBean()
            bean.ids = idsList
            api.getYiFanSort(bean)
        }, getYiFanBoxExtraMode)
    }

    /**
     * Uses the same ids bean as `getYiFanBoxExtra` but a different endpoint. It publishes to
     * `resumeBoxsMode`, which has the same `YiFanResponse` type as `getOuQiListModel` but is
     * observed separately.
     */
    fun resumeBoxs(id: ArrayList<Long>) {
        launchVmRequest({
            val bean = ClassifyDescRequestBean()
            bean.ids = id
            api.yiFanLike(bean)
        }, resumeBoxsMode)
    }

    fun addYiFanFavorite(id: Long) {
        launchVmRequest({
            api.yiFanFavorite(id)
        }, addFavoriteModel)
    }

    fun deleteYiFanFavorite(id: Long) {
        launchVmRequest({
            api.deleteYiFanFavorite(id)
        }, deleteFavoriteModel)
    }

    /**
     * These two aliases publish to the same `addFavoriteModel` and `deleteFavoriteModel` holders
     * as the methods they forward to.
     */
    fun addFavorite(id: Long) = addYiFanFavorite(id)

    fun deleteFavorite(id: Long) = deleteYiFanFavorite(id)

    fun noobDepositTasks() {
        launchVmRequest(
            { api.getNoobDepositTask() },
            noobDepositTasksModel
        )
    }

    fun noobSignUp() {
        launchVmRequest(
            { api.noobRecord() },
            noobSignUpModel
        )
    }

    fun noobDepositTaskReceive() {
        launchVmRequest(
            { api.receiveNoobDepositTask() },
            noobDepositTaskReceiveModel
        )
    }

    fun getBanner() {
        launchVmRequest(
            { api.getYiFanBanners() },
            getBannerModel
        )
    }

    /**
     * The `sort` map is forwarded with the page number and is not copied or validated here.
     */
    fun getOuQiList(page: Int, sort: HashMap<String, String>) {
        launchVmRequest(
            { api.getYiFanPage(page, sort) },
            getOuQiListModel
        )
    }

    /**
     * Returns (money total, point total, draw count). When `isLuckPlay` is set the money unit is
     * `luck * 100`, otherwise `price`. The point unit is `point * 100` when `isPointPlay` is set,
     * otherwise also `price`. Example: `isLuckPlay` with `luck` = 5 gives a unit of 500, and a
     * play type with `num` 3 gives (1500, …, 3).
     */
    fun getPayMoneyAndCount(
        yifandetailRewardBean: OuQiClassifyBox,
        playType: AlroFenLotteryType
    ): Triple<Int, Int, Int> {
        val payMoneyPrice = if (yifandetailRewardBean.isLuckPlay) {
            yifandetailRewardBean.luck * 100
        } else {
            yifandetailRewardBean.price
        }
        val payPointPrice =  if (yifandetailRewardBean.isPointPlay) {
            yifandetailRewardBean.point * 100
        } else {
            yifandetailRewardBean.price
        }

        return when (playType) {
            AlroFenLotteryType.TYPE_ALL -> {//全部抽取
                val products = yifandetailRewardBean.products

                if (products.isNullOrEmpty()) {//商品列表不存在或为空, 直接返回0
                    Triple(0, 0, 0)
                } else {
                    // Example: products with quantities 10 (`level_kind` 0), 2 (`level_kind` 1)
                    // and 5 (`level_kind` 0) give `count` = 15. With a unit price of 200, a
                    // non-hidden box returns (3000, 3000, 15).
                    var count = 0
                    products.forEach {
                        if (it.level_kind == 0) {//只统计 level_kind 为 0 的商品数量
                            count += it.quantity
                        }
                    }
                    // The hidden case ignores `count` and multiplies by the box's own `quantity`.
                    // For example, `quantity` 4 at unit 200 gives (800, 800, 0).
                    if (yifandetailRewardBean.isHidden) {//隐藏赏按盒子数量计算金额, 数量返回0
                        Triple(
                            payMoneyPrice * yifandetailRewardBean.quantity,
                            payPointPrice * yifandetailRewardBean.quantity,
                            0
                        )
                    } else {//非隐藏赏按统计的数量计算
                        Triple(
                            payMoneyPrice * count,
                            payPointPrice * count,
                            count
                        )
                    }

                }
            }
            else -> {//其他抽数: 金额等于 playType.num * 单价
                Triple(
                    payMoneyPrice * playType.num,
                    payPointPrice * playType.num,
                    playType.num
                )
            }
        }
    }
}
