/*
 * A bottom bar with four image buttons that start lottery draws of different sizes. The
 * constructor inflates the layout, collects the buttons and maps draw counts to images.
 * updateButtons writes a draw count into each button's tag, and a click reads that tag back into
 * an AlroFenLotteryType for mOnItemClickListener. While unStart is set by updateCount or
 * setUnStart, clicks show a notice popup instead of reaching the listener.
 */
package com.pririnix.cgs.ui.oqs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.util.StyledTextBuilder

import app.ui.ActivityUtils
import app.ui.setVisibleOrGone

import com.lxj.xpopup.XPopup

import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import com.pririnix.cgs.popup.NoticePopup

class AlroFenBottomView: FrameLayout {

    /**
     * Called with the chosen type only when unStart is false; if it is null, clicks are ignored.
     */
    var mOnItemClickListener: ((AlroFenLotteryType) -> Unit)? = null

    /**
     * Written by updateCount together with mCurCount; nothing in this class reads either value
     * back.
     */
    var mTotalCount = 0
    var mCurCount = 0
    private var unStart = false
    /**
     * Holds the buttons in the order one, five, ten, all, and updateButtons fills them by this
     * index.
     */
    var buttonImgs = ArrayList<ImageView>()
    /**
     * Keyed by draw count, with 0 meaning all; a count that has no entry here gets no button.
     */
    val imgRes = SparseIntArray()

    private var allTipsText: TextView? = null

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.oqi_detail_bottom_view, this, true)
        val buyOneBtn = findViewById<ImageView>(R.id.iv_buy_one)
        val buyFiveBtn = findViewById<ImageView>(R.id.iv_buy_five)
        val buyTenBtn = findViewById<ImageView>(R.id.iv_buy_ten)
        val buyAllBtn = findViewById<ImageView>(R.id.iv_buy_all)
        allTipsText = findViewById(R.id.alltipsText)

        buttonImgs.add(buyOneBtn)
        buttonImgs.add(buyFiveBtn)
        buttonImgs.add(buyTenBtn)
        buttonImgs.add(buyAllBtn)

        imgRes.put(0, R.mipmap.oqs_icon_lottery_all)
        imgRes.put(1, R.mipmap.oqs_icon_lottery_one)
        imgRes.put(3, R.mipmap.oqs_icon_lottery_three)
        imgRes.put(5, R.mipmap.oqs_icon_lottery_five)
        imgRes.put(10, R.mipmap.oqs_icon_lottery_ten)
        imgRes.put(20, R.mipmap.oqs_icon_lottery_20)
        imgRes.put(50, R.mipmap.oqs_icon_lottery_50)
        buttonImgs.forEach {
            it.setOnClickListener{v->onButtonClick(v)}
        }
    }

    /**
     * A tag that matches none of the listed strings, such as "0" or null, falls through to
     * TYPE_ALL.
     */
    private fun onButtonClick(v: View) {
        when {
            unStart -> XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .navigationBarColor(context.resources.getColor(R.color.color333333))
                .asCustom(NoticePopup(ActivityUtils.getTopActivity(), content = "抽奖尚未开始", cancelBtn = null)).show()
            else -> {
                // the button tag holds the draw count it stands for
                val type = when (v.tag) {
                    "1" -> AlroFenLotteryType.TYPE_1
                    "3" -> AlroFenLotteryType.TYPE_3
                    "5" -> AlroFenLotteryType.TYPE_5
                    "10" -> AlroFenLotteryType.TYPE_10
                    "20" -> AlroFenLotteryType.TYPE_20
                    "50" -> AlroFenLotteryType.TYPE_50
                    else -> AlroFenLotteryType.TYPE_ALL
                }
                mOnItemClickListener?.invoke(type)
            }
        }
    }

    fun updateCount(totalCount: Int, curCount: Int, doNotStart: Boolean) {
        this.mTotalCount = totalCount
        this.mCurCount = curCount
        this.unStart = doNotStart
        // A total of zero or less hides the tip and leaves its previous text in place.
        allTipsText?.let{it.setVisibleOrGone(totalCount > 0)}
        if (totalCount > 0) {

            val allCount = "${totalCount}次"
            val cur = "本场累计抽赏次数达到 $allCount 可解锁"
            // Only the count part is coloured; for example, totalCount 30 highlights "30次" inside
            // the sentence.
            allTipsText?.let{it.text = StyledTextBuilder(cur).foregroundColor(Color.parseColor("#FCA043"), allCount).getSpannable()}
        }

    }

    fun setUnStart(unStart: Boolean) {
        this.unStart = unStart
    }

    /**
     * Every button is first disabled and shown with the default image, so any count not listed
     * again stays off. A leading 0 in types turns on whichever button already carries the tag "0".
     * The remaining counts fill the buttons by position: for example, [0, 1, 10] gives button 0
     * the tag "1" and button 1 the tag "10". Counts past the fourth button, or counts without an
     * image, are skipped.
     */
    fun updateButtons(types: List<Int>, isInit: Boolean) {
        val list = types.toMutableList()
        buttonImgs.forEach {
            it.isEnabled = false
            it.setImageResource(R.mipmap.oqs_icon_lottery_def)
        }
        if (list.getOrNull(0) == 0) {
            list.removeAt(0)
            val viewAll = buttonImgs.firstOrNull {  it.tag == "0"}
            viewAll?.let{
                it.isEnabled = true
                it.setImageAlpha(255)
                it.setImageResource(imgRes[0,-1])
            }
        }
        list.onEachIndexed { index, i ->
            if (index < buttonImgs.size) {
                val imgRip = imgRes.get(i,-1)
                if(imgRip != -1) {
                    buttonImgs[index].setImageResource(imgRip)
                    buttonImgs[index].tag = "" + i
                    buttonImgs[index].isEnabled = true
                    buttonImgs[index].setImageAlpha(255)
                }
            }
        }
    }

}
