/*
 * Lets the user create a new shipping address or edit the one in modifyAddressItem, using a single
 * form. A non-zero id on that item switches to edit mode: the form is prefilled and the region
 * fields are copied into this activity. Tapping the location row requests region data from
 * SettingViewModel, and each emission opens a three-level picker that rewrites province, city and
 * district. Submitting validates the phone number, then calls the add or modify method. Both share
 * addAddressResult, whose success closes the screen.
 */
package com.pririnix.cgs.ui.mine.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityAddModifyAddressBinding
import com.pririnix.cgs.entity.AddressUpdateResult
import com.pririnix.cgs.entity.RegionResultBean
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import app.util.clickNoRepeat
import kotlinx.coroutines.launch
import app.util.DeviceUtils
import app.util.ToastManager

/**
 * 新增地址还是修改地址
 */
@SuppressLint("UseCompatLoadingForDrawables")
class AddOrModifyAddressActivity(private val layoutId: Int = R.layout.activity_add_modify_address) :
    BaseVmActivity<SettingViewModel, ActivityAddModifyAddressBinding>() {
    override fun getLayoutId() = layoutId
    @JvmField var modifyAddressItem: AddressUpdateResult = AddressUpdateResult()

    private var fullAddress: String? = null
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    private var isEdit: Boolean = false

    override fun initToolBar() {
        // isEdit is only assigned here, yet initView, submitAddress and the success toast all read
        // it, so the form is prefilled only if this has run before initView.
        isEdit = modifyAddressItem.id != 0
        setToolbarTitle(title = if (isEdit) "修改地址" else "新增地址")
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            modifyAddressItem.run {
                if (this != null && isEdit) {
                    etBagReceiver.setText(user_name)
                    etPhoneNum.setText(user_tel)
                    // Prefilled text is space-separated, while a picker selection at
                    // showCityPicker joins the parts with no separator.
                    fullAddress = province + " " + city + " " + district
                    tvAddressLocation.text = fullAddress
                    etDetailAddress.setText(detail)
                    ivDefaultAddressIcon.isChecked = is_default
                    // Copying the saved region into the activity's fields lets an unchanged
                    // address be resubmitted without reopening the picker.
                    this@AddOrModifyAddressActivity.province = province
                    this@AddOrModifyAddressActivity.city = city
                    this@AddOrModifyAddressActivity.district = district
                }
            }
            tvAddressLocation.clickNoRepeat {
                // No picker opens here; it appears only when mineAddressJson emits, which is
                // collected in createObserver.
                mModel().getNetAddressJson()
                DeviceUtils.instance.hideKeyboard(mBinding().etBagReceiver)

            }

            finishBtn.clickNoRepeat { submitAddress() }
            llDefaultAddress.clickNoRepeat { ivDefaultAddressIcon.isChecked = !ivDefaultAddressIcon.isSelected }

        }
    }

    private fun submitAddress() {
        DeviceUtils.instance.hideKeyboard(mBinding().etBagReceiver)
        val user_name = mBinding().etBagReceiver.text.toString()
        val user_tel = mBinding().etPhoneNum.text.toString()

        val province = province
        val city = city
        val district = district
        val detail = mBinding().etDetailAddress.text.toString()

        val is_default = mBinding().ivDefaultAddressIcon.isSelected

        // An empty number passes, but a non-empty one must start with "1" and have at least 11
        // characters: "13812345678" passes, "1381234" fails on length and "23812345678" fails on
        // the prefix. Longer numbers are not rejected.
        if ((user_tel.isNotEmpty() && !user_tel.startsWith("1")) || (user_tel.isNotEmpty() && user_tel.length < 11)) {
            ToastManager.showToastText("手机号码不正确")
            return
        }
        if (!isEdit) {
            mModel().addMineAdderss(user_name, user_tel,
                    province, city, district, detail, is_default)
        } else {
            // The !! assertions throw if any region is still null, so editing depends on the
            // prefilled or picked values being present.
            mModel().modifyMineAdderss(modifyAddressItem.id, user_name, user_tel,
                    province!!, city!!, district!!, detail, is_default)
        }
    }


    override fun createObserver() {
        lifecycleScope.launch {
            // Every emission opens a new picker.
            mModel().mineAddressJson.collect {result->
                showCityPicker(result)
            }
        }

        val addAddressResult = mModel().addAddressResult
        // A single result stream serves both add and modify, so the toast text is chosen from
        // isEdit and the activity finishes on either success.
        addAddressResult.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess { AddressUpdateResult ->
                ToastManager.showToastText(if (!isEdit) "地址添加成功" else "地址修改成功")
                finish()
            }
            onComplete {
                dismissProgress()
            }
        }
    }

    private fun showCityPicker(result: RegionResultBean) {
        // The picker returns indices into the nested lists. For example, options1 = 2, option2 = 0
        // and options3 = 1 select province item 2, city [2][0] and district [2][0][1].
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置

            //省
            province = result.privienceBeanItems[options1]

            //市
            city = result.cityBeanItems[options1][option2]
            //县
            district = result.distinctBeanItems[options1][option2][options3]
            fullAddress = province + city + district
            mBinding().tvAddressLocation.text = fullAddress.toString()

        }
                .setTitleText("")
                .setDividerColor(resources.getColor(R.color.cgs_view_ge_color))
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(resources.getColor(R.color.color333333))
                .setSubmitColor(resources.getColor(R.color.color333333))
                .setBgColor(resources.getColor(R.color.colorFFFFFF))
                .setTitleBgColor(resources.getColor(R.color.colorFFFFFF))
                .setContentTextSize(20)
                .build<String>()
        //加载分级地址数据
        pvOptions.setPicker(result.privienceBeanItems, result.cityBeanItems, result.distinctBeanItems)
        // The three lists must be nested in step: cities per province and districts per city, or
        // the indices above will not line up.
        pvOptions.show()
    }
}
