/*
 * Turns the activity_cgj layout into one object with a typed, final field for each child view the
 * layout must contain, so callers use fields instead of repeated findViewById calls. Control runs
 * from either inflate overload into bind, which looks up every child by id in a fixed order and
 * only then calls the private constructor. A failed lookup ends in a NullPointerException naming
 * the missing id. The instance keeps no other state, and its root is handed out by getRoot for the
 * caller to display or attach.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.StrokeTextView;
import com.pririnix.cgs.widget.ThreeStrokeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCgjBinding implements ViewBinding {
  /**
   * The inflated root itself; it is private and reached through getRoot, and its ConstraintLayout
   * type rests on the cast in bind, which throws ClassCastException if the layout root is some
   * other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBuy1;

  @NonNull
  public final ImageView ivBuy3;

  @NonNull
  public final ImageView ivBuy5;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivCh;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivGc;

  @NonNull
  public final ImageView ivGl;

  @NonNull
  public final ImageView ivHx;

  @NonNull
  public final ImageView ivSw;

  @NonNull
  public final ImageView ivYs;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioButton rbSc;

  @NonNull
  public final RadioButton rbYy;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout rlAmount;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final StrokeTextView textview1;

  @NonNull
  public final ThreeStrokeTextView tvAmount;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final StrokeTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPredictInfo;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final StrokeTextView tvStore;

  @NonNull
  public final StrokeTextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores each argument unchanged
   * and does no checks, relying on bind to have already stopped on any null lookup. Arguments
   * follow the field order, so adding a view means adding it to the fields, here, and to the bind
   * call in the same position.
   */
  private ActivityCgjBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivBuy1, @NonNull ImageView ivBuy3, @NonNull ImageView ivBuy5,
      @NonNull ImageView ivC, @NonNull ImageView ivCc, @NonNull ImageView ivCd,
      @NonNull ImageView ivCh, @NonNull ImageView ivContent, @NonNull ImageView ivContentBg,
      @NonNull ImageView ivGc, @NonNull ImageView ivGl, @NonNull ImageView ivHx,
      @NonNull ImageView ivSw, @NonNull ImageView ivYs, @NonNull ImageView line,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llTabs, @NonNull LinearLayout llTitle,
      @NonNull RadioButton rbSc, @NonNull RadioButton rbYy,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull ConstraintLayout rlAmount,
      @NonNull RelativeLayout rlView, @NonNull DslTabLayout tabLayout,
      @NonNull StrokeTextView textview1, @NonNull ThreeStrokeTextView tvAmount,
      @NonNull TextView tvGoodsDetail, @NonNull StrokeTextView tvOriginalPrice,
      @NonNull TextView tvPredictInfo, @NonNull TextView tvRecord, @NonNull StrokeTextView tvStore,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBuy1 = ivBuy1;
    this.ivBuy3 = ivBuy3;
    this.ivBuy5 = ivBuy5;
    this.ivC = ivC;
    this.ivCc = ivCc;
    this.ivCd = ivCd;
    this.ivCh = ivCh;
    this.ivContent = ivContent;
    this.ivContentBg = ivContentBg;
    this.ivGc = ivGc;
    this.ivGl = ivGl;
    this.ivHx = ivHx;
    this.ivSw = ivSw;
    this.ivYs = ivYs;
    this.line = line;
    this.llMenu = llMenu;
    this.llTabs = llTabs;
    this.llTitle = llTitle;
    this.rbSc = rbSc;
    this.rbYy = rbYy;
    this.refreshView = refreshView;
    this.rlAmount = rlAmount;
    this.rlView = rlView;
    this.tabLayout = tabLayout;
    this.textview1 = textview1;
    this.tvAmount = tvAmount;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPredictInfo = tvPredictInfo;
    this.tvRecord = tvRecord;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call, narrowed from View to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no parent to turn them into
   * LayoutParams and the view is left detached.
   */
  @NonNull
  public static ActivityCgjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams of the parent's type from the root's
   * layout attributes even when the view is not attached; attachToParent true needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCgjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and any attaching is done by addView below, so the
    // returned view is always the inflated layout root rather than the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_cgj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, a view added above stays in the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose descendants carry all the ids below; the root must be
   * a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ActivityCgjBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw after
    // the block, so only a complete set of views reaches the return. The local String named
    // missingId below does not clash with this label, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no descendant has the id. Its generic result is cast to the declared type on
      // assignment, so a view of the wrong class throws ClassCastException instead of breaking
      // out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBuy1;
      ImageView ivBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy1 == null) {
        break missingId;
      }

      id = R.id.ivBuy3;
      ImageView ivBuy3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy3 == null) {
        break missingId;
      }

      id = R.id.ivBuy5;
      ImageView ivBuy5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy5 == null) {
        break missingId;
      }

      id = R.id.ivC;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ivCc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
        break missingId;
      }

      // Worked case: if this view is absent, the six lookups above have succeeded, id still equals
      // R.id.ivCd at the break, and the message ends with that id's resource name in the form
      // package:id/ivCd.
      id = R.id.ivCd;
      ImageView ivCd = ViewBindings.findChildViewById(rootView, id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.ivCh;
      ImageView ivCh = ViewBindings.findChildViewById(rootView, id);
      if (ivCh == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivContentBg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.ivGc;
      ImageView ivGc = ViewBindings.findChildViewById(rootView, id);
      if (ivGc == null) {
        break missingId;
      }

      id = R.id.ivGl;
      ImageView ivGl = ViewBindings.findChildViewById(rootView, id);
      if (ivGl == null) {
        break missingId;
      }

      id = R.id.ivHx;
      ImageView ivHx = ViewBindings.findChildViewById(rootView, id);
      if (ivHx == null) {
        break missingId;
      }

      id = R.id.ivSw;
      ImageView ivSw = ViewBindings.findChildViewById(rootView, id);
      if (ivSw == null) {
        break missingId;
      }

      id = R.id.ivYs;
      ImageView ivYs = ViewBindings.findChildViewById(rootView, id);
      if (ivYs == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rbSc;
      RadioButton rbSc = ViewBindings.findChildViewById(rootView, id);
      if (rbSc == null) {
        break missingId;
      }

      id = R.id.rbYy;
      RadioButton rbYy = ViewBindings.findChildViewById(rootView, id);
      if (rbYy == null) {
        break missingId;
      }

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      ConstraintLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textview1;
      StrokeTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      ThreeStrokeTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetail;
      TextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      StrokeTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPredictInfo;
      TextView tvPredictInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictInfo == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvStore;
      StrokeTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Last lookup; if it fails, every earlier view has been found but none is kept, since the
      // locals are dropped when the block is left.
      id = R.id.tvTitle;
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast on the root comes after
      // all children are found, so a missing child is reported before a wrong root class would be.
      return new ActivityCgjBinding((ConstraintLayout) rootView, imageView, ivBuy1, ivBuy3, ivBuy5,
          ivC, ivCc, ivCd, ivCh, ivContent, ivContentBg, ivGc, ivGl, ivHx, ivSw, ivYs, line,
          llMenu, llTabs, llTitle, rbSc, rbYy, refreshView, rlAmount, rlView, tabLayout, textview1,
          tvAmount, tvGoodsDetail, tvOriginalPrice, tvPredictInfo, tvRecord, tvStore, tvTitle);
    }
    // getResourceName turns the numeric id still held from the failed lookup into its full
    // package:id/entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, and both inflate overloads
    // fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
