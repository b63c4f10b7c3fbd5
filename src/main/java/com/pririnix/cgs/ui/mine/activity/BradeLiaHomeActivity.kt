/*
 * Hosts one BradeLiaHomeFragment in the topicList container of the given layout, with the toolbar
 * title turned off and no observers of its own.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityCircleTopicBinding
import com.pririnix.cgs.ui.goods.fragment.BradeLiaHomeFragment
import app.util.FragmentHelper

class BradeLiaHomeActivity @JvmOverloads constructor(
        private val layoutId: Int = R.layout.activity_circle_topic
) : BaseVmActivity<BaseViewModel, ActivityCircleTopicBinding>() {

    @JvmField
    var pickMode: Boolean = false

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(false)
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // pickMode is read only here, when the fragment is built, so it must be set before
        // initView runs; later changes never reach the fragment.
        FragmentHelper.loadFragment(supportFragmentManager, R.id.topicList, BradeLiaHomeFragment(isSwitchToSwap = pickMode))
    }
}
