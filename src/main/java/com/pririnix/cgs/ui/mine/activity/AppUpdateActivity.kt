package com.pririnix.cgs.ui.mine.activity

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
import ext.throttleClick
import win.regin.base.setToolbarTitle

class AppUpdateActivity(private val layoutId: Int = R.layout.activity_app_update) :
    BaseVmActivity<BaseViewModel, q1.a_2>() {

    var versionEntity: AppVersionEntity? = null

    override fun getLayoutId(): Int = layoutId


    override fun createObserver() {

    }

    override fun initToolBar() {
        setToolbarTitle(isShow = false, bgColor = com.chinaums.pppay.R.color.transparent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Builds and shows the update popup; closing it finishes the activity
        mc.a_2.a_3(this).q(true).s(true)
            .k(false).j(false)
            .w(R.color.color333333)
            .e(UpdatePop()).K()
    }

    inner class UpdatePop : CenterPopupView(this@AppUpdateActivity) {
        private lateinit var binding: PopupMsgNewBinding
        override fun E() {
            super.E()
            binding = PopupMsgNewBinding.bind(popupImplView)
            // When versionEntity is null, no text, click handlers or cancel visibility are set on
            // the inflated layout.
            versionEntity?.run {
                binding.tvTip.text = "发现新版本"
                binding.tvCenterMsg.text = tip
                binding.tvCenterMsg.gravity = Gravity.LEFT
                binding.confirmBtnView.text = "立即更新"
                binding.cancelBtnView.text = "下次再说"
                binding.confirmBtnView.throttleClick {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // The download page is a fixed address; nothing from versionEntity is used to
                    // build it.
                    val url = "https://frontend.example/download.html";
                    intent.data = Uri.parse(url)
                    this@AppUpdateActivity.startActivity(intent)
                }
                binding.cancelBtnView.throttleClick {
                    q()
                }
                // A forced update cannot be postponed
                binding.cancelBtnView.setVisibleOrGone(!force)
            }
        }

        override fun F() {
            super.F()
            // The activity lives only as long as this popup, so leaving the popup always finishes
            // the activity.
            this@AppUpdateActivity.finish()
        }

        override fun getImplLayoutId(): Int {
            return R.layout.popup_msg_new
        }

    }

}
