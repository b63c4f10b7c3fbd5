/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method becomes one request: its annotation gives the verb and path,
 * @Path arguments fill the path, @Query and @QueryMap arguments go into the query string, and
 * @Body arguments are serialized by the converter set on the Retrofit instance. Suspend methods
 * send the request when called and return the decoded reply, wrapped in the AppBaseEntity envelope
 * for all of them but getQiniuUploadToken. The two methods that return Call send nothing until the
 * caller executes or enqueues that Call. No state is kept here, and several methods share one path
 * while differing only in argument or response type, so a single server reply can be decoded into
 * different classes.
 */
package app.network.api

import com.pririnix.cgs.base.AppBaseEntity
import com.pririnix.cgs.entity.AchieveFloatIcon
import com.pririnix.cgs.entity.AchieveListRes
import com.pririnix.cgs.entity.AddCommentRequestBean
import com.pririnix.cgs.entity.AddUpdateAddressRequestBean
import com.pririnix.cgs.entity.AddressUpdateResult
import com.pririnix.cgs.entity.AlipayOrderResponse
import com.pririnix.cgs.entity.AppBottomMenuRes
import com.pririnix.cgs.entity.AppConfigRes
import com.pririnix.cgs.entity.AppVersionEntity
import com.pririnix.cgs.entity.BannerEntityList
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.BindPhoneNumRequestBean
import com.pririnix.cgs.entity.BindWechatRequestBean
import com.pririnix.cgs.entity.BindWeichatResponseBean
import com.pririnix.cgs.entity.BlackListRes
import com.pririnix.cgs.entity.BlackRequest
import com.pririnix.cgs.entity.CabinetConsignmentRequest
import com.pririnix.cgs.entity.CabinetCount
import com.pririnix.cgs.entity.CabinetDetail
import com.pririnix.cgs.entity.ChangeHeadImageRes
import com.pririnix.cgs.entity.CircleContainer
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.CollectMachineResponse
import com.pririnix.cgs.entity.CommentBean
import com.pririnix.cgs.entity.CommentContainer
import com.pririnix.cgs.entity.CommitOrderRequestBean
import com.pririnix.cgs.entity.CommitOrderResponseBean
import com.pririnix.cgs.entity.Configs
import com.pririnix.cgs.entity.ConflateDetailRes
import com.pririnix.cgs.entity.ConflateListRes
import com.pririnix.cgs.entity.ConflateRecordListRes
import com.pririnix.cgs.entity.CookieDetailsRes
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.entity.CouponValidList
import com.pririnix.cgs.entity.DescribeMachineContainer
import com.pririnix.cgs.entity.DontWantBuyRequestBean
import com.pririnix.cgs.entity.DontWantBuyResponseBean
import com.pririnix.cgs.entity.ExchangePrize
import com.pririnix.cgs.entity.ExchangeRequest
import com.pririnix.cgs.entity.ExpireBean
import com.pririnix.cgs.entity.FeedBackRequest
import com.pririnix.cgs.entity.FeedbackDetailResponse
import com.pririnix.cgs.entity.FeedbackTypes
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.BradeLiaConsignmentDetail
import com.pririnix.cgs.entity.BradeLiaMachineDeal
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import com.pririnix.cgs.entity.BradeLiaMachineProductsExtra
import com.pririnix.cgs.entity.BradeLiaPreCheckRes
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaTradeRequest
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.ForgetPwdRequestBean
import com.pririnix.cgs.entity.GachaponRecordRes
import com.pririnix.cgs.entity.GetAccountResponseBean
import com.pririnix.cgs.entity.GoBuyRequestBean
import com.pririnix.cgs.entity.GoldResponse
import com.pririnix.cgs.entity.HobbyLabel
import com.pririnix.cgs.entity.HomeConfig
import com.pririnix.cgs.entity.HomeMeConfigs
import com.pririnix.cgs.entity.HomeTags
import com.pririnix.cgs.entity.IPFilter
import com.pririnix.cgs.entity.InDistinctResponse
import com.pririnix.cgs.entity.LevelPrizeResponse
import com.pririnix.cgs.entity.LocalAllocation
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.LoginRequestBean
import com.pririnix.cgs.entity.LoginResponseBean
import com.pririnix.cgs.entity.LogisticResponseBean
import com.pririnix.cgs.entity.MachineContainer
import com.pririnix.cgs.entity.MineAddressListResult
import com.pririnix.cgs.entity.MineFeedBackListRes
import com.pririnix.cgs.entity.MineFunMenuData
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.NoobConfig
import com.pririnix.cgs.entity.NoobCouponImgRes
import com.pririnix.cgs.entity.NoobDepositReceivePrizes
import com.pririnix.cgs.entity.NoobDepositTaskInfo
import com.pririnix.cgs.entity.NotificationResponse
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.entity.OnLineTaskPrize
import com.pririnix.cgs.entity.OnlineEventResponse
import com.pririnix.cgs.entity.OnlineTask
import com.pririnix.cgs.entity.OrderInfoNoAddressRequestBean
import com.pririnix.cgs.entity.OrderInfoRequestBean
import com.pririnix.cgs.entity.OrderInfoResponseBean
import com.pririnix.cgs.entity.OuCardResponse
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.PayConfigResponse
import com.pririnix.cgs.entity.PlaceOrderRequestBean
import com.pririnix.cgs.entity.PlayEggRequestBean
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.entity.PostRequest
import com.pririnix.cgs.entity.PostUser
import com.pririnix.cgs.entity.PrizesEntity
import com.pririnix.cgs.entity.PropResponse
import com.pririnix.cgs.entity.ProtectRequestBean
import com.pririnix.cgs.entity.PurchaseDetailResponse
import com.pririnix.cgs.entity.PurchaseShopRequest
import com.pririnix.cgs.entity.PushSwapRequest
import com.pririnix.cgs.entity.QiniuToken
import com.pririnix.cgs.entity.RaffleAssist
import com.pririnix.cgs.entity.RaffleAssistBoxPrize
import com.pririnix.cgs.entity.RaffleListRes
import com.pririnix.cgs.entity.RechargeCardDetailList
import com.pririnix.cgs.entity.RechargeCardList
import com.pririnix.cgs.entity.RecommendBoxs
import com.pririnix.cgs.entity.RedrawGachaEntity
import com.pririnix.cgs.entity.RedrawGachaFloatIcon
import com.pririnix.cgs.entity.RedrawGachaPrizeEntity
import com.pririnix.cgs.entity.RefreshConflateListRequest
import com.pririnix.cgs.entity.ReportUserAgreeReq
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.entity.SwapDetailListResponse
import com.pririnix.cgs.entity.SwapDetailResponse
import com.pririnix.cgs.entity.SwapModifyListRes
import com.pririnix.cgs.entity.SwapPushTipResponse
import com.pririnix.cgs.entity.SwapTradingRequest
import com.pririnix.cgs.entity.TaskCenterResponse
import com.pririnix.cgs.entity.TipsConfigsResponse
import com.pririnix.cgs.entity.ToConflateRequest
import com.pririnix.cgs.entity.UPPayOrderResponse
import com.pririnix.cgs.entity.UnaliPayOrderResponse
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.entity.WXPlaceOrderResponseBean
import com.pririnix.cgs.entity.WalletActions
import com.pririnix.cgs.entity.WalletResponse
import com.pririnix.cgs.entity.WelfareBannerRes
import com.pririnix.cgs.entity.WelfareListResponse
import com.pririnix.cgs.entity.WxLoginBindPhoneRequestBean
import com.pririnix.cgs.entity.YiFanDetailRecordResponseBean
import com.pririnix.cgs.entity.YiFanHeadResponse
import com.pririnix.cgs.entity.YiFanRankListRes
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.entity.YifanCouponResBean
import com.pririnix.cgs.entity.YifanPlayConfigRes
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit checks each method's annotations the first time that method is called, unless the
 * Retrofit instance validates eagerly, so a malformed declaration shows up only at its first use.
 * For the suspend methods, a non-2xx status throws HttpException and a transport failure throws
 * IOException, both at the call site, so each caller needs its own handling. Paths that start with
 * a slash resolve from the host root and drop any path segment in the base URL. Paths without one
 * are appended under that segment.
 */
interface ApiService {

    /**
     * Returns LoginResponseBean, the same payload type as authenticatePassword and
     * authenticateMobileCode, so a password reset can be handled like a login result.
     */
    @POST("/v1/authenticate/mobile/new")
    suspend fun resetPasswordByMobile(@Body forgetPwdRequestBean: ForgetPwdRequestBean): AppBaseEntity<LoginResponseBean?>

    @POST("/v1/authenticate/password")
    suspend fun authenticatePassword(@Body loginAuthRequestBean: LoginRequestBean): AppBaseEntity<LoginResponseBean?>

    @POST("/v1/auth/link/mobile/new")
    suspend fun linkMobileNew(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/auth/sms")
    suspend fun sendAuthSms(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean?): AppBaseEntity<Any?>

    @POST("/v1/me/link/mobile/new")
    suspend fun linkMeMobile(@Body bindPhoneNumRequestBean: BindPhoneNumRequestBean?): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/authenticate/mobile/code/new")
    suspend fun authenticateMobileCode(@Body loginAuthRequestBean: LoginRequestBean): AppBaseEntity<LoginResponseBean?>

    /**
     * Uses no parameters and targets the signed-in user implicitly. Anything that identifies the
     * user must come from headers added outside this interface.
     */
    @GET("/v1/me/accounts")
    suspend fun getMeAccounts(): AppBaseEntity<GetAccountResponseBean?>

    @GET("/v1/me/info")
    suspend fun getMeInfo(): AppBaseEntity<User?>

    /**
     * Decodes into PostUser, not into the User type that getMeInfo returns, so profiles of other
     * users and of oneself use different classes.
     */
    @GET("/v1/user/{id}/info")
    suspend fun getUserInfo(@Path("id") userId: Long): AppBaseEntity<PostUser?>

    @GET("/v1/openPlatform/userInfo")
    suspend fun getOpenPlatformUserInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): AppBaseEntity<Any?>

    @POST("/v1/auth/refresh/token")
    suspend fun refreshAuthToken(): AppBaseEntity<JSONObject?>

    /**
     * Both arguments are non-null Ints and are always sent. For example, state=1 and page=2 give
     * /v1/orders?state=1&page=2.
     */
    @GET("/v1/orders")
    suspend fun getOrders(
        @Query("state") state: Int,
        @Query("page") page: Int
    ): AppBaseEntity<MineOrderResponseBean?>

    /**
     * Retrofit appends the map entries after page and does not replace anything. If params also
     * holds a "page" key, the query carries two page values. For example, page=1 and {"sort":"2"}
     * give ?page=1&sort=2.
     */
    @GET("/v2/me/cabinet")
    suspend fun getMeCabinets(
        @Query("page") page: Int,
        @QueryMap params: HashMap<String, String>
    ): AppBaseEntity<LocalMachine?>

    /**
     * A null state drops the parameter, so the request becomes a bare /v1/me/cabinet/count.
     */
    @GET("/v1/me/cabinet/count")
    suspend fun getCabinetCount(@Query("state") state: Int?): AppBaseEntity<CabinetCount?>

    /**
     * The converter serializes the map as a single object whose keys are the map's keys.
     */
    @POST("/v1/me/avatar")
    suspend fun updateAvatar(@Body map: HashMap<String, String>): AppBaseEntity<ChangeHeadImageRes?>

    @POST("/v1/me/nickname")
    suspend fun updateNickname(@Body map: Map<String, String>): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/user/profile/gender")
    suspend fun updateUserGender(@Body map: Map<String, String>): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/user/profile/birthday")
    suspend fun updateBirthday(@Body map: Map<String, Long>): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/order/preview")
    suspend fun previewOrder(@Body orderInfoRequestBean: OrderInfoRequestBean): AppBaseEntity<OrderInfoResponseBean?>

    /**
     * getConfigs and getAppConfigs request the same path with the same version query and decode
     * the reply into Configs and AppConfigRes respectively.
     */
    @GET("/v1/configs")
    suspend fun getConfigs(@Query("version") version: String): AppBaseEntity<Configs?>

    @GET("/v1/configs")
    suspend fun getAppConfigs(@Query("version") version: String): AppBaseEntity<AppConfigRes?>

    @GET("/v1/profile/upgrade")
    suspend fun appDownloadAddress(): AppBaseEntity<AppVersionEntity?>

    @GET("/v1/profile/bottom")
    suspend fun bottomMenu(): AppBaseEntity<AppBottomMenuRes?>

    @GET("/v1/home/me/configs")
    suspend fun homeMeConfig(): AppBaseEntity<HomeMeConfigs?>

    @GET("/v1/home/me/menu/profile")
    suspend fun homeMeFuncMenu(): AppBaseEntity<ArrayList<MineFunMenuData>?>

    /**
     * This is the only suspend method whose reply is decoded straight into its own type, without
     * the AppBaseEntity envelope. It also sits under /oss and not under a version prefix.
     */
    @GET("/oss/v1/cred")
    suspend fun getQiniuUploadToken(): QiniuToken

    @GET("/v1/home/configs")
    suspend fun homeConfig(): AppBaseEntity<HomeConfig?>

    /**
     * Typed as an org.json JSONObject, like refreshAuthToken, so the reply is not bound to a bean.
     */
    @GET("/v1/home/color/control")
    suspend fun homeColorControl(): AppBaseEntity<JSONObject?>


    /**
     * gachaAlipay, gachaUnionPay and gachaWeChat post to the same preorder route. They differ only
     * in the final path segment and in the response type each decodes. HashMap is invariant in
     * Kotlin, so HashMap<String, Any> needs no wildcard suppression.
     */
    @POST("/v1/direct/pay/preorder/{id}/app/alipay")
    suspend fun gachaAlipay(
        @Path("id") id: Long,
        @Body type: HashMap<String, Any>
    ): AppBaseEntity<AlipayOrderResponse?>

    @POST("/v1/direct/pay/preorder/{id}/app/unionpay")
    suspend fun gachaUnionPay(
        @Path("id") id: Long,
        @Body type: HashMap<String, Any>
    ): AppBaseEntity<UPPayOrderResponse?>

    @POST("/v1/direct/pay/preorder/{id}/app/wx")
    suspend fun gachaWeChat(
        @Path("id") id: Long,
        @Body type: HashMap<String, Any>
    ): AppBaseEntity<WXPlaceOrderResponseBean?>

    /**
     * Uses the /v1/buy/machine route and returns PlayEggResponseBean directly, while the
     * machineBuy variants below return an order-response object for the chosen channel.
     */
    @POST("/v1/buy/machine/{id}")
    suspend fun gachaBalancePay(
        @Path("id") id: Long,
        @Body playEggRequestBean: PlayEggRequestBean?
    ): AppBaseEntity<PlayEggResponseBean?>

    /**
     * The four machineBuy methods share the route /v2/direct/buy/machine/{id} and the
     * PlayEggRequestBean body. They differ only in the last path segment (alipay, unionpay,
     * unalipay, wx) and in the response class it maps to.
     */
    @POST("/v2/direct/buy/machine/{id}/alipay")
    suspend fun machineBuyAlipay(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): AppBaseEntity<AlipayOrderResponse?>

    @POST("/v2/direct/buy/machine/{id}/unionpay")
    suspend fun machineBuyUnionPay(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): AppBaseEntity<UPPayOrderResponse?>

    @POST("/v2/direct/buy/machine/{id}/unalipay")
    suspend fun machineBuyUnAlipay(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): AppBaseEntity<UnaliPayOrderResponse?>

    @POST("/v2/direct/buy/machine/{id}/wx")
    suspend fun machineBuyWeChat(
        @Path("id") id: Long,
        @Body body: PlayEggRequestBean
    ): AppBaseEntity<WXPlaceOrderResponseBean?>

    /**
     * Sends the same HobbyLabel type that getUserFavoriteTags returns, so an object that was read
     * can be edited and posted back.
     */
    @POST("/v1/user/favorite/tag")
    suspend fun setFavoriteTags(@Body interest: HobbyLabel): AppBaseEntity<Any?>

    @POST("/v1/feedback/new")
    suspend fun submitFeedback(@Body body: FeedBackRequest): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/user/profile")
    suspend fun completeMobileUser(@Body map: Map<String, @JvmSuppressWildcards Any?>): AppBaseEntity<Any?>

    @GET("/v1/levels")
    suspend fun levels(): AppBaseEntity<LevelPrizeResponse?>

    @POST("/v1/re-pick/use")
    suspend fun useRedraw(@Body cabinet_id: RedrawGachaEntity): AppBaseEntity<PlayEggResponseBean?>

    /**
     * luckLog and cookieDetails read different paths but decode into the same CookieDetailsRes.
     */
    @GET("/v1/points/logs")
    suspend fun luckLog(@Query("page") page: Int): AppBaseEntity<CookieDetailsRes?>

    @GET("/v1/me/luck/logs")
    suspend fun cookieDetails(@Query("page") page: Int): AppBaseEntity<CookieDetailsRes?>

    @POST("/v1/me/redeem")
    suspend fun redeem(@Body code: HashMap<String, String?>): AppBaseEntity<BaseBeanNoData?>

    /**
     * A null isShop leaves out the parameter, and true or false is written as its toString(). For
     * example, page=1 and isShop=true give ?page=1&isShop=true.
     */
    @GET("/v1/me/favorite/machine")
    suspend fun favoriteMachine(
        @Query("page") page: Int,
        @Query("isShop") isShop: Boolean?
    ): AppBaseEntity<CollectMachineResponse?>

    @GET("/v1/me/favorite/yifan")
    suspend fun favoriteYiFan(@Query("page") page: Int): AppBaseEntity<YiFanResponse?>

    /**
     * favoriteMachineById and addMachineFavorite post to the same path. The first takes a Long id.
     * The second takes a String? id, and a null id there makes Retrofit throw
     * IllegalArgumentException because path values may not be null.
     */
    @POST("/v1/machine/{id}/favorite")
    suspend fun favoriteMachineById(@Path("id") id: Long): AppBaseEntity<Any?>

    @POST("/v1/machine/{id}/favorite")
    suspend fun addMachineFavorite(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @HTTP(method = "DELETE", path = "/v1/machine/{id}/favorite", hasBody = true)
    @JvmSuppressWildcards
    suspend fun deleteMachineFavorite(@Path("id") id: Long): AppBaseEntity<Any?>

    @DELETE("/v1/machine/{id}/favorite")
    suspend fun cancelMachineFavorite(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/feedback/detail/{id}")
    suspend fun cgsFeedbackDetail(@Path("id") id: Long): AppBaseEntity<FeedbackDetailResponse?>

    @GET("/v1/re-pick/receive/log")
    suspend fun redrawReceiveLog(): AppBaseEntity<OnlineEventResponse?>


    @POST("/v2/re-pick/obtain/prize")
    suspend fun obtainGachaRePick(
        @Body redrawGachaPrizeEntity: RedrawGachaPrizeEntity
    ): AppBaseEntity<PrizesEntity?>

    @GET("/v2/re-pick/task")
    suspend fun onlineTask(): AppBaseEntity<OnlineTask?>

    @GET("/v2/re-pick/prizeList")
    suspend fun rePickPrizeList(): AppBaseEntity<OnLineTaskPrize?>

    @GET("/v1/re-pick/config/float")
    suspend fun getRedrawFloatIcon(): AppBaseEntity<RedrawGachaFloatIcon?>

    /**
     * A null type drops the query parameter, leaving /v1/tasks.
     */
    @GET("/v1/tasks")
    suspend fun getTaskCenter(@Query("type") type: Int?): AppBaseEntity<TaskCenterResponse?>

    /**
     * A POST with only a query parameter and no body, so Retrofit sends an empty body. For
     * example, taskId=5 and type=1 give /v1/task/5/receive?type=1.
     */
    @POST("/v1/task/{id}/receive")
    suspend fun getTaskPrize(
        @Path("id") taskId: Int,
        @Query("type") type: Int
    ): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int, @Query("type") type: Int
    ): AppBaseEntity<NotificationResponse?>

    @GET("/v1/search/allocation/{id}")
    suspend fun getSearchAllocation(@Path("id") id: String): AppBaseEntity<LocalAllocation?>

    @GET("/v1/search/allocation")
    suspend fun searchAllocation(
        @Query("q") q: String, @Query("page") page: Int
    ): AppBaseEntity<YiFanResponse?>

    /**
     * exchangePrize and getPointsDetail both put the prize id in the path. The detail call adds
     * type as a query parameter, while the redeem call carries it in the ExchangeRequest body.
     */
    @POST("/v1/points/redeem/{id}")
    suspend fun exchangePrize(
        @Path("id") prizeId: Int,
        @Body type: ExchangeRequest
    ): AppBaseEntity<Any?>

    @GET("/v1/points/detail/{prizeId}")
    suspend fun getPointsDetail(
        @Path("prizeId") prizeId: Int, @Query("type") type: Int
    ): AppBaseEntity<ExchangePrize?>

    @DELETE("/v1/me/delete")
    suspend fun deleteAccount(): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/me/gold")
    suspend fun getMeGold(): AppBaseEntity<GoldResponse?>

    @GET("/v1/feedback/type")
    suspend fun getFeedbackTypes(): AppBaseEntity<FeedbackTypes?>

    /**
     * getBradeLiaConfig, getIpConfig and getMoreIpConfig each decode into BannerEntityList, so one
     * banner renderer can take any of the three replies.
     */
    @GET("/v1/fleaMarket/config")
    suspend fun getBradeLiaConfig(): AppBaseEntity<BannerEntityList?>

    @GET("/v1/portal/profile")
    suspend fun getPortalProfile(): AppBaseEntity<AchieveFloatIcon?>

    @GET("/v1/user/favorite/tags")
    suspend fun getUserFavoriteTags(): AppBaseEntity<HobbyLabel?>

    @GET("/v1/tips/configs")
    suspend fun getTipsConfigs(): AppBaseEntity<TipsConfigsResponse?>

    @GET("/v1/yifan/ip/config")
    suspend fun getIpConfig(): AppBaseEntity<BannerEntityList?>

    @GET("/v1/more/ip/config")
    suspend fun getMoreIpConfig(): AppBaseEntity<BannerEntityList?>

    @GET("/v1/noob/config")
    suspend fun getNoobConfig(): AppBaseEntity<NoobConfig?>

    @GET("/v2/newUser/prize")
    suspend fun getNewUserPrize(@Query("channel") channel: String): AppBaseEntity<NoobCouponImgRes?>

    @GET("/v1/regulation/portal")
    suspend fun getRegulationPortal(): AppBaseEntity<AchieveListRes?>

    /**
     * Takes the same CommitOrderRequestBean as commitOrder, but posts it to /v1/pay/place/order
     * and decodes an InDistinctResponse instead of a CommitOrderResponseBean.
     */
    @POST("/v1/pay/place/order")
    suspend fun placeOrder(@Body commitOrderRequestBean: CommitOrderRequestBean): AppBaseEntity<InDistinctResponse?>

    /**
     * The deposit methods share PlaceOrderRequestBean. The wx, unionpay and unalipay variants sit
     * under /v1/pay/deposit, while depositAlipay uses /v2/pay/deposit/alipay.
     */
    @POST("/v1/pay/deposit/wx")
    suspend fun payDepositWeChat(@Body placeOrderRequestBean: PlaceOrderRequestBean): AppBaseEntity<WXPlaceOrderResponseBean?>

    @POST("/v1/pay/deposit/unionpay")
    suspend fun payDepositUnionPay(@Body placeOrderRequestBean: PlaceOrderRequestBean): AppBaseEntity<UPPayOrderResponse?>

    @GET("/v1/gacha/shop/{id}")
    suspend fun getGachaShopDetail(@Path("id") id: Long): AppBaseEntity<PurchaseDetailResponse?>

    /**
     * giftShop and the four shopBuy methods all send PurchaseShopRequest. giftShop returns
     * PlayEggResponseBean, while each shopBuy variant returns the order response for its path
     * segment.
     */
    @POST("/v1/shop/{id}/buy")
    suspend fun giftShop(
        @Path("id") id: Long,
        @Body body: PurchaseShopRequest
    ): AppBaseEntity<PlayEggResponseBean?>

    @POST("/v2/direct/buy/shop/{id}/alipay")
    suspend fun shopBuyAlipay(
        @Path("id") id: Long,
        @Body body: PurchaseShopRequest
    ): AppBaseEntity<AlipayOrderResponse?>

    @POST("/v2/direct/buy/shop/{id}/unionpay")
    suspend fun shopBuyUnionPay(
        @Path("id") id: Long,
        @Body body: PurchaseShopRequest
    ): AppBaseEntity<UPPayOrderResponse?>

    @POST("/v2/direct/buy/shop/{id}/unalipay")
    suspend fun shopBuyUnAlipay(
        @Path("id") id: Long,
        @Body body: PurchaseShopRequest
    ): AppBaseEntity<UnaliPayOrderResponse?>

    @POST("/v2/direct/buy/shop/{id}/wx")
    suspend fun shopBuyWeChat(
        @Path("id") id: Long,
        @Body body: PurchaseShopRequest
    ): AppBaseEntity<WXPlaceOrderResponseBean?>

    @POST("/v1/cart/settlement/{id}")
    suspend fun cartSettlement(
        @Path("id") shopId: Long,
        @Body request: SettlementRequest
    ): AppBaseEntity<SettlementResponse?>

    @POST("/v1/pay/deposit/unalipay")
    suspend fun payDepositUnAlipay(@Body placeOrderRequestBean: PlaceOrderRequestBean): AppBaseEntity<UnaliPayOrderResponse?>

    /**
     * Shares its path with getPayResult. The difference is that getPayResult accepts a null
     * tradeNo, which drops the query parameter and requests /v1/gacha/bought/echo with no trade
     * number.
     */
    @GET("/v1/gacha/bought/echo")
    suspend fun getGachaBoughtEcho(@Query("tradeNo") tradeNo: String): AppBaseEntity<PlayEggResponseBean?>

    @POST("/v1/me/address")
    suspend fun addAddress(@Body newAddress: AddUpdateAddressRequestBean): AppBaseEntity<AddressUpdateResult?>

    /**
     * Both addAddress and updateAddress use POST with the same body type. Only the id in the path
     * marks this call as an update of an existing address.
     */
    @POST("/v1/me/address/{id}")
    suspend fun updateAddress(
        @Path("id") id: Int,
        @Body newAddress: AddUpdateAddressRequestBean
    ): AppBaseEntity<AddressUpdateResult?>

    @DELETE("/v1/me/address/{id}")
    suspend fun deleteAddress(@Path("id") id: Int): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/me/addresses")
    suspend fun addresses(@Query("page") page: Int): AppBaseEntity<MineAddressListResult?>

    @GET("/v1/welfare/search/profile")
    suspend fun welfareFilterConfig(): AppBaseEntity<FilterConfig?>

    @GET("/v1/welfare/banners")
    suspend fun welfareBanner(): AppBaseEntity<WelfareBannerRes?>

    @GET("/v1/welfare/config")
    suspend fun welfareConfig(): AppBaseEntity<FloatIcon?>

    @POST("/v1/welfare/extra")
    suspend fun getWelfareSort(@Body classifyDescRequestBean: ClassifyDescRequestBean?): AppBaseEntity<WelfareListResponse?>

    @GET("/v1/welfare/search")
    suspend fun welfareSearch(
        @Query("page") page: Int,
        @QueryMap pararms: HashMap<String, String>?
    ): AppBaseEntity<WelfareListResponse?>

    /**
     * A null status leaves only the page parameter, as in ?page=1.
     */
    @GET("/v1/feedback")
    suspend fun feedbackHistory(
        @Query("status") status: Int?,
        @Query("page") page: Int
    ): AppBaseEntity<MineFeedBackListRes?>

    @GET("/v1/feedback/unread")
    suspend fun getFeedbackUnread(): AppBaseEntity<NotifyMsgResponseBean?>

    /**
     * A POST with no parameters, sent with an empty body.
     */
    @POST("/v1/me/agreement")
    suspend fun agreement(): AppBaseEntity<Any?>

    @GET("/v1/user/profile/check")
    suspend fun userProfileCheck(): AppBaseEntity<User?>

    @GET("/v1/user/{id}/posts")
    suspend fun gerUserPosts(
        @Path("id") id: Long, @Query("page") page: Int
    ): AppBaseEntity<CircleContainer?>

    @POST("/v1/me/policy/agree")
    suspend fun userPolicy(@Body body: ReportUserAgreeReq): AppBaseEntity<BaseBeanNoData?>

    @POST
    suspend fun postRawToUrl(
        @Url url: String, @Body body: RequestBody?
    ): AppBaseEntity<InDistinctResponse?>

    @GET("/v1/cgs/sTag")
    suspend fun getHomeTags(@Query("id") id: String?): AppBaseEntity<HomeTags?>

    /**
     * Has no leading slash, so it resolves under the base URL's path. If the base URL ends in a
     * segment such as api/, this becomes api/v1/noob/deposit/task/receive, while "/v1/..." paths
     * drop that segment. Retrofit also requires the base URL to end with a slash.
     */
    @POST("v1/noob/deposit/task/receive")
    suspend fun receiveNoobDepositTask(): AppBaseEntity<NoobDepositReceivePrizes?>

    @GET("/v1/me/cabinet/expire")
    suspend fun getMeCabinetExpire(): AppBaseEntity<ExpireBean?>

    @GET("/v1/noob/deposit/tasks")
    suspend fun getNoobDepositTask(): AppBaseEntity<NoobDepositTaskInfo?>

    @GET("/v1/me/cabinet/profile")
    suspend fun getMeCabinetProfile(): AppBaseEntity<FilterConfig?>

    /**
     * cabinetSearch and searchCabinet hit the same path. Only cabinetSearch allows a null q, which
     * omits the q parameter.
     */
    @GET("/v1/cabinet/search")
    suspend fun cabinetSearch(
        @Query("q") q: String?, @Query("page") page: Int
    ): AppBaseEntity<LocalMachine?>

    @GET("/v1/cabinet/search")
    suspend fun searchCabinet(
        @Query("q") keyWord: String, @Query("page") pager: Int
    ): AppBaseEntity<LocalMachine?>

    @GET("/v1/recommend/cabinet")
    suspend fun recommendCabinet(@Query("page") page: Int): AppBaseEntity<LocalMachine?>

    @POST("/v1/cabinet/sell")
    suspend fun recycleMyToys(@Body dontwantBuyRequestBean: DontWantBuyRequestBean): AppBaseEntity<DontWantBuyResponseBean?>

    /**
     * Like the coupon and pay-config paths that follow, this path has no leading slash and is
     * resolved relative to the base URL's path.
     */
    @GET("v1/pay/config")
    suspend fun getPayConfig(): AppBaseEntity<PayConfigResponse?>

    /**
     * All three values are non-null and always sent. For example, id=12, quantity=3 and
     * productId=7 give v1/gacha/coupon/12?quantity=3&productId=7.
     */
    @GET("v1/gacha/coupon/{id}")
    suspend fun getGachaCouponValid(
        @Path("id") id: Long,
        @Query("quantity") quantity: Int,
        @Query("productId") productId: Long
    ): AppBaseEntity<CouponValidList?>

    @GET("v1/gacha/machine/coupon/{id}")
    suspend fun getGachaMachineCoupon(@Path("id") id: String): AppBaseEntity<CouponValidList?>

    @GET("v1/me/coupons")
    suspend fun getUserCouponList(): AppBaseEntity<CouponResponseBean?>

    /**
     * The Boolean is written as its toString(). isWanted=false and pager=1 give
     * ?isWanted=false&page=1.
     */
    @GET("/v1/fleaSwap/list")
    suspend fun fleaSwapList(@Query("isWanted") isWanted: Boolean, @Query("page") pager: Int): AppBaseEntity<BradeLiaMachineProducts?>


    /**
     * Posts to the same path as previewOrder but with OrderInfoNoAddressRequestBean. Both decode
     * into OrderInfoResponseBean.
     */
    @POST("/v1/order/preview")
    suspend fun previewOrderNoAddress(@Body orderInfoNoAddressRequestBean: OrderInfoNoAddressRequestBean): AppBaseEntity<OrderInfoResponseBean?>

    @GET("/v1/me/cabinet/{id}/detail")
    suspend fun getMeCabinetDetail(@Path("id") id: Long): AppBaseEntity<BradeLiaProduct?>

    /**
     * confirmCabinetProtect and toProtect are interchangeable declarations with the same path,
     * body type and response type.
     */
    @POST("/v1/cabinet/protect")
    suspend fun confirmCabinetProtect(@Body requestBean: ProtectRequestBean): AppBaseEntity<Any?>

    @POST("/v1/cabinet/protect")
    suspend fun toProtect(@Body protectRequestBean: ProtectRequestBean): AppBaseEntity<Any?>

    @GET("/v1/unread/count")
    suspend fun retrieveTheNumberOfUnreadMessages(): AppBaseEntity<NotifyMsgResponseBean?>

    @POST("/v1/circle/black")
    suspend fun circleBlack(@Body body: BlackRequest): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/circle/blackList")
    suspend fun circleBlackList(@Query("page") page: Int): AppBaseEntity<BlackListRes?>

    @HTTP(method = "DELETE", path = "/v1/circle/black", hasBody = true)
    suspend fun circleDeleteBlack(@Body body: BlackRequest): AppBaseEntity<BaseBeanNoData?>

    /**
     * Every parameter is nullable, and each null one is omitted. When all three are null, the
     * request is a bare /v1/me/log/wallet/month.
     */
    @GET("/v1/me/log/wallet/month")
    suspend fun getWalletLogs(
        @Query("page") page: Int?,
        @Query("date") date: String?,
        @Query("action") action: String?
    ): AppBaseEntity<WalletResponse?>

    @GET("/v1/me/log/wallet/actions")
    suspend fun getWalletActions(): AppBaseEntity<WalletActions?>


    @GET("/v1/raffles")
    suspend fun getRaffles(@Query("page") pager: Int): AppBaseEntity<RaffleListRes?>

    @GET("/v1/raffle/{id}/assist")
    suspend fun getRaffleAssist(@Path("id") id: Long): AppBaseEntity<RaffleAssist?>

    @GET("/v1/raffle/{id}/detail")
    suspend fun getRaffleDetail(@Path("id") id: Long): AppBaseEntity<RaffleAssist?>

    /**
     * The map is serialized as a JSON object body. Retrofit rejects a null map before sending.
     */
    @POST("/v1/raffle/{id}/join")
    suspend fun joinRaffle(
        @Path("id") id: Long,
        @Body body: HashMap<String, String>
    ): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/pay/monthly/app/wx")
    suspend fun monthlyPayWeChat(): AppBaseEntity<WXPlaceOrderResponseBean?>

    /**
     * Posts to the same path as payUnionPayUnali but decodes the reply as UnaliPayOrderResponse,
     * while payUnionPayUnali decodes it as UPPayOrderResponse.
     */
    @POST("/v1/pay/monthly/app/unionpay")
    suspend fun monthlyPayUnionPayUnali(): AppBaseEntity<UnaliPayOrderResponse?>

    @POST("/v1/pay/monthly/app/alipay")
    suspend fun monthlyPayaylipay(): AppBaseEntity<AlipayOrderResponse?>

    @GET("/v1/re-pick/detail")
    suspend fun getPickDetail(): AppBaseEntity<OnlineEventResponse?>

    @GET("/v1/props")
    suspend fun props(@Query("kind") kind: Int, @Query("page") page: Int): AppBaseEntity<PropResponse?>

    /**
     * flea and tradeBradeLia send the same BradeLiaTradeRequest to different paths and decode
     * different reply types.
     */
    @POST("/v1/fleaMarket/trading")
    suspend fun flea(@Body mRequest: BradeLiaTradeRequest): AppBaseEntity<PlayEggResponseBean?>

    /**
     * Returns the raw ResponseBody with no conversion, and nothing is sent until the Call is
     * executed or enqueued. The caller must close the body to release the connection.
     */
    @GET("/v1/fleaMarket/miniCode")
    fun miniCode(): Call<ResponseBody>

    /**
     * A null page is omitted, and the map entries follow it. Retrofit rejects a null map, even
     * though page itself may be null.
     */
    @GET("/v1/fleaMarket/filterGacha")
    suspend fun fleaFilter(
        @Query("page") page: Int?,
        @QueryMap map: HashMap<String, String>
    ): AppBaseEntity<BradeLiaMachineProducts?>

    /**
     * Same path and queries as getBradeLiaShop. That variant accepts a null user_id.
     */
    @GET("/v1/fleaMarket/shop")
    suspend fun fleaPersonal(
        @Query("page") page: Int,
        @Query("user_id") userId: Long
    ): AppBaseEntity<MyBradeLiaToys?>

    @HTTP(method = "DELETE", path = "/v1/fleaMarket/product/favorite", hasBody = true)
    suspend fun cancelFleaProductFavorite(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): AppBaseEntity<Any?>

    /**
     * Has no leading slash and resolves under the base URL's path.
     */
    @GET("v1/me/favorite/fleaMarket/product")
    suspend fun umCollection(@Query("page") page: Int): AppBaseEntity<BradeLiaMachineProducts?>

    @PUT("/v1/fleaMarket/product/favorite")
    suspend fun favBradeLiaToy(@Body body: Map<String, @JvmSuppressWildcards Any?>): AppBaseEntity<Any?>

    @GET("/v1/fleaSwap/search")
    suspend fun fleaSearch(
        @Query("q") key: String,
        @Query("page") page: Int
    ): AppBaseEntity<BradeLiaMachineProducts?>

    /**
     * toConsignBradeLia and changePriceBradeLia take the same CabinetConsignmentRequest.
     * delConsignBradeLia carries only the cabinet id, in the path.
     */
    @POST("/v1/fleaMarket/consignment")
    suspend fun toConsignBradeLia(@Body body: CabinetConsignmentRequest): AppBaseEntity<Any?>

    /**
     * Sits under the /v1/bradeLia prefix, as getBradeLiaConsignment does, while toConsignBradeLia
     * and changePriceBradeLia use /v1/fleaMarket.
     */
    @DELETE("/v1/bradeLia/consignment/{cabinet_id}")
    suspend fun delConsignBradeLia(@Path("cabinet_id") cabinetId: Long): AppBaseEntity<Any?>

    @POST("/v1/fleaMarket/modifyPrice")
    suspend fun changePriceBradeLia(@Body body: CabinetConsignmentRequest): AppBaseEntity<Any?>

    @GET("/v1/bradeLia/consignment/{cabinetId}")
    suspend fun getBradeLiaConsignment(@Path("cabinetId") cabinetId: Long): AppBaseEntity<BradeLiaConsignmentDetail?>

    @GET("/v1/bradeLia/deal/machine/{sourceId}/gacha")
    suspend fun getBradeLiaGachaDealUsers(
        @Path("sourceId") sourceId: Long,
        @Query("sourceType") sourceType: Int,
        @Query("productId") productId: Long
    ): AppBaseEntity<BradeLiaMachineDeal?>


    /**
     * Uses the same path variables and filters as getBradeLiaGachaDealUsers on a sibling route,
     * adds paging, and decodes the same BradeLiaMachineDeal.
     */
    @GET("/v1/bradeLia/deal/machine/{sourceId}/users")
    suspend fun getBradeLiaMachineDeals(
        @Path("sourceId") sourceId: Long,
        @Query("sourceType") sourceType: Int,
        @Query("productId") productId: Long,
        @Query("page") page: Int
    ): AppBaseEntity<BradeLiaMachineDeal?>

    /**
     * A null userId drops user_id from the query, leaving only page.
     */
    @GET("/v1/fleaMarket/shop")
    suspend fun getBradeLiaShop(
        @Query("page") pager: Int,
        @Query("user_id") userId: Long?
    ): AppBaseEntity<MyBradeLiaToys?>

    /**
     * bradeLiaSearchExtraSwap and bradeLiaSearchExtra send the same body, a list of
     * String-to-Long maps. They differ only by the trailing /swap in the path.
     */
    @POST("/v1/fleaMarket/search/extra/swap")
    suspend fun bradeLiaSearchExtraSwap(
        @Body list: ArrayList<HashMap<String, Long>>
    ): AppBaseEntity<BradeLiaMachineProductsExtra?>

    @POST("/v1/fleaMarket/search/extra")
    suspend fun bradeLiaSearchExtra(
        @Body list: ArrayList<HashMap<String, Long>>
    ): AppBaseEntity<BradeLiaMachineProductsExtra?>

    /**
     * getPostSort and getYiFanSort send the same optional ClassifyDescRequestBean and both decode
     * into DescribeMachineContainer.
     */
    @POST("/v2/feed/extra")
    suspend fun getPostSort(@Body classifyDescRequestBean: ClassifyDescRequestBean?): AppBaseEntity<DescribeMachineContainer?>

    @POST("/v1/raffle/{id}/openbox")
    suspend fun openRaffleBox(@Path("id") id: Long): AppBaseEntity<RaffleAssistBoxPrize?>


    @POST("/v1/pay/monthly/app/unionpay")
    suspend fun payUnionPayUnali(): AppBaseEntity<UPPayOrderResponse?>

    /**
     * All three values are sent as strings. For example, sourceId "9", page 1 and level "A" give
     * ?sourceId=9&page=1&level=A.
     */
    @GET("/v2/gacha/records")
    suspend fun obtainLocalMachine(
        @Query("sourceId") sourceId: String,
        @Query("page") page: Int,
        @Query("level") level: String
    ): AppBaseEntity<GachaponRecordRes?>


    @POST("/v1/fleaMarket/trading/preCheck")
    suspend fun fleaPreCheck(
        @Body map: Map<String, @JvmSuppressWildcards Any?>
    ): AppBaseEntity<BradeLiaPreCheckRes?>

    @GET("/v1/bradeLia/swap/cabinet/{id}")
    suspend fun getBradeLiaSwapDetails(@Path("id") id: Long): AppBaseEntity<SwapDetailResponse?>

    /**
     * Long is final, so Map<String, Long> compiles without a wildcard and needs no suppression.
     */
    @POST("/v1/fleaSwap/search/detail")
    suspend fun fleaSwapDetailList(
        @Body params: Map<String, Long>
    ): AppBaseEntity<SwapDetailListResponse?>

    @GET("/v1/bradeLia/swap/cabinet/new/{id}")
    suspend fun fleaSwapModifyList(@Path("id") id: Long): AppBaseEntity<SwapModifyListRes?>

    /**
     * The swap deal is handled on one resource: POST in postBradeLiaSwapDeal, PUT in
     * updateBradeLiaSwapDeal, and DELETE here with the cabinet id in the path.
     */
    @DELETE("/v1/bradeLia/swap/deal/{cabinetId}")
    suspend fun deleteBradeLiaSwapDeal(@Path("cabinetId") cabinetId: Long): AppBaseEntity<Any?>

    @PUT("/v1/fleaMarket/swap/deal")
    suspend fun updateBradeLiaSwapDeal(@Body pushRequest: PushSwapRequest): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/fleaMarket/swap/deal")
    suspend fun postBradeLiaSwapDeal(@Body pushRequest: PushSwapRequest): AppBaseEntity<BaseBeanNoData?>

    /**
     * A GET with no inputs, decoded into SwapPushTipResponse.
     */
    @GET("/v1/fleaMarket/swap/detail")
    suspend fun fleaSwapDetail(): AppBaseEntity<SwapPushTipResponse?>

    @POST("/v1/fleaMarket/swap/trading")
    suspend fun fleaSwapTrading(
        @Body request: SwapTradingRequest
    ): AppBaseEntity<BaseBeanNoData?>


    /**
     * HashMap<String, Any> is invariant and needs no wildcard suppression. The map becomes a JSON
     * object body.
     */
    @POST("/v1/cabinet/{id}/complete")
    suspend fun cabinetComplete(
        @Path("id") id: Long,
        @Body request: HashMap<String, Any>
    ): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/cabinet/{id}/detail")
    suspend fun cabinetDetail(@Path("id") cabinetId: Long): AppBaseEntity<CabinetDetail?>

    /**
     * Has no leading slash and resolves under the base URL's path.
     */
    @GET("v1/cabinet/{id}/complete/coupon")
    suspend fun getCabinetCompleteCoupon(@Path("id") id: Long): AppBaseEntity<CouponValidList?>

    @POST("/v1/circle/publish")
    suspend fun publishPosts(@Body body: PostRequest?): AppBaseEntity<PostNew?>

    @GET("/v1/circle/posts")
    suspend fun getPosts(
        @Query("page") page: Int,
        @QueryMap params: Map<String, String?>
    ): AppBaseEntity<CircleContainer?>

    /**
     * A Kotlin overload of getPosts that fetches one post by path id. Retrofit treats each
     * overload as a separate method.
     */
    @GET("/v1/circle/post/{id}")
    suspend fun getPosts(@Path("id") id: String?): AppBaseEntity<PostNew?>

    @GET("/v1/circle/machines/search")
    suspend fun searchCirclePost(@Query("q") q: String, @Query("page") page: Int): AppBaseEntity<MachineContainer?>

    @POST("/v1/circle/post/{id}/like")
    suspend fun addLikePost(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @DELETE("/v1/circle/post/{id}/like")
    suspend fun cancelLikePost(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/circle/post/{id}/comment")
    suspend fun commitPostComment(
        @Path("id") id: String?,
        @Body addCommentRequestBean: AddCommentRequestBean
    ): AppBaseEntity<CommentBean?>

    @GET("/v1/circle/post/{id}/comments")
    suspend fun getPostComments(
        @Path("id") id: String?, @Query("page") page: Int
    ): AppBaseEntity<CommentContainer?>

    @DELETE("/v1/circle/post/{id}")
    suspend fun deletePost(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @POST("/v1/circle/feedBack/{id}")
    suspend fun feedback(@Path("id") id: String?, @Body body: FeedBackRequest?): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/circle/feedBack/types")
    suspend fun getCircleFeedBackTypes(): AppBaseEntity<FeedbackTypes?>

    @POST("/v1/circle/post/{id}/comment/like")
    suspend fun addLike(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @DELETE("/v1/circle/post/{id}/comment/like")
    suspend fun cancelLike(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @HTTP(method = "DELETE", path = "/v1/circle/comment/{id}", hasBody = false)
    suspend fun deleteComment(@Path("id") id: String?): AppBaseEntity<BaseBeanNoData?>

    @POST("/v2/pay/deposit/alipay")
    suspend fun depositAlipay(@Body placeOrder: PlaceOrderRequestBean): AppBaseEntity<AlipayOrderResponse?>

    @GET("/v1/gacha/machines/search")
    suspend fun gachaSearch(@Query("q") q: String, @Query("page") page: Int): AppBaseEntity<MachineContainer?>

    /**
     * Query parameters appear in declaration order: page, then the map entries, then the four
     * nullable values, each left out when null. For example, page=1, sort={"sort":"2"} and type=3,
     * with the rest null, give ?page=1&sort=2&source_type=3. A null sort map throws.
     */
    @GET("/v1/gacha/resource/allocation")
    suspend fun obtainLocalAllocation(
        @Query("page") page: Int,
        @QueryMap sort: HashMap<String, String>?,
        @Query("reserve") reserve: Int?,
        @Query("source_type") type: Int?,
        @Query("resource_type") topId: Int?,
        @Query("tags") tags: String?
    ): AppBaseEntity<LocalAllocation?>

    @GET("/v1/gacha/resource/allocation/filter")
    suspend fun getGachaResourceFilter(): AppBaseEntity<FilterConfig?>

    /**
     * The fusion list, search, extra, detail and product calls come in pairs under /v1 and /v2
     * with identical parameters and reply types. Only the version prefix picks the server route.
     */
    @GET("/v1/fusion/list")
    suspend fun getFusionList(
        @Query("page") page: Int,
        @Query("sort") sort: Int
    ): AppBaseEntity<ConflateListRes?>

    @POST("/v1/fusion/list/extra")
    suspend fun fusionDescExtra(
        @Body idsRequ: RefreshConflateListRequest
    ): AppBaseEntity<ConflateListRes?>

    @POST("/v2/fusion/list/extra")
    suspend fun fusionDescExtraV2(
        @Body idsRequ: RefreshConflateListRequest
    ): AppBaseEntity<ConflateListRes?>

    @GET("/v2/fusion/list")
    suspend fun getFusionListV2(
        @Query("page") page: Int,
        @Query("sort") sort: Int
    ): AppBaseEntity<ConflateListRes?>

    /**
     * A null fusionProductId or itemProductId is omitted. For example, page=1, keyword "x" and
     * itemProductId=4 give ?page=1&q=x&itemProductId=4.
     */
    @GET("/v1/fusion/search")
    suspend fun searchFusion(
        @Query("page") page: Int,
        @Query("q") keyword: String,
        @Query("fusionProductId") fusionProductId: Long?,
        @Query("itemProductId") itemProductId: Long?
    ): AppBaseEntity<ConflateListRes?>

    @GET("/v2/fusion/search")
    suspend fun searchFusionV2(
        @Query("page") page: Int,
        @Query("q") keyword: String,
        @Query("fusionProductId") fusionProductId: Long?,
        @Query("itemProductId") itemProductId: Long?
    ): AppBaseEntity<ConflateListRes?>

    @POST("/v1/yifan/box/resume")
    suspend fun yiFanLike(@Body cidRequ: ClassifyDescRequestBean): AppBaseEntity<YiFanResponse?>

    @POST("/v1/yifan/extra")
    suspend fun getYiFanSort(
        @Body classifyDescRequestBean: ClassifyDescRequestBean?
    ): AppBaseEntity<DescribeMachineContainer?>

    /**
     * getYiFanPage and yiFanListSearch are the same request to /v2/yifan/list. Both reject a null
     * map.
     */
    @GET("/v2/yifan/list")
    suspend fun getYiFanPage(
        @Query("page") page: Int?,
        @QueryMap paramsMap: HashMap<String, String>?
    ): AppBaseEntity<YiFanResponse?>

    @GET("v1/fleaMarket/filterConfig")
    suspend fun getBradeLiaFilterConfig(): AppBaseEntity<FilterConfig?>

    @GET("v1/fleaMarket/search")
    suspend fun searchBradeLiaProduct(
        @Query("q") keyWord: String, @Query("page") page: Int
    ): AppBaseEntity<BradeLiaMachineProducts?>

    @POST("/v1/direct/pay/fleaMarket")
    suspend fun tradeBradeLia(@Body mRequest: BradeLiaTradeRequest): AppBaseEntity<InDistinctResponse?>

    @GET("/v1/fleaMarket/confg/purchase")
    suspend fun bradeLiaFleaPurchaseConfig(): AppBaseEntity<BradeliaConfigRes?>

    /**
     * pickTogetherDetail and getFusionDetail pass fusionId as a query value to the v2 and v1
     * detail paths and decode the same ConflateDetailRes.
     */
    @GET("/v2/fusion/detail")
    suspend fun pickTogetherDetail(@Query("fusionId") fusionId: Int): AppBaseEntity<ConflateDetailRes?>

    @GET("/v1/fusion/detail")
    suspend fun getFusionDetail(
        @Query("fusionId") fusionId: Int
    ): AppBaseEntity<ConflateDetailRes?>

    @GET("/v2/fusion/record")
    suspend fun obtainBusinessRecord(
        @Query("page") page: Int
    ): AppBaseEntity<ConflateRecordListRes?>

    @POST("/v1/fusion/product")
    suspend fun addToConflate(
        @Body request: ToConflateRequest
    ): AppBaseEntity<BaseBeanNoData?>

    @POST("/v2/fusion/product")
    suspend fun addToConflateV2(
        @Body request: ToConflateRequest
    ): AppBaseEntity<BaseBeanNoData?>

    /**
     * Posts to the same /v1/direct/pay/preorder/{id}/app family as the gacha* payment methods,
     * using the unalipay segment.
     */
    @POST("/v1/direct/pay/preorder/{id}/app/unalipay")
    suspend fun fusionDetailUnAlipay(
        @Path("id") productId: Long,
        @Body hashMap: HashMap<String, Any>
    ): AppBaseEntity<UnaliPayOrderResponse?>


    @GET("/v1/gacha/bought/echo")
    suspend fun getPayResult(@Query("tradeNo") tradeNo: String?): AppBaseEntity<PlayEggResponseBean?>

    /**
     * Puts the trade number in the path, so a null tradeNo throws before sending. getPayResult, by
     * contrast, only omits the query parameter.
     */
    @GET("/v1/pay/order/{tradeNo}/status")
    suspend fun unionAliPayResult(@Path("tradeNo") tradeNo: String?): AppBaseEntity<BaseBeanNoData?>

    @GET("/v1/yifan/box/{id}/coupon")
    suspend fun getYiFanBoxCoupon(@Path("id") boxId: Long): AppBaseEntity<YifanCouponResBean?>

    @GET("/v1/yifan/banners")
    suspend fun getYiFanBanners(): AppBaseEntity<YiFanHeadResponse?>

    @GET("/v1/yifan/box/{id}/recommend/tag")
    suspend fun getYiFanRecommendBoxes(@Path("id") id: Long): AppBaseEntity<RecommendBoxs?>

    @GET("/v1/yifan/box/{id}/records")
    suspend fun getYiFanRecords(
        @Path("id") boxId: Long,
        @Query("page") page: Int
    ): AppBaseEntity<YiFanDetailRecordResponseBean?>

    @GET("/v1/yifan/box/{id}/ranks")
    suspend fun getYiFanRanks(
        @Path("id") boxId: Long,
        @Query("page") page: Int
    ): AppBaseEntity<YiFanRankListRes?>

    @GET("/v1/me/pay/cards")
    suspend fun getMePayCards(@Query("page") page: Int): AppBaseEntity<RechargeCardList?>

    @GET("/v1/me/pay/cards/detail")
    suspend fun getMePayCardDetails(
        @Query("page") page: Int,
        @Query("id") id: Long
    ): AppBaseEntity<RechargeCardDetailList?>

    @GET("/v1/vip/benefits")
    suspend fun getVipBenefits(): AppBaseEntity<OuCardResponse?>

    @DELETE("/v1/yifan/{id}/favorite")
    suspend fun cancelYiFanFavorite(@Path("id") id: String?): AppBaseEntity<Any?>

    @HTTP(method = "DELETE", path = "/v1/yifan/{id}/favorite", hasBody = true)
    suspend fun deleteYiFanFavorite(@Path("id") id: Long): AppBaseEntity<Any?>

    @POST("/v1/yifan/{id}/favorite")
    suspend fun yiFanFavorite(@Path("id") id: Long): AppBaseEntity<Any?>

    @GET("/v1/yifan/filterConfig")
    suspend fun getYiFanFilterConfig(): AppBaseEntity<FilterConfig?>

    @GET("/v1/yifan/box/{id}")
    suspend fun getYiFanBoxInfo(@Path("id") id: Long): AppBaseEntity<OuQiClassifyBox?>

    @GET("/v1/yifan/box/{id}/profile")
    suspend fun getYiFanBoxPlayDetail(@Path("id") id: Long): AppBaseEntity<YifanPlayConfigRes?>

    /**
     * Takes a Long id, while the amnountBuy variants below take an Int id for the same kind of
     * box. Values beyond the Int range cannot be passed to them.
     */
    @POST("/v1/buy/yifan/{id}")
    suspend fun getYiFanPayResult(
        @Path("id") id: Long,
        @Body type: GoBuyRequestBean
    ): AppBaseEntity<PlayEggResponseBean?>

    /**
     * The four amnountBuy methods post GoBuyRequestBean to /v2/direct/buy/yifan/{id}/app/ and
     * differ by the final segment: alipay, unionpay, wx or alipay-hb.
     */
    @POST("/v2/direct/buy/yifan/{id}/app/alipay")
    suspend fun amnountBuyAlipay(
        @Path("id") id: Int,
        @Body type: GoBuyRequestBean
    ): AppBaseEntity<AlipayOrderResponse?>

    @POST("/v2/direct/buy/yifan/{id}/app/unionpay")
    suspend fun amnountBuyUnionPay(
        @Path("id") id: Int,
        @Body type: GoBuyRequestBean
    ): AppBaseEntity<UPPayOrderResponse?>

    @POST("/v2/direct/buy/yifan/{id}/app/wx")
    suspend fun amnountBuyWeChat(
        @Path("id") id: Int,
        @Body type: GoBuyRequestBean
    ): AppBaseEntity<WXPlaceOrderResponseBean?>

    @POST("/v2/direct/buy/yifan/{id}/app/alipay-hb")
    suspend fun amnountBuyAlipayHb(
        @Path("id") id: Int,
        @Body type: GoBuyRequestBean
    ): AppBaseEntity<AlipayOrderResponse?>

    @GET("/v1/yifan/bought/echo")
    suspend fun getYiFanBoughtEcho(@Query("tradeNo") tradeNo: String?): AppBaseEntity<PlayEggResponseBean?>

    @GET("/v2/yifan/list")
    suspend fun yiFanListSearch(
        @Query("page") page: Int?,
        @QueryMap params: HashMap<String, String>?
    ): AppBaseEntity<YiFanResponse?>

    @GET("/v1/yifan/history/search")
    suspend fun yiFanListSearchHistory(
        @Query("q") q: String?,
        @Query("page") page: Int
    ): AppBaseEntity<YiFanResponse?>

    /**
     * Both arguments are non-null and always sent. For example, q "a" and page 1 give ?q=a&page=1.
     */
    @GET("/v2/yifan/search")
    suspend fun searchYiFan(
        @Query("q") q: String,
        @Query("page") page: Int
    ): AppBaseEntity<YiFanResponse?>

    @GET("/v2/gacha/filter")
    suspend fun getGachaFilter(
        @QueryMap params: HashMap<String, String>?
    ): AppBaseEntity<IPFilter?>

    @GET("/v1/gacha/machine/{id}")
    suspend fun getGachaMachine(@Path("id") id: String?): AppBaseEntity<LocalMachine?>

    @GET("/v2/gacha/filterConfig")
    suspend fun getGachaFilterConfig(@QueryMap params: HashMap<String, String>?): AppBaseEntity<FilterConfig?>

    /**
     * wechatLogin and wechatPhoneLogin have no leading slash and resolve under the base URL's
     * path. A null body is rejected.
     */
    @POST("v2/authenticate/wechat")
    suspend fun wechatLogin(@Body map: HashMap<String, String>?): AppBaseEntity<LoginResponseBean?>

    @POST("v2/authenticate/wechat/mobile")
    suspend fun wechatPhoneLogin(@Body body: WxLoginBindPhoneRequestBean?): AppBaseEntity<LoginResponseBean?>

    /**
     * The platform string is placed into the path segment, so the same method serves any link
     * target, and each target returns BindWeichatResponseBean.
     */
    @POST("/v1/me/link/{platform}")
    suspend fun wechatBind(
        @Path("platform") platform: String,
        @Body loginAuthRequestBean: BindWechatRequestBean?
    ): AppBaseEntity<BindWeichatResponseBean?>

    /**
     * Returns an unsent Call that is decoded into a Gson JsonObject tree, not a bean. It is read
     * from /asset instead of a versioned API path.
     */
    @GET("/asset/address.json")
    fun getAddressFile(): Call<JsonObject?>


    /**
     * A POST with no body parameter, so Retrofit sends an empty body.
     */
    @POST("/v1/noob/signup")
    suspend fun noobRecord(): AppBaseEntity<Any?>

    @POST("/v1/order/submit")
    suspend fun commitOrder(@Body commitOrderRequestBean: CommitOrderRequestBean): AppBaseEntity<CommitOrderResponseBean?>

    /**
     * Carries the order id in the path of the v2 express route and decodes LogisticResponseBean.
     */
    @GET("/v2/order/{id}/express")
    suspend fun getOrderExpress(@Path("id") id: Long): AppBaseEntity<LogisticResponseBean?>
}
