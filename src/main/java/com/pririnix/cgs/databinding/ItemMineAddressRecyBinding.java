/*
 * Binds the item_mine_address_recy layout to typed fields. The inflate methods create the view
 * tree from that layout and pass it to bind, which resolves ten child views by id and builds the
 * binding through the private constructor. Lookups run in a fixed order and stop at the first one
 * that fails, throwing NullPointerException with that id's resource name. The fields are final and
 * set only there, so a caller holding an instance can use every view without null checks.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SelectCheckView;

public final class ItemMineAddressRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and conDeleteAddress are ConstraintLayout children below the root, separate from
   * rootView, because the lookup does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout conAlterAddress;

  @NonNull
  public final ConstraintLayout conDeleteAddress;

  @NonNull
  public final ImageView ivAlter;

  /**
   * Declared as SelectCheckView; bind assigns the found view to this type, so any other class
   * under iv_default_address_icon fails with ClassCastException.
   */
  @NonNull
  public final SelectCheckView ivDefaultAddressIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDefaultAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final View viewAddressItemBottomGe1;

  private ItemMineAddressRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAlterAddress, @NonNull ConstraintLayout conDeleteAddress,
      @NonNull ImageView ivAlter, @NonNull SelectCheckView ivDefaultAddressIcon,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDefaultAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhoneNum,
      @NonNull View viewAddressItemBottomGe1) {
    this.rootView = rootView;
    this.conAlterAddress = conAlterAddress;
    this.conDeleteAddress = conDeleteAddress;
    this.ivAlter = ivAlter;
    this.ivDefaultAddressIcon = ivDefaultAddressIcon;
    this.ivDelete = ivDelete;
    this.llDefaultAddress = llDefaultAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
    this.viewAddressItemBottomGe1 = viewAddressItemBottomGe1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and its XML layout params are
   * not applied.
   */
  @NonNull
  public static ItemMineAddressRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAddressRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater, so it returns the layout's own root for bind rather than
    // the parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_mine_address_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAddressRecyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    // A break leaves the block with id holding the last id assigned; when all ten children are
    // present, the return inside the block runs and the throw below is not reached.
    missingId: {
      id = R.id.con_alter_address;
      ConstraintLayout conAlterAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAlterAddress == null) {
        break missingId;
      }

      id = R.id.con_delete_address;
      ConstraintLayout conDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (conDeleteAddress == null) {
        break missingId;
      }

      id = R.id.iv_alter;
      ImageView ivAlter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlter == null) {
        break missingId;
      }

      id = R.id.iv_default_address_icon;
      SelectCheckView ivDefaultAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_default_address;
      LinearLayout llDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Last of the ten lookups, so its absence is reported only when the nine before it were all
      // found.
      id = R.id.view_address_item_bottom_ge_1;
      View viewAddressItemBottomGe1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressItemBottomGe1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemMineAddressRecyBinding((ConstraintLayout) rootView, conAlterAddress,
          conDeleteAddress, ivAlter, ivDefaultAddressIcon, ivDelete, llDefaultAddress, tvAddress,
          tvName, tvPhoneNum, viewAddressItemBottomGe1);
    }
    // getResourceName gives package:type/entry, so a missing tv_name is reported as
    // com.pririnix.cgs:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
