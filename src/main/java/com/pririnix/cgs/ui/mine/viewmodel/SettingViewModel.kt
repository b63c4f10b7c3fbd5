/*
 * Holds the state for the account-settings screens. Each public request method wraps one api call
 * and hands it to launchVmRequest together with the LiveData field that should receive its
 * ResultState, so the UI observes a field and then calls the matching method. Region data takes a
 * different path: getNetAddressJson downloads a file, and toParseCityString turns it into parallel
 * province, city and district lists, which are emitted on the mineAddressJson shared flow. Several
 * fields are filled by more than one method, so an observer cannot tell from the value alone which
 * call produced it.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AddUpdateAddressRequestBean
import com.pririnix.cgs.entity.BindPhoneNumRequestBean
import com.pririnix.cgs.entity.BlackRequest
import com.pririnix.cgs.entity.FeedBackRequest
import com.pririnix.cgs.entity.RegionResultBean
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.pririnix.cgs.base.ext.ResultState

class SettingViewModel : BaseViewModel() {
    val headImg = MutableLiveData<ResultState<com.pririnix.cgs.entity.ChangeHeadImageRes>>()
    val nickNamAction = MutableLiveData<ResultState<Any?>>()
    /**
     * Filled by both bindPhone and changePhone.
     */
    val changePhoneAction = MutableLiveData<ResultState<Any?>>()
    val changeSexAction = MutableLiveData<ResultState<Any?>>()
    val changeBirthdayAction = MutableLiveData<ResultState<Any?>>()
    val sendMsmAction = MutableLiveData<ResultState<Any?>>()
    /**
     * Receives the results of both addMineAdderss and modifyMineAdderss.
     */
    val addAddressResult = MutableLiveData<ResultState<Any?>>()
    val mineAddressList = MutableLiveData<ResultState<com.pririnix.cgs.entity.MineAddressListResult>>()
    /**
     * Has no replay or buffer, so an emission reaches only collectors that are already subscribed
     * at that moment, and a screen that starts collecting later misses it.
     */
    val mineAddressJson= MutableSharedFlow<RegionResultBean>()
    val deleteAddressAction = MutableLiveData<ResultState<Any?>>()
    val blackList = MutableLiveData<ResultState<com.pririnix.cgs.entity.BlackListRes>>()
    /**
     * Only removeBlackListId posts here in this class.
     */
    val removeOrAddBlackAction = MutableLiveData<ResultState<Any?>>()
    /**
     * Filled by both getReportType and queryFeedBackTypeList, which call different endpoints.
     */
    val feedbackTypes = MutableLiveData<ResultState<com.pririnix.cgs.entity.FeedbackTypes>>()
    val feedbackAction = MutableLiveData<ResultState<Any?>>()
    val circleReportMode = MutableLiveData<ResultState<Any?>>()
    val feedbackListResult = MutableLiveData<ResultState<com.pririnix.cgs.entity.MineFeedBackListRes>>()
    val feedbackDetailResult = MutableLiveData<ResultState<com.pririnix.cgs.entity.FeedbackDetailResponse>>()
    val cabinetCount = MutableLiveData<ResultState<com.pririnix.cgs.entity.CabinetCount>>()
    val deleteAction = MutableLiveData<ResultState<Any?>>()
    val appVersionAction = MutableLiveData<ResultState<com.pririnix.cgs.entity.AppVersionEntity>>()
    val feedBackUnread = MutableLiveData<ResultState<com.pririnix.cgs.entity.NotifyMsgResponseBean>>()


    //获取柜子数量
    fun getCabinetCount(callId: Int? = null){
        // callId defaults to null and is forwarded as it is.
        launchVmRequest({ api.getCabinetCount(callId) },
            cabinetCount)
    }

    /**
     * Turns a JSON object of province to city to district array into three index-aligned lists.
     * The LinkedHashMap keeps the JSON key order, so index i in each list refers to the same
     * province.
     */
    fun toParseCityString(city: String): RegionResultBean {
        val gson = Gson()
        val cityMap = gson.fromJson<LinkedHashMap<String, LinkedHashMap<String, Array<String>>>>(
            city,
            CityMapTypeToken().type
        )
        val result = RegionResultBean()
        val provinceName: ArrayList<String> = arrayListOf()
        var cityName: MutableList<String>
        var districtName: MutableList<MutableList<String>>
        val provinces: Set<Map.Entry<String, LinkedHashMap<String, Array<String>>>> =
            cityMap.entries
        // For {"P":{"C1":["D1","D2"],"C2":[]}} the loop adds "P" to provinceName, ["C1","C2"] to
        // cityBeanItems and [["D1","D2"],[]] to distinctBeanItems, so distinctBeanItems[0][1] is
        // the empty district list of C2.
        for ((key, value) in provinces) {
            provinceName.add(key)
            // Fresh lists are created for each province. Reusing one pair of lists would make
            // every province share the same cities and districts.
            cityName = arrayListOf()
            districtName = arrayListOf()
            val cities: Set<Map.Entry<String, Array<String>>> = value.entries
            for ((key1, value1) in cities) {
                cityName.add(key1)
                val districts: MutableList<String> = arrayListOf()
                for (district in value1) {
                    districts.add(district)
                }
                districtName.add(districts)
            }
            result.cityBeanItems.add(cityName)
            result.distinctBeanItems.add(districtName)
        }
        // Province names are assigned at the end, while the city and district lists were appended
        // into the result's own lists during the loop.
        result.privienceBeanItems = provinceName
        return result
    }

    fun getNetAddressJson() {
        viewModelScope.launch {
            flow {
                // execute() is a blocking call, and flowOn(Dispatchers.IO) moves it and the
                // parsing off the collector's dispatcher. The body is turned into a string before
                // parsing.
                val json = api.getAddressFile().execute().body()
                emit(toParseCityString(json.toString()))
            }.flowOn(Dispatchers.IO).catch { }.collect {
                mineAddressJson.emit(it)
            }
        }
    }

    //添加收货地址
    fun addMineAdderss(name:String,phoneNum:String,province:String?,city:String?,distric:String?,detailAddress:String,isdefault:Boolean) {
        // A new address sends -1 in the id slot. modifyMineAdderss passes the real id both as the
        // path argument and inside the bean.
        launchVmRequest({ api.addAddress(AddUpdateAddressRequestBean(-1,province,city,distric,detailAddress,name,phoneNum,isdefault)) },
            addAddressResult)

    }

    //更新地址
    fun modifyMineAdderss(id:Int,name:String,phoneNum:String,provience:String,city:String,distinct:String,detailAddress:String,isdefault:Boolean) {
        launchVmRequest({ api.updateAddress(id,AddUpdateAddressRequestBean(id,provience,city,distinct,detailAddress,name,phoneNum,isdefault)) },
            addAddressResult)

    }

    //获取个人收获地址列表
    fun getMineAddressList(pageSize: Int) {
        launchVmRequest({ api.addresses(pageSize) },
            mineAddressList)
    }

    //删除个人收获地址
    fun deleteMineAdderss(id: Int) {
        launchVmRequest({ api.deleteAddress(id) },
            deleteAddressAction)
    }

    //获取发送短信
    fun getMobileSms(phoneNum: String) {
        // Only the phone is set. The code and the third field stay null here, and the code is sent
        // later by bindPhone or changePhone.
        launchVmRequest({ api.sendAuthSms(BindPhoneNumRequestBean(phoneNum, null, null)) },
            sendMsmAction)
    }

    //绑定手机号
    fun bindPhone(phone: String, code: String){
        launchVmRequest({ api.linkMeMobile(BindPhoneNumRequestBean(phone, code, null)) },
            changePhoneAction)
    }


    //更换头像
    fun changeImg(img: String) {
        launchVmRequest({ api.updateAvatar(hashMapOf("image" to img)) },
            headImg)
    }

    //修改昵称
    fun changeNick(name: String) {
        launchVmRequest({ api.updateNickname(hashMapOf("nickname" to name)) },
            nickNamAction)

    }

    //更换手机号
    fun changePhone(phone: String, code: String) {

        launchVmRequest({ api.linkMobileNew( BindPhoneNumRequestBean(phone, code, null)) },
            changePhoneAction)
    }

    //更换性别
    fun changeUserSex(sex: String) {
        launchVmRequest({ api.updateUserGender(hashMapOf("gender" to sex)) },
            changeSexAction)
    }

    //更换生日
    fun changeUserBirthday(birthday: Long) {
        // The birthday is sent as a Long, unlike the string values sent by the other profile
        // updates.
        launchVmRequest({ api.updateBirthday(hashMapOf("birthday" to birthday)) },
            changeBirthdayAction)

    }

    //在线反馈提交
    fun commitFeedBack(id: Int, reason: String, imgList: List<String>) {
        launchVmRequest({ api.submitFeedback(FeedBackRequest(imgList, reason, id)) },
            feedbackAction)
    }

    //圈子举报提交
    fun circleReportCommit(cid: String, content: Int, toString: String, strings: List<String>) {
        // The arguments fill FeedBackRequest in the same positions as in commitFeedBack: strings
        // is the image list, toString is the reason, and content takes the slot that
        // commitFeedBack fills with id.
        launchVmRequest({ api.feedback(cid, FeedBackRequest(strings, toString, content)) },
            circleReportMode)
    }

    //圈子举报理由
    fun getReportType() {
        launchVmRequest({ api.getCircleFeedBackTypes() },
            feedbackTypes)
    }


    //黑名单列表
    fun queryBlackList(pageSize: Int) {
        launchVmRequest({ api.circleBlackList(pageSize) },
            blackList)
    }

    fun removeBlackListId(id: Long) {
        // The result goes to removeOrAddBlackAction. No method here adds to the blacklist.
        launchVmRequest({ api.circleDeleteBlack( BlackRequest(id)) },
            removeOrAddBlackAction)
    }

    fun queryFeedBackTypeList(){
        launchVmRequest({api.getFeedbackTypes()},
            feedbackTypes)
    }
    /**
     * pageSize may be null and is passed through unchanged.
     */
    fun queryMineFeedBackList(pageSize: Int?, pageNum: Int){
        launchVmRequest({api.feedbackHistory(pageSize,pageNum)},
            feedbackListResult)
    }

    fun getFeedBackDetail(id :Long){
        launchVmRequest({api.cgsFeedbackDetail(id)},
            feedbackDetailResult)
    }

    fun deleteAccount(){
        launchVmRequest({api.deleteAccount()},
            deleteAction)
    }

    /**
     * The version check is done by fetching the download-address endpoint, and its
     * AppVersionEntity result lands in appVersionAction.
     */
    fun checkAppVersion(){
        launchVmRequest({api.appDownloadAddress()},
            appVersionAction)
    }

    fun getFeedBackCount(){
        launchVmRequest({api.getFeedbackUnread()},
            feedBackUnread)
    }
}
