/*
 * Shows the "mine" page by hiding the base toolbar and placing a new MineFragment into the
 * topicList container of the circle-topic layout. Its observer hook is left empty, so everything
 * on screen comes from the fragment.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityCircleTopicBinding
import com.pririnix.cgs.ui.mine.MineFragment
import app.util.FragmentHelper

/**
 * 我的页面
 */
class MineActivity(
    private val layoutId: Int = R.layout.activity_circle_topic
) : BaseVmActivity<BaseViewModel, ActivityCircleTopicBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * The base toolbar setup runs first, and then the bar is switched off.
     */
    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(showToolbar = false)
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //添加我的页面
        FragmentHelper.addFragment(supportFragmentManager, R.id.topicList, MineFragment())
    }
}
