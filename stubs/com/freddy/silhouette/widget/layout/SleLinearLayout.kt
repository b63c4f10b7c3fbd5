// Stand-in for Silhouette's SleLinearLayout (not served here): a LinearLayout (shape attrs not applied).
package com.freddy.silhouette.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SleLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
