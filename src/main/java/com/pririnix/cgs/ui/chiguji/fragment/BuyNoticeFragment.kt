/*
 * Renders a machine's purchase notice into the llContent container: one 12sp text view per
 * description entry, followed by one image view per entry in other_images. Each image is
 * downloaded to a file by Glide and shown through ImageSourceTarget. Tapping an image opens
 * ImageWatcherPop over the whole image list. The content is built only once, in initView, from
 * whatever setMachine stored beforehand. A null machine leaves the container empty, and the empty
 * createObserver means nothing rebuilds it later.
 */
package com.pririnix.cgs.ui.chiguji.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.databinding.FragmentCgjBuyNoticeBinding
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel
import com.pririnix.cgs.ui.purchase.ImageWatcherPop
import app.util.clickNoRepeat

/**
 * 描述: 购买须知
 */
class BuyNoticeFragment(private val layoutId: Int = R.layout.fragment_cgj_buy_notice) : BaseVmFragment<CgjViewModel, FragmentCgjBuyNoticeBinding>() {

    /**
     * Must be set before the view is created; assigning a new machine afterwards does not rebuild
     * the already-added views.
     */
    private var machine: Machine? = null

    fun setMachine(machine: Machine?) {
        this.machine = machine
    }

    override fun getLayoutId() = layoutId

    override fun createObserver() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        machine?.run {
            description?.forEach {
                val textView = TextView(requireActivity())
                textView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.textSize = 12f
                textView.setTextColor(textView.resources.getColor(R.color.color333333))
                textView.text = it.content
                mBinding().llContent.addView(textView)
            }
            other_images?.indices?.forEach { index ->
                val url = other_images?.get(index) ?: ""
                val imageView = SubsamplingScaleImageView(requireActivity())
                Glide.with(requireActivity())
                    .download(url)
                    .into(ImageSourceTarget(imageView))
                // The index is captured per image, so tapping the third image opens the viewer on
                // the full list at index 2.
                imageView.clickNoRepeat {
                    ImageWatcherPop(requireActivity())
                        .showImages(other_images ?: ArrayList(), index)
                }
                mBinding().llContent.addView(imageView)
            }
        }
    }
}
