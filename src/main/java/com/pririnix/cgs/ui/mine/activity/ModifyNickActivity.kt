/*
 * Lets the user edit their nickname. The trimmed input is validated and passed to
 * SettingViewModel.changeNick, and nickNamAction is observed to show progress. On success, the new
 * name is written into the shared UserSession user info.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.user.UserSession
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityNickModifyBinding
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import app.util.clickNoRepeat
import app.ui.addDebouncedTextListener
import app.ui.setVisibleOrGone

class ModifyNickActivity(
    private val layoutId: Int = R.layout.activity_nick_modify
) : BaseVmActivity<SettingViewModel, ActivityNickModifyBinding>() {
    override fun getLayoutId() = layoutId

    override fun initToolBar() {
        setToolbarTitle(title = "编辑昵称")
    }

    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding) {
            btnCommit.applyGrayType()
            btnCommit.clickNoRepeat {
                val nickName = etNickname.text.toString().trim()
                // The trimmed name must be non-empty and at most 6 characters long
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(applicationContext, "名字不合规范", Toast.LENGTH_SHORT).show()
                } else if (nickName.length > 6) {
                    Toast.makeText(applicationContext, "名字太长", Toast.LENGTH_SHORT).show()
                } else {
                    mModel.changeNick(nickName)
                }
            }

            // After 100 ms of debounce, the clear icon shows and the commit button is enabled only
            // for non-blank text.
            etNickname.addDebouncedTextListener(100L) { nick ->
                ivclear.setVisibleOrGone(nick.isNotBlank())
                btnCommit.setEnable(nick.isNotBlank())
            }
            // Clearing the field fires the text listener, which hides this icon and disables
            // commit.
            ivclear.clickNoRepeat { etNickname.setText("") }
        }
    }

    override fun createObserver() {
        mModel.nickNamAction.vmObserver(this) {
            onLoading {
                showProgress()
            }

            onSuccess {
                ToastManager.showToastText("修改成功")
                // The name is read again from the text field when success arrives, not taken from
                // the value sent. copy keeps the other fields, and a null user info stays null.
                UserSession.liveUserInfo().value = UserSession.liveUserInfo().value?.copy(
                    user_nickName = mBinding().etNickname.text.toString().trim()
                )
            }

            // Matches the showProgress call in onLoading.
            onComplete {
                dismissProgress()
            }
        }
    }
}
