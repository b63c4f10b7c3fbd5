/*
 * Runs a two-step onboarding screen: a profile fragment first, then a hobby tag fragment, each
 * swapped into the same container. The checked flag decides which step the submit and skip buttons
 * act on. Submitting the profile calls configProfile, and that call's success observer moves the
 * screen to the tag step. Submitting tags calls submitTags, whose success finishes the screen and
 * opens the main route. The submit button starts hidden, and showSubmitButton shows or hides it.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle

import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityUserinfoBinding
import com.pririnix.cgs.entity.HobbyLabel
import com.pririnix.cgs.ui.mine.fragment.UserInfoBaseFragment
import com.pririnix.cgs.ui.mine.fragment.UserInfoLabelFragment
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel



import app.util.clickNoRepeat
import app.ui.hide

import app.ui.show
import com.therouter.TheRouter

class UserInfoActivity(private val layoutId: Int = R.layout.activity_userinfo) :
    BaseVmActivity<MineViewModel, ActivityUserinfoBinding>() {
    override fun getLayoutId() = layoutId
    /**
     * Created lazily, only when the tag step is first reached. The same instance is then read for
     * selectedTags on submit.
     */
    private val labelFragment : UserInfoLabelFragment by lazy { UserInfoLabelFragment() }
    private var baseFragment : UserInfoBaseFragment? = null
    // true once the hobby tag step has replaced the profile step
    private var checked = false

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(
            toolbarBgColor = R.color.colorF2F2F2,
            statusBarColor = R.color.colorF2F2F2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        baseFragment = UserInfoBaseFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment, baseFragment!!).commit()
        // Stays hidden until showSubmitButton(true) is called.
        mBinding().tvSubmit.hide()

        mBinding().tvTitle.text = "欢迎来到星河小铺~"


        mBinding().tvSubmit.clickNoRepeat {
            // The progress indicator is dismissed by the onComplete handler of whichever model
            // result arrives.
            showProgress()
            if (checked) {
                val selected = arrayListOf<Int>()
                labelFragment.selectedTags.forEach {
                    selected.add(it.id)
                }
                mModel().submitTags(HobbyLabel(interest = selected.toList()))
            } else {
                // Missing profile values fall back to empty strings, "男" as the gender and 0L as
                // the birthday.
                mModel().configProfile(baseFragment?.getAvatar()?:"", baseFragment?.getNickname()?:"", baseFragment?.getGender()?:"男", baseFragment?.getBirthday()?:0L)
            }
        }

        // On the profile step, skip moves to the tag step without saving the profile. On the tag
        // step, it goes straight to the main route.
        mBinding().tvSkip.clickNoRepeat {
            if (checked) {
                TheRouter.build("oqcgs://activity/main").navigation()
                finish()
            } else {
                mBinding().tvSubmit.hide()

                mBinding().tvTitle.text = "请选择你感兴趣的标签~"
                mBinding().tvSubTitle.text = "热门标签"
                mBinding().tvSubTitleCount.show()

                checked = true
                supportFragmentManager.beginTransaction().replace(R.id.fragment, labelFragment).commit()
            }
        }

        mBinding().llRoot.setOnClickListener {
            // Hides the keyboard on a root tap only during the profile step.
            if (!checked) { baseFragment?.hideKeyboard() }
        }
    }

    override fun createObserver() {
        // On success, repeats skip's switch to the tag step. The empty onError keeps the profile
        // step showing.
        mModel().configProfileMode.observe(this, vmObserver {
            onSuccess {
                mBinding().tvSubmit.hide()

                mBinding().tvTitle.text = "请选择你感兴趣的标签~"
                mBinding().tvSubTitle.text = "热门标签"
                mBinding().tvSubTitleCount.show()

                checked = true
                supportFragmentManager.beginTransaction().replace(R.id.fragment, labelFragment).commit()
            }
            onError { }
            onComplete { dismissProgress() }
        })
        mModel().submitTagsMode.observe(this, vmObserver {
            onSuccess {
                finish()
                TheRouter.build("oqcgs://activity/main").navigation()
            }
            onComplete { dismissProgress() }
        })
    }

    fun showSubmitButton(isCheck: Boolean) {
        // Posts to the UI thread, so callers on other threads can toggle the button.
        runOnUiThread {
            if (isCheck) mBinding().tvSubmit.show() else mBinding().tvSubmit.hide()
        }
    }
}
