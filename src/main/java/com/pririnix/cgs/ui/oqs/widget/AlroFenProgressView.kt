/*
 * Shows a count label and one of two progress bars for a remaining/total pair, and switches bars
 * by the remaining share so that small shares stay visible. The layout is inflated once in the
 * constructor. Each updateProgress call picks which bar to show, hides the other and sets the
 * shown bar's range.
 */
package com.pririnix.cgs.ui.oqs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.setInvisible
import app.ui.show
import com.pririnix.cgs.R
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

class AlroFenProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var messageView: TextView? = null
    private var detailProgress: ProgressBar? = null
    private var progressBar: ZzHorizontalProgressBar? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_oqi_detail_header_progress, this, true)
        messageView = findViewById(R.id.tv_progress_msg)
        detailProgress = findViewById(R.id.yifan_detail_progress)
        progressBar = findViewById(R.id.yifan_progress)


    }

    /**
     * Int overload that converts both values and delegates to the Float version.
     */
    fun updateProgress(curProgress: Int, totalProgress: Int) = updateProgress(curProgress.toFloat(), totalProgress.toFloat())

    fun updateProgress(curProgress: Float, totalProgress: Float) {
        messageView?.text = " 剩余" + curProgress.toInt() + "/总数" + totalProgress.toInt() + " "
        // Percent of the total still remaining, e.g. 7 of 100 gives 7. A zero total gives Infinity
        // or NaN, which fails both tests below and lands in the else branch.
        val progressPercent = curProgress / totalProgress * 100
        // Between 4 and 10 percent the detail bar shows the real ratio, e.g. max 100 and progress
        // 7.
        if (progressPercent in 4f..10f) {
            detailProgress?.show()
            progressBar?.setInvisible()
            detailProgress?.max = totalProgress.toInt()
            detailProgress?.progress = curProgress.toInt()
        } else if (progressPercent <= 4 && curProgress != 0f){
            // Very small remainders still show a minimal visible bar
            detailProgress?.show()
            progressBar?.setInvisible()
            // Fixed at 5 of 100, so 2 of 100 remaining still draws as 5 percent.
            detailProgress?.max = 100
            detailProgress?.progress = 5
        } else {
            progressBar?.show()
            detailProgress?.setInvisible()
            progressBar?.max = totalProgress.toInt()
            progressBar?.progress = curProgress.toInt()
        }
    }
}
