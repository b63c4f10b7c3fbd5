// Stand-in for StripeProgressBar (com.heiko.stripeprogressbar, not served here): a horizontal ProgressBar.
package com.heiko.stripeprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class StripeProgressBar extends ProgressBar {
    public StripeProgressBar(Context context) { this(context, null); }
    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
