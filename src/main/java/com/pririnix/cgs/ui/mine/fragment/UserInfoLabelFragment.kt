/*
 * Loads hobby tags and shows them as selectable chips in a FlowLayout. Up to `maxSelectCount` of
 * them can be picked and are collected in `selectedTags`. initView shows a progress indicator and
 * requests the tags; the observer stores them, rebuilds the adapter, and hides the progress
 * indicator on completion. A tag click toggles both the tag's `isCheck` flag and its membership in
 * `selectedTags`, then redraws the chips. It also tells the top UserInfoActivity whether to show
 * its submit button.
 */
package com.pririnix.cgs.ui.mine.fragment

import app.ui.ActivityUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ui.dp
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentUserinfoLabelBinding
import com.pririnix.cgs.entity.HobbyLabelList
import com.pririnix.cgs.ui.mine.activity.UserInfoActivity
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import app.util.ToastManager

class UserInfoLabelFragment(@LayoutRes private val layoutId: Int = R.layout.fragment_userinfo_label) :
    BaseVmFragment<MineViewModel, FragmentUserinfoLabelBinding>() {

    /**
     * The list is indexed by click position in the tag listener, and each successful load replaces
     * the whole list.
     */
    private var tags: List<HobbyLabelList> = mutableListOf()

    /**
     * Holds the same objects as `tags`, so changing `isCheck` through one list is visible through
     * the other; it is public so other code can read the current selection.
     */
    val selectedTags: ArrayList<HobbyLabelList> = ArrayList<HobbyLabelList>()
    private val maxSelectCount: Int = 10

    override fun createObserver() {
        mModel().userInfoTagsMode.vmObserver(this) {
            onSuccess {
                tags = it?.tags ?: mutableListOf()
                bindFlowLayout()
            }
            onComplete {
                dismissProgress()
            }
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        showProgress()
        mModel().userInfoTags()

    }


    override fun onClick() {
        super.onClick()
        mBinding().flowLayout.setOnTagClickListener { view: View, i: Int, flowLayout: FlowLayout ->
            if ((selectedTags.size < maxSelectCount || selectedTags.contains(tags[i]))) {
                if (!selectedTags.contains(tags[i])) {
                    tags[i].isCheck = true
                    selectedTags.add(tags[i])
                } else {
                    tags[i].isCheck = false
                    // Clears `isCheck` on every selected entry with the same id, including
                    // distinct objects that share it, before removing the clicked tag.
                    selectedTags.filter {
                        it.id == tags[i].id
                    }.forEach {
                        it.isCheck = false
                    }
                    selectedTags.remove(tags[i])
                }
                // Redraws all chips so getView reapplies the colors and backgrounds from each
                // tag's `isCheck`.
                mBinding().flowLayout.adapter.notifyDataChanged()
                // When the last tag is deselected the submit button is hidden and the listener
                // returns early; otherwise it is shown.
                if (selectedTags.size == 0 && ActivityUtils.getTopActivity() is UserInfoActivity) {
                    (ActivityUtils.getTopActivity() as UserInfoActivity).showSubmitButton(
                        false
                    )
                    return@setOnTagClickListener false
                }
                (ActivityUtils.getTopActivity() as UserInfoActivity).showSubmitButton(
                    true
                )
            } else {
                ToastManager.showToastText("不能选择更多啦")
            }
            return@setOnTagClickListener true
        }
    }

    private fun bindFlowLayout() {
        // A new adapter is built over the current `tags` on every successful load.
        mBinding().flowLayout.adapter =
            object : TagAdapter<HobbyLabelList>(tags) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: HobbyLabelList
                ): View {
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(10.dp, 10.dp, 10.dp, 10.dp)
                    // Inflating with the parent but `attachToParent` false gives a detached view,
                    // whose params are then replaced by the 10dp-margin ones above.
                    val tv = LayoutInflater.from(context).inflate(
                        R.layout.item_search3,
                        mBinding().flowLayout,
                        false
                    ) as TextView
                    tv.layoutParams = layoutParams
                    tv.text = tags[position].name
                    tv.setTextColor(tv.resources.getColor(R.color.color333333))
                    tv.setPadding(15.dp, 9.dp, 15.dp, 9.dp)
                    // Styling comes from `isCheck` rather than from `selectedTags`, so the chosen
                    // look survives every redraw.
                    if (tags[position].isCheck) {
                        tv.setTextColor(tv.resources.getColor(R.color.colorFFB441))
                        tv.setBackgroundResource(R.drawable.shape_stroke_20dp_ffb441)
                    } else {
                        tv.setTextColor(tv.resources.getColor(R.color.color333333))
                        tv.setBackgroundResource(R.drawable.shape_stroke_20dp_ffffff)
                    }
                    return tv
                }
            }
    }
}
