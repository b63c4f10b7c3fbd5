/*
 * Wraps the views of the item_mine_order layout in one object, so callers reach each child through
 * a typed final field instead of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.item_mine_order and hand its root to bind. bind looks up seventeen child ids in a fixed
 * order and passes the results to the private constructor. A binding therefore exists only when
 * every child was found, because bind throws as soon as one is absent. The root must also be a
 * ConstraintLayout, since bind casts it just before construction.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows the ViewBinding contract to
   * ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once, from bind's lookups, and cannot be null, because bind
   * throws before the constructor runs if any lookup returns null.
   */
  public final CardView content;

  public final SleConstraintLayout flData;

  public final ImageView ivBox;

  /**
   * Two instances of the same button type, told apart only by the ids oqs_btn_order_left and
   * oqs_btn_order_right.
   */
  public final OqsCommonButtonRoundView oqsBtnOrderLeft;

  public final OqsCommonButtonRoundView oqsBtnOrderRight;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only stores the reference.
   */
  public final RecyclerView recyData;

  public final TextView stateName;

  public final TextView tvBottomMsg;

  public final TextView tvBottomTransMoney;

  public final TextView tvDateTime;

  public final TextView tvOrderAddress;

  public final TextView tvOrderAddressLabel;

  public final TextView tvOrderNum;

  public final TextView tvReceivePerson;

  public final TextView tvReceivePersonLabel;

  public final TextView tvReceivePhone;

  public final TextView tvReceivePhoneLabel;

  /**
   * Private, so bind is the only way to build a binding, which keeps the rule that all views are
   * present; the argument order matches both the field order and the order of checks in bind.
   */
  private ItemMineOrderBinding(ConstraintLayout rootView, CardView content,
      SleConstraintLayout flData, ImageView ivBox,
      OqsCommonButtonRoundView oqsBtnOrderLeft,
      OqsCommonButtonRoundView oqsBtnOrderRight, RecyclerView recyData,
      TextView stateName, TextView tvBottomMsg,
      TextView tvBottomTransMoney, TextView tvDateTime,
      TextView tvOrderAddress, TextView tvOrderAddressLabel,
      TextView tvOrderNum, TextView tvReceivePerson,
      TextView tvReceivePersonLabel, TextView tvReceivePhone,
      TextView tvReceivePhoneLabel) {
    this.rootView = rootView;
    this.content = content;
    this.flData = flData;
    this.ivBox = ivBox;
    this.oqsBtnOrderLeft = oqsBtnOrderLeft;
    this.oqsBtnOrderRight = oqsBtnOrderRight;
    this.recyData = recyData;
    this.stateName = stateName;
    this.tvBottomMsg = tvBottomMsg;
    this.tvBottomTransMoney = tvBottomTransMoney;
    this.tvDateTime = tvDateTime;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderAddressLabel = tvOrderAddressLabel;
    this.tvOrderNum = tvOrderNum;
    this.tvReceivePerson = tvReceivePerson;
    this.tvReceivePersonLabel = tvReceivePersonLabel;
    this.tvReceivePhone = tvReceivePhone;
    this.tvReceivePhoneLabel = tvReceivePhoneLabel;
  }

  /**
   * Returns the same root object that bind received, not a copy, so changes made through it show
   * in the inflated item.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the layout_*
   * attributes on the XML root element are not applied at this point.
   */
  public static ItemMineOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMineOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root itself and the parent only
    // supplies layout params; with true it would return parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.item_mine_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree already inflated from this layout; it inflates nothing itself and only searches
   * the given root.
   */
  public static ItemMineOrderBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's descendants; a view of another class under this id
      // fails the cast with ClassCastException instead of taking the missing-id path.
      CardView content = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_data;
      SleConstraintLayout flData = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.oqs_btn_order_left;
      OqsCommonButtonRoundView oqsBtnOrderLeft = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnOrderLeft == null) {
        break missingId;
      }

      id = R.id.oqs_btn_order_right;
      OqsCommonButtonRoundView oqsBtnOrderRight = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnOrderRight == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.state_name;
      TextView stateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_msg;
      TextView tvBottomMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_trans_money;
      TextView tvBottomTransMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTransMoney == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_address_label;
      TextView tvOrderAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_person;
      TextView tvReceivePerson = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePerson == null) {
        break missingId;
      }

      id = R.id.tv_receive_person_label;
      TextView tvReceivePersonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone_label;
      TextView tvReceivePhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhoneLabel == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new ItemMineOrderBinding((ConstraintLayout) rootView, content, flData, ivBox,
          oqsBtnOrderLeft, oqsBtnOrderRight, recyData, stateName, tvBottomMsg, tvBottomTransMoney,
          tvDateTime, tvOrderAddress, tvOrderAddressLabel, tvOrderNum, tvReceivePerson,
          tvReceivePersonLabel, tvReceivePhone, tvReceivePhoneLabel);
    }
    // getResourceName gives the full name. For example, if fl_data is the first absent view, the
    // message reads "Missing required view with ID: com.pririnix.cgs:id/fl_data".
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns a partly filled binding: any absent view ends here with an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
