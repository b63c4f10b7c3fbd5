/*
 * Gives typed access to the commit_order_footer_view2 layout. Its LinearLayout root has eight
 * required children, including two CardViews, a SleConstraintLayout and two selection widgets.
 * Callers use inflate, which feeds bind, or call bind on an existing view. bind resolves each
 * child by id in field order, then either constructs the binding or throws naming the first absent
 * id. The binding holds final references only.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.pay.PaySelectViewCheckBox;
import com.pririnix.cgs.widget.SelectCheckView;

public final class CommitOrderFooterView2Binding implements ViewBinding {
  /**
   * Private and returned through getRoot as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleConstraintLayout clPostageBg;

  @NonNull
  public final CardView cvPay;

  @NonNull
  public final CardView cvPostage;

  @NonNull
  public final PaySelectViewCheckBox pvcbSelectPay;

  /**
   * Typed as SelectCheckView, so the view bound from sck__postage_selcet_check_view must be that
   * class or a subclass.
   */
  @NonNull
  public final SelectCheckView sckPostageSelcetCheckView;

  @NonNull
  public final TextView tvRemainStamp;

  @NonNull
  public final TextView tvStampPostageLabel;

  @NonNull
  public final View vTopLine2;

  /**
   * Private, so every instance comes from bind with all nine references non-null.
   */
  private CommitOrderFooterView2Binding(@NonNull LinearLayout rootView,
      @NonNull SleConstraintLayout clPostageBg, @NonNull CardView cvPay,
      @NonNull CardView cvPostage, @NonNull PaySelectViewCheckBox pvcbSelectPay,
      @NonNull SelectCheckView sckPostageSelcetCheckView, @NonNull TextView tvRemainStamp,
      @NonNull TextView tvStampPostageLabel, @NonNull View vTopLine2) {
    this.rootView = rootView;
    this.clPostageBg = clPostageBg;
    this.cvPay = cvPay;
    this.cvPostage = cvPostage;
    this.pvcbSelectPay = pvcbSelectPay;
    this.sckPostageSelcetCheckView = sckPostageSelcetCheckView;
    this.tvRemainStamp = tvRemainStamp;
    this.tvStampPostageLabel = tvStampPostageLabel;
    this.vTopLine2 = vTopLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderFooterView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitOrderFooterView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Attachment follows
    // separately so bind gets the root rather than the parent.
    View root = inflater.inflate(R.layout.commit_order_footer_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitOrderFooterView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null the break exits with id naming
      // that view.
      id = R.id.cl_postage_bg;
      SleConstraintLayout clPostageBg = ViewBindings.findChildViewById(rootView, id);
      if (clPostageBg == null) {
        break missingId;
      }

      id = R.id.cvPay;
      CardView cvPay = ViewBindings.findChildViewById(rootView, id);
      if (cvPay == null) {
        break missingId;
      }

      id = R.id.cvPostage;
      CardView cvPostage = ViewBindings.findChildViewById(rootView, id);
      if (cvPostage == null) {
        break missingId;
      }

      id = R.id.pvcb_select_pay;
      // The generic lookup takes PaySelectViewCheckBox from this declaration, so a view of a
      // different class with this id fails at the assignment.
      PaySelectViewCheckBox pvcbSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (pvcbSelectPay == null) {
        break missingId;
      }

      id = R.id.sck__postage_selcet_check_view;
      SelectCheckView sckPostageSelcetCheckView = ViewBindings.findChildViewById(rootView, id);
      if (sckPostageSelcetCheckView == null) {
        break missingId;
      }

      id = R.id.tv_remain_stamp;
      TextView tvRemainStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainStamp == null) {
        break missingId;
      }

      id = R.id.tv_stamp_postage_label;
      TextView tvStampPostageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampPostageLabel == null) {
        break missingId;
      }

      id = R.id.v_top_line2;
      View vTopLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine2 == null) {
        break missingId;
      }

      // All eight children were found by this point. The cast requires the layout root to be a
      // LinearLayout.
      return new CommitOrderFooterView2Binding((LinearLayout) rootView, clPostageBg, cvPay,
          cvPostage, pvcbSelectPay, sckPostageSelcetCheckView, tvRemainStamp, tvStampPostageLabel,
          vTopLine2);
    }
    // For example, if tv_remain_stamp is absent, the five lookups before it succeed and the
    // message ends with the full resource name of tv_remain_stamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
