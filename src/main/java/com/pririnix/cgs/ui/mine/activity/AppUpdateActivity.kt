/*
 * Shows a version-update prompt as a centered popup over a screen without a toolbar, and closes
 * the activity once the popup goes away. initView builds the popup with back-press and
 * outside-touch dismissal turned off. UpdatePop reads the activity's versionEntity field in
 * onCreate, so the field has to be set before the popup is created for the texts and buttons to be
 * filled in.
 */
package com.pririnix.cgs.ui.mine.activity

import com.lxj.xpopup.XPopup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import app.ui.setVisibleOrGone
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.PopupMsgNewBinding
import com.pririnix.cgs.entity.AppVersionEntity
import com.lxj.xpopup.core.CenterPopupView
import app.util.clickNoRepeat

class AppUpdateActivity(private val layoutId: Int = R.layout.activity_app_update) :
    BaseVmActivity<BaseViewModel, com.pririnix.cgs.databinding.ActivityAppUpdateBinding>() {

    @JvmField
    var versionEntity: AppVersionEntity? = null

    override fun getLayoutId(): Int = layoutId


    override fun createObserver() {

    }

    override fun initToolBar() {
        // No toolbar is shown, and its background is transparent, so no title bar appears behind
        // the popup.
        setToolbarTitle(showToolbar = false, toolbarBgColor = android.R.color.transparent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Builds and shows the update popup; closing it finishes the activity
        XPopup.Builder(this).isDestroyOnDismiss(true).hasNavigationBar(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(UpdatePop()).show()
    }

    inner class UpdatePop : CenterPopupView(this@AppUpdateActivity) {
        private lateinit var binding: PopupMsgNewBinding
        override fun onCreate() {
            super.onCreate()
            // Binds to the content view inflated from the layout that getImplLayoutId returns.
            binding = PopupMsgNewBinding.bind(popupImplView)
            // When versionEntity is null this block is skipped, leaving the layout's default texts
            // and no click handlers on either button.
            versionEntity?.run {
                binding.tvTip.text = "发现新版本"
                binding.tvCenterMsg.text = tip
                binding.tvCenterMsg.gravity = Gravity.LEFT
                binding.confirmBtnView.setText("立即更新")
                binding.cancelBtnView.setText("下次再说")
                // Confirm sends a fixed download page to whichever app handles ACTION_VIEW. The
                // popup is not dismissed here, so the prompt is still showing when the user comes
                // back.
                binding.confirmBtnView.clickNoRepeat {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val url = "https://frontend.example/download.html";
                    intent.data = Uri.parse(url)
                    this@AppUpdateActivity.startActivity(intent)
                }
                binding.cancelBtnView.clickNoRepeat {
                    // dismiss leads to onDismiss below, which finishes the activity.
                    dismiss()
                }
                // A forced update cannot be postponed
                binding.cancelBtnView.setVisibleOrGone(!force)
            }
        }

        /**
         * Closing the popup finishes the host activity, so the empty transparent screen is not
         * left behind.
         */
        override fun onDismiss() {
            super.onDismiss()
            this@AppUpdateActivity.finish()
        }

        override fun getImplLayoutId(): Int {
            return R.layout.popup_msg_new
        }

    }

}
