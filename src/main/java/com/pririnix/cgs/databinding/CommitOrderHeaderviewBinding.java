/*
 * Gives typed access to the commit_order_headerview layout. The ConstraintLayout root itself
 * serves as conEditAddress, and five children are found by id. inflate produces the tree and bind
 * wires it, throwing with the resource name of the first child id it cannot find. conEditAddress
 * and getRoot return the same object, so a change made through either reference shows through the
 * other.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class CommitOrderHeaderviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns both from the root, so no lookup is done and none can
   * fail for this field.
   */
  @NonNull
  public final ConstraintLayout conEditAddress;

  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGetAddressPerson;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final ImageView viewHeadAddress;

  /**
   * Private, so instances come only from bind after the five child lookups succeeded.
   */
  private CommitOrderHeaderviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conEditAddress, @NonNull ImageView ivAddressTip,
      @NonNull TextView tvAddress, @NonNull TextView tvGetAddressPerson,
      @NonNull TextView tvPhoneNum, @NonNull ImageView viewHeadAddress) {
    this.rootView = rootView;
    this.conEditAddress = conEditAddress;
    this.ivAddressTip = ivAddressTip;
    this.tvAddress = tvAddress;
    this.tvGetAddressPerson = tvGetAddressPerson;
    this.tvPhoneNum = tvPhoneNum;
    this.viewHeadAddress = viewHeadAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are derived for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitOrderHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is left to the next
    // step so bind receives the inflated root.
    View root = inflater.inflate(R.layout.commit_order_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitOrderHeaderviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is used directly instead of being searched for, because findChildViewById
      // searches the root's children and would not return the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any child is checked.
      ConstraintLayout conEditAddress = (ConstraintLayout) rootView;

      // Only the five child ids from here on can end the block, so the exception never names the
      // root's own id.
      id = R.id.iv_address_tip;
      ImageView ivAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_address_person;
      TextView tvGetAddressPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddressPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.view_head_address;
      ImageView viewHeadAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadAddress == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as conEditAddress. This repeats the cast that
      // already succeeded at the start of the block.
      return new CommitOrderHeaderviewBinding((ConstraintLayout) rootView, conEditAddress,
          ivAddressTip, tvAddress, tvGetAddressPerson, tvPhoneNum, viewHeadAddress);
    }
    // For example, if tv_phone_num is absent, iv_address_tip, tv_address and tv_get_address_person
    // are found first, and the message ends with the resource name of tv_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
