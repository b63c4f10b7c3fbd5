/*
 * Shows the signed-in user's profile and lets the user edit it. initView observes the shared
 * user-info LiveData, and each non-null emission rebinds every row through bindUserInfo. Row taps
 * either open other screens or open pickers that call SettingViewModel. createObserver watches the
 * sex and birthday results. On success it writes a copy of the current user info, carrying the
 * locally held value, back into the LiveData, which rebinds the rows. The sex and birthday fields
 * carry the chosen value from the picker callback to the success handler.
 */
package com.pririnix.cgs.ui.mine.activity

import java.util.Calendar
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.db.room.entity.UserInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityModifyUserInfoBinding
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import picker.DatePickerDialog
import picker.InputDialog
import app.util.clickNoRepeat
import picker.InputItem
import app.user.UserSession
import app.util.DialogPickers
import app.util.FormValidator
import app.util.ImageLoader
import app.util.TimeFormatter
import app.util.ToastManager
import wechat.WxLoginHelper
import com.therouter.TheRouter

/**
 * 修改资料
 */
class ModifyUserInfoActivity(@LayoutRes private val layoutId: Int = R.layout.activity_modify_user_info) :
    BaseVmActivity<SettingViewModel, ActivityModifyUserInfoBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Built on the first tap and kept, so later taps only call show() on the same dialog.
     */
    private var sexPicker: InputDialog? = null

    private var birthdayPicker: DatePickerDialog? = null

    //生日时间戳
    private var birthday = 0L

    //临时记录选择的性别
    private var sex = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The observer is bound to this activity's lifecycle, and null emissions are skipped, so
        // the rows keep their last bound values.
        UserSession.liveUserInfo().observe(this) {
            it?.let(::bindUserInfo)
        }
    }

    /**
     * 绑定最新用户信息数据
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        withBind(mBinding()) {
            ImageLoader.loadFadeImage(ivModifyAvatar, userInfo.user_avatar)
            idTv.setRightMsg(userInfo.user_id.toString())
            nickNameTv.setRightMsg(userInfo.user_nickName)
            phoneTv.setRightMsg(userInfo.user_mobile)
            // A null or blank sex falls back to the placeholder text.
            sexTv.setRightMsg(userInfo.user_sex?.takeIf { it.isNotBlank() } ?: "请选择")
            birthTv.setRightMsg(
                if (userInfo.user_birthday != 0L) TimeFormatter.format(userInfo.user_birthday * 1000, TimeFormatter.DATE_PATTERN)
                else "请选择"
            )
            wechatTv.setRightMsg(userInfo.user_wechat_name)

            // The arrow shows only while the value is unset, matching the rule that a birthday
            // cannot be changed once set.
            sexTv.setActionImageVisible(userInfo.user_sex.isNullOrBlank())
            birthTv.setActionImageVisible(userInfo.user_birthday == 0L)

            //复制ID
            idTv.clickNoRepeat {
                // Listeners are re-registered on every bind, so each closure sees the newest
                // userInfo.
                FormValidator.copyToClipboard(this@ModifyUserInfoActivity, userInfo.user_id.toString())
            }

            //修改
            nickNameTv.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/modify_user_info_nick").navigation()
            }
            sexTv.clickNoRepeat {
                //性别
                if (sexPicker == null) {
                    sexPicker = DialogPickers.showInputDialog("请选择性别", arrayOf(InputItem("男"), InputItem("女"))) {
                        // Stored before the request because the success handler in createObserver
                        // copies this field into the user info.
                        sex = it.trim()
                        mModel().changeUserSex(sex)
                    }
                } else {
                    sexPicker?.show()
                }
            }
            birthTv.clickNoRepeat {
                // Once a nonzero birthday is bound, taps only show a toast and the picker is never
                // opened.
                if (userInfo.user_birthday != 0L) {
                    ToastManager.showToastText("生日确认后不可修改")
                } else {
                    if (birthdayPicker == null) {
                        birthdayPicker = DialogPickers.showDatePicker(
                            3,
                            endYear = Calendar.getInstance().get(Calendar.YEAR)
                        ) { date ->
                            birthday = date.time / 1000
                            mModel().changeUserBirthday(this@ModifyUserInfoActivity.birthday)
                        }
                    } else {
                        birthdayPicker?.show()
                    }
                }
            }
            phoneTv.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/modify_user_info_phone").navigation()
            }
            wechatTv.run {
                // Replaces the text set a few lines above from user_wechat_name. When bound it
                // shows the WeChat name, or a sync prompt if the name is blank; when unbound it
                // shows a bind prompt.
                setRightMsg(if (userInfo.user_bind_wx) {
                    userInfo.user_wechat_name?.takeIf { it.isNotBlank() } ?: "点击同步微信昵称"
                } else {
                    "未绑定(立即绑定)"
                })
                clickNoRepeat {
                    // Both branches confirm through a popup and then start WeChat login; the bound
                    // case also shows a progress toast first.
                    if (userInfo.user_bind_wx) {
                        NoticePopup(
                            this@ModifyUserInfoActivity,
                            content = "请先确保您即将授权微信和已绑定账号一\n致，接下来您需要重新微信授权登录示例\n商城账号，确认要执行此操作吗?",
                            confirmText = "确认",
                            submit = {
                                ToastManager.showToast("同步中...", false)
                                WxLoginHelper.login()
                            }
                        ).showPopup()
                    } else {
                        NoticePopup(
                            this@ModifyUserInfoActivity,
                            title = "绑定微信",
                            content = "是否跳转微信获取授权",
                            cancelText = "取消",
                            confirmText = "绑定",
                            submit = { WxLoginHelper.login() }
                        ).showPopup()
                    }
                }
            }

            // Unlike the sex and birthday rows, the arrow shows when WeChat is bound.
            wechatTv.setActionImageVisible(userInfo.user_bind_wx)

            //注销
            deleteTv.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/delete_account").navigation()
            }
        }
    }

    override fun onClick() {
        //查看大图头像
        mBinding().avatarLayout.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/look_user_head").navigation()
        }
    }

    override fun initToolBar() {
        setToolbarTitle(title = "修改资料")
    }

    override fun createObserver() {
        //修改性别
        mModel().changeSexAction.vmObserver(this) {
            onStart { showProgress() }
            onFinish { dismissProgress() }
            onSuccess {
                // Setting the value re-emits to the observer in initView, which rebinds the rows.
                // If the current value is null, the copy is null too and the observer ignores it.
                UserSession.liveUserInfo().value = UserSession.liveUserInfo().value?.copy(
                    user_sex = this@ModifyUserInfoActivity.sex
                )
                ToastManager.showToastText("修改成功")
            }
        }

        //修改生日
        mModel().changeBirthdayAction.vmObserver(this) {
            onStart { showProgress() }
            onFinish { dismissProgress() }
            onSuccess {
                // The saved value is the seconds figure from the picker callback, the same unit
                // that bindUserInfo multiplies by 1000.
                UserSession.liveUserInfo().value = UserSession.liveUserInfo().value?.copy(
                    user_birthday = this@ModifyUserInfoActivity.birthday
                )
                ToastManager.showToastText("修改成功")
            }
        }
    }

}
