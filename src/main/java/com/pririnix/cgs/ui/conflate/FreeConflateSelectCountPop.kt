/*
 * Full-screen popup for choosing how many units of one detail item to use, kept between 0 and the
 * item's owner_quantity. Typing, the plus and minus buttons and the max button all end up in
 * selectedCount. Each change is also written to item.selected_count and reported through
 * onSelectedLis, so the caller follows along live. Confirm keeps the chosen count, while cancel or
 * a tap on the backdrop restores the count captured when the popup was built. mBinding is bound in
 * onCreate before bindInputViews runs.
 */
package com.pririnix.cgs.ui.conflate

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopFreeConflateSelectCountBinding
import com.pririnix.cgs.entity.ConflateDetailRes
import com.lxj.xpopup.impl.FullScreenPopupView
import app.util.ImageLoader
import app.util.ToastManager

class FreeConflateSelectCountPop(
    val acti: AppCompatActivity, val item: ConflateDetailRes.ConflateDetailItem,
    val onSelectedLis: () -> Unit
) : FullScreenPopupView(acti) {
    private lateinit var mBinding: PopFreeConflateSelectCountBinding

    private var minCount = 0
    /**
     * The bounds and both counts are read once at construction; originalCount is the value
     * restored on cancel.
     */
    private var maxCount = item.owner_quantity
    private var selectedCount = item.selected_count
    private var originalCount = item.selected_count

    /**
     * A button shows as active only while it can still move the count. For example, with max 5 and
     * count 5, add is inactive and sub is active.
     */
    fun updateArrowState(tvSub: TextView, tvAdd: TextView) {
        tvSub.isSelected = selectedCount != minCount
        tvAdd.isSelected = selectedCount != maxCount
    }

    private fun bindInputViews() {
        val tvAdd = mBinding.tvAdd
        val tvSub = mBinding.tvSub
        val tvCount = mBinding.tvCount
        val tvMax = mBinding.tvMax
        tvCount.setText(selectedCount.toString()) //设置数量
        tvCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Blank text or a leading "00" is rewritten to "0", which re-enters this watcher as an
            // in-range value. toIntOrNull returns null on overflow, so "-" or a huge negative
            // becomes MIN_VALUE and is clamped to minCount. Any other unparsable text becomes
            // MAX_VALUE and is clamped to maxCount. Example: "99999999999" with max 3 shows "3"
            // plus a toast.
            override fun afterTextChanged(editable: Editable?) {
                val num = tvCount.text.toString()
                if (!num.startsWith("00") && !num.isBlank()) {
                    val count = num.toIntOrNull() ?: if (num.startsWith("-")) Int.MIN_VALUE else Int.MAX_VALUE
                    if (count < minCount) {
                        selectedCount = minCount
                        item.selected_count = selectedCount
                        onSelectedLis.invoke()
                        // setText here re-triggers afterTextChanged with the clamped value, which
                        // then takes the in-range branch.
                        tvCount.setText(minCount.toString())
                        tvCount.setSelection(1) //光标定位到尾部
                        ToastManager.showToastText("兑换数量不可小于0")
                    } else if (count > maxCount) {
                        selectedCount = maxCount
                        item.selected_count = selectedCount
                        onSelectedLis.invoke()
                        tvCount.setText(selectedCount.toString())
                        tvCount.setSelection(selectedCount.toString().length) //光标定位到尾部
                        ToastManager.showToastText("谷仓数量不足")
                    } else {
                        selectedCount = count
                        item.selected_count = selectedCount
                        onSelectedLis.invoke()
                    }
                    updateArrowState(tvSub, tvAdd)
                } else {
                    tvCount.setText("0")
                    tvCount.setSelection(1) //光标定位到尾部
                }
            }

        })
        // The setText below re-enters the watcher, which stores the same count and calls
        // onSelectedLis a second time.
        tvAdd.setOnClickListener {
            if (selectedCount + 1 <= maxCount) {
                selectedCount += 1
                item.selected_count = selectedCount
                onSelectedLis.invoke()
                tvCount.setText(selectedCount.toString())
                tvCount.setSelection(tvCount.text.toString().length)
            } else {
                ToastManager.showToastText("谷仓数量不足")
            }
            updateArrowState(tvSub, tvAdd)
        }
        tvSub.setOnClickListener {
            if (selectedCount - 1 >= minCount) {
                selectedCount -= 1
                item.selected_count = selectedCount
                onSelectedLis.invoke()
                tvCount.setText(selectedCount.toString())
                tvCount.setSelection(tvCount.text.toString().length)
            } else {
                ToastManager.showToastText("兑换数量不可小于0")
            }
            updateArrowState(tvSub, tvAdd)
        }
        tvMax.setOnClickListener {
            // runCatching absorbs a parse failure of the current text; only a count already at max
            // produces the toast.
            kotlin.runCatching {
                val count = tvCount.text.toString().toInt()
                if (count == maxCount) {
                    ToastManager.showToastText("已是当前可消耗最大数量")
                }
            }
            // Setting the text lets the watcher update selectedCount and the arrows.
            tvCount.setText(maxCount.toString())
        }

        // 初始化一次按钮样式
        updateArrowState(tvSub, tvAdd)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PopFreeConflateSelectCountBinding.bind(getPopupImplView())
        // Consumes taps on the content so they do not reach the root, which acts as cancel.
        mBinding.conInnerContent.setOnClickListener {
            //屏蔽点击
        }
        // A tap outside the content behaves like cancel and restores originalCount.
        mBinding.root.setOnClickListener {
            item.selected_count = originalCount
            onSelectedLis.invoke()
            dismiss()
        }
        mBinding.confirmBtnView.setOnClickListener {
            item.selected_count = selectedCount
            onSelectedLis.invoke()
            dismiss()
        }
        mBinding.cancelBtnView.setOnClickListener {
            item.selected_count = originalCount
            onSelectedLis.invoke()
            dismiss()
        }
        val productImg = mBinding.productImg
        ImageLoader.loadFadeImage(productImg, item.product_image)
        bindInputViews()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_free_conflate_select_count
    }
}
