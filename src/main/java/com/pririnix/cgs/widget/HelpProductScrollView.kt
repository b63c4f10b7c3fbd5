/*
 * Shows a horizontally scrolling row of assist boxes under a progress bar and a tip marker, placed
 * to match the current assist score. The constructor inflates the header layout once and keeps
 * references to its views. setData rebuilds the box row, works out the score's pixel offset along
 * the row, positions the tip and progress from that offset, re-attaches the layout, then posts a
 * smooth scroll toward the offset. Taps on a box image go to mBoxItemListener. Any exception
 * inside setData is swallowed by runCatching.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DensityUtils
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.AssistBox
import com.pririnix.cgs.entity.RaffleAssist
import com.pririnix.cgs.entity.enumtype.AssistBoxStatus

class HelpProductScrollView : HorizontalScrollView {

    val TAG = HelpProductScrollView::class.java.name

    lateinit var mConstraintLayout: ConstraintLayout
    lateinit var mLinearLayout: LinearLayout
    lateinit var mTvAssistValue: TextView
    lateinit var mPbProgressBar: ProgressBar
    lateinit var mIvTip: ImageView

    var mBoxItemListener: OnAssistSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Inflating with attachToRoot false leaves the scroll view without a child until setData adds
     * mConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isFillViewport = true
        setWillNotDraw(false)

        val inflate = LayoutInflater.from(context).inflate(R.layout.item_help_product_list, this, false)
        mConstraintLayout = inflate as ConstraintLayout
        mLinearLayout = mConstraintLayout.findViewById(R.id.egg_guest_layout)
        mTvAssistValue = mConstraintLayout.findViewById(R.id.tv_help_value)
        mPbProgressBar = mConstraintLayout.findViewById(R.id.pb_progressBar)
        mIvTip = mConstraintLayout.findViewById(R.id.iv_tip)
    }

    fun setData(mRaffleAssist: RaffleAssist) {
        runCatching {
            val space = resources.getDimension(R.dimen.dp12).toInt()
            // Sizes each cell so four cells and seven gaps fill the screen width; with a 1080 px
            // screen and a 36 px space, the width is (1080 - 252) / 4 = 207.
            val width = (DensityUtils.getScreenWidth(context) - 7 * space) / 4
            val boxList = mRaffleAssist.assist_boxs
            val size = boxList?.size ?: 0
            val assist = mRaffleAssist.assist_score ?: 0

            removeAllViews()
            mLinearLayout.removeAllViews()
            var lastIndex = -1

            // lastIndex ends as the highest index whose threshold is at or below the score, and a
            // null threshold counts as 0.
            boxList?.forEachIndexed { index, box ->
                if ((box.assist ?: 0) <= assist) {
                    lastIndex = index
                }
                val v = LayoutInflater.from(context).inflate(R.layout.item_assist_treasure_box, mLinearLayout, false)
                val layoutContainer = (v.findViewById<ConstraintLayout>(R.id.cl_box_container))
                val containerLayoutParams = layoutContainer.layoutParams as LinearLayout.LayoutParams
                // Only the first cell gets a left margin, so each cell starts one width-plus-space
                // after the previous one.
                if (index == 0) {
                    containerLayoutParams.leftMargin = space
                }
                containerLayoutParams.rightMargin = space
                containerLayoutParams.width = width
                layoutContainer.layoutParams = containerLayoutParams
                val tvAssistValue = v.findViewById<TextView>(R.id.tv_assist_value)
                val tvStatus = v.findViewById<TextView>(R.id.tv_status)
                val ivBox = v.findViewById<ImageView>(R.id.iv_box)
                tvAssistValue.text = box.assist.toString()

                var animationId = R.mipmap.gacha_icon_help_treasure_box_open
                var status = "已开启"
                // Any status outside these three keeps the open icon and label set above.
                when (box.status) {
                    AssistBoxStatus.STATUS_ALREADY_OPEN.status -> {
                        animationId = R.mipmap.gacha_icon_help_treasure_box_open
                        status = "已开启"
                    }
                    AssistBoxStatus.STATUS_BE_READY.status -> {
                        animationId = R.mipmap.gacha_icon_help_treasure_box_close
                        status = "点击开启"
                    }
                    AssistBoxStatus.STATUS_WAITING_LOCK.status -> {
                        animationId = R.mipmap.gacha_icon_help_treasure_box_close
                        status = "待解锁"
                    }
                }
                ivBox?.setOnClickListener {
                    onBoxClicked(index, box, mRaffleAssist, it)
                }
                ivBox?.setImageResource(animationId)
                tvStatus?.text = status
                mLinearLayout.addView(v)
            }
            // Spans from the first cell's left edge to the last cell's right edge; five 207 px
            // cells with 36 px spaces give 1035 + 144 = 1179.
            val scrollWidth = size * width + (size - 1) * space
            var toWidthPiexl = 0
            var toWidthProgress = 0
            // No box reached: the offset is a share of half the first cell. Width 207, score 30
            // and first threshold 60 give 103 * 30 / 60 = 51 px and progress 51 * 100 / 1179 = 4.
            if (lastIndex <= -1) {
                toWidthProgress = if (size <= 0) 0 else {
                    val firstBox = boxList?.get(0)
                    if (firstBox == null) 0 else {
                        val halfWidth = width / 2 * assist
                        val lastAssist = firstBox.assist ?: 0
                        toWidthPiexl = halfWidth / lastAssist
                        toWidthPiexl * 100 / scrollWidth
                    }
                }
            } else if (lastIndex >= size - 1) {
                toWidthProgress = 100
                toWidthPiexl = scrollWidth - width / 2
            } else {
                // Between two boxes: start at the centre of cell lastIndex, then add the cell
                // pitch times the score's fraction of the gap to the next threshold. With
                // lastIndex 1, thresholds 60 and 120 and score 90: 103 + 243 + 243 * 30 / 60 = 467
                // px, progress 39.
                val nextIndex = lastIndex + 1
                var lastBox = boxList?.get(lastIndex)
                var nextBox = boxList?.get(nextIndex)
                if (nextIndex >= size) {
                    toWidthProgress = 0
                } else {
                    var lastAssist = lastBox?.assist ?: 0
                    var nextAssist = nextBox?.assist ?: 0
                    val width1 = width / 2 + lastIndex * (space + width) + (space + width) * (assist - (lastBox?.assist
                            ?: 0)) / (nextAssist - lastAssist)
                    toWidthPiexl = width1
                    toWidthProgress = width1 * 100 / scrollWidth
                }
            }
            val layoutParams = mIvTip.layoutParams as ConstraintLayout.LayoutParams
            //计算出当前tip距离左边的margin
            val udpTipLength = resources.getDimension(R.dimen.dp3).toInt()
            // Moves the tip dp3 left of the offset, clamped at 0.
            layoutParams.leftMargin = if (toWidthPiexl >= udpTipLength) toWidthPiexl - udpTipLength else 0
            mIvTip.layoutParams = layoutParams
            mTvAssistValue.text = assist.toString()
            mPbProgressBar.measure(scrollWidth, resources.getDimension(R.dimen.dp10).toInt())
            addView(mConstraintLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            mPbProgressBar.progress = (toWidthProgress)
            mPbProgressBar.max = 100
            // Posting waits until after layout, so the newly added content has a width to scroll
            // over.
            post { scrollToProgress(toWidthPiexl, width, space) }
        }.exceptionOrNull()
    }

    private fun scrollToProgress(toWidthPiexl: Int, width: Int, space: Int) {
        // Aims to keep the offset about two cell pitches from the left edge. An offset of 467
        // gives 467 - 468 = -1, and HorizontalScrollView clamps that to the start.
        smoothScrollTo(toWidthPiexl - (2 * width + 2 * space - space / 2), 0)
    }

    /**
     * Passes the box index, the box and the whole RaffleAssist to the listener, and does nothing
     * when no listener is set.
     */
    private fun onBoxClicked(index: Int, assistBox: AssistBox, raffleAssist: RaffleAssist, view: View?) = mBoxItemListener?.onAssistSelected(index, assistBox, raffleAssist)
}
