/*
 * Gives typed access to the three views of layout_oqi_detail_header_progress: a stroke text view
 * and two progress bars. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by id in a fixed order and throws on the first missing one, naming it. Only when all
 * three exist does it build the binding, with the root cast to ConstraintLayout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlroFenHeaderProgressBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleStrokeTextView tvProgressMsg;

  /**
   * A framework ProgressBar, whereas yifanProgress below comes from the ZzHorizontalProgressBar
   * library, so the two expose different APIs.
   */
  @NonNull
  public final ProgressBar yifanDetailProgress;

  @NonNull
  public final ZzHorizontalProgressBar yifanProgress;

  @NonNull
  public static LayoutAlroFenHeaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlroFenHeaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The optional addView
    // below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_oqi_detail_header_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutAlroFenHeaderProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleStrokeTextView tvProgressMsg, @NonNull ProgressBar yifanDetailProgress,
      @NonNull ZzHorizontalProgressBar yifanProgress) {
    this.rootView = rootView;
    this.tvProgressMsg = tvProgressMsg;
    this.yifanDetailProgress = yifanDetailProgress;
    this.yifanProgress = yifanProgress;
  }

  @NonNull
  public static LayoutAlroFenHeaderProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    // A break carries the current id to the throw below. For example, if tv_progress_msg and
    // yifan_detail_progress resolve but yifan_progress does not, the message names yifan_progress.
    missingId: {
      id = R.id.tv_progress_msg;
      SimpleStrokeTextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      id = R.id.yifan_detail_progress;
      ProgressBar yifanDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (yifanDetailProgress == null) {
        break missingId;
      }

      id = R.id.yifan_progress;
      ZzHorizontalProgressBar yifanProgress = ViewBindings.findChildViewById(rootView, id);
      if (yifanProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new LayoutAlroFenHeaderProgressBinding((ConstraintLayout) rootView, tvProgressMsg,
          yifanDetailProgress, yifanProgress);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
