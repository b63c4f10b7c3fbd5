// Stand-in for Silhouette's SleConstraintLayout (not served here): a ConstraintLayout (shape attrs not applied).
package com.freddy.silhouette.widget.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class SleConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
