/*
 * Binds the item_noob_main_list layout. inflate builds the tree, and bind collects seven required
 * children into final fields, among them the VerRecycleView noob_prizes_rcy and the nested
 * prizeContent ConstraintLayout. Lookups run in field order and stop at the first absent id, which
 * becomes an exception instead of a binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;
import com.pririnix.cgs.widget.VerRecycleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNoobMainListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnBuyNoob;

  public final ImageView btnBuyNoobBg;

  /**
   * Declared as a plain View because bind stores it without a cast, so a view of any type under
   * the id line is accepted.
   */
  public final View line;

  public final VerRecycleView noobPrizesRcy;

  public final ConstraintLayout prizeContent;

  public final ImageView prizeTitleBg;

  public final SimpleStrokeTextView tvNoobTaskTitle;

  /**
   * Only bind calls this, and only after it has checked every argument to be non-null.
   */
  private ItemNoobMainListBinding(ConstraintLayout rootView, TextView btnBuyNoob,
      ImageView btnBuyNoobBg, View line, VerRecycleView noobPrizesRcy,
      ConstraintLayout prizeContent, ImageView prizeTitleBg,
      SimpleStrokeTextView tvNoobTaskTitle) {
    this.rootView = rootView;
    this.btnBuyNoob = btnBuyNoob;
    this.btnBuyNoobBg = btnBuyNoobBg;
    this.line = line;
    this.noobPrizesRcy = noobPrizesRcy;
    this.prizeContent = prizeContent;
    this.prizeTitleBg = prizeTitleBg;
    this.tvNoobTaskTitle = tvNoobTaskTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNoobMainListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNoobMainListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; attaching, when asked,
    // happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_noob_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNoobMainListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_buy_noob;
      TextView btnBuyNoob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNoob == null) {
        break missingId;
      }

      id = R.id.btn_buy_noob_bg;
      ImageView btnBuyNoobBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNoobBg == null) {
        break missingId;
      }

      id = R.id.line;
      // With no cast, this lookup can fail only by returning null, unlike the typed lookups around
      // it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noob_prizes_rcy;
      VerRecycleView noobPrizesRcy = (VerRecycleView) ViewBindings.findChildViewById(rootView, id);
      if (noobPrizesRcy == null) {
        break missingId;
      }

      // prizeContent and prizeTitleBg use camel-case ids, unlike the snake-case ids around them;
      // the R.id names must match the layout ids exactly.
      id = R.id.prizeContent;
      ConstraintLayout prizeContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prizeContent == null) {
        break missingId;
      }

      id = R.id.prizeTitleBg;
      ImageView prizeTitleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prizeTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_noob_task_title;
      SimpleStrokeTextView tvNoobTaskTitle = (SimpleStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoobTaskTitle == null) {
        break missingId;
      }

      return new ItemNoobMainListBinding((ConstraintLayout) rootView, btnBuyNoob, btnBuyNoobBg,
          line, noobPrizesRcy, prizeContent, prizeTitleBg, tvNoobTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both line and prizeTitleBg are absent, the message names only
    // com.pririnix.cgs:id/line, because line is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
