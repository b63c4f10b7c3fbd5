/*
 * Shows an about screen whose filing-number link opens a browser chooser, and reveals the app
 * channel after repeated taps on the card. The tap listener and the delayed check share clickCount
 * and handler, and onDestroy clears the handler.
 */
package com.pririnix.cgs.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import app.util.ChannelHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityAboutAppBinding
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import app.util.clickNoRepeat
import app.ui.show
import com.therouter.TheRouter

class AboutAppActivity(private val layoutId: Int = R.layout.activity_about_app) :BaseVmActivity<SettingViewModel, ActivityAboutAppBinding>() {

    /**
     * Total taps on the card during this activity's life; the delayed check compares it against 5.
     */
    private var clickCount = 0
    private val handler = Handler()

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        setToolbarTitle(title = "关于示例商城")
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.withBind {
            aboutTv.text="示例商城 1.7.1"
            beianTv.text="ICP备案号：津ICP备0000000000号-0A >"
            beianTv.clickNoRepeat{
                openUrl(this@AboutAppActivity, "https://beian.miit.gov.cn/#/home");
            }
        }
        // Tapping the card five times in quick succession reveals the current channel
        mBinding.aboutlayout.clickNoRepeat {
            clickCount++
            handler.removeCallbacksAndMessages(null)
            // Each tap cancels the pending check and reposts it, so the check runs once, 500 ms
            // after the latest tap.
            handler.postDelayed(Runnable {
                if (clickCount >= 5) {
                    mBinding.tvChannelType.show()
                    mBinding.tvChannelType.text = "当前渠道：" + ChannelHelper.getChannel()
                }
            }, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending check so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }


    fun openUrl(context: Context, url: String?) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        // Shows a chooser only when some activity can handle the view intent; otherwise the filing
        // site's URL goes to TheRouter.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            TheRouter.build("https://beian.miit.gov.cn").navigation()
        }
    }


}
