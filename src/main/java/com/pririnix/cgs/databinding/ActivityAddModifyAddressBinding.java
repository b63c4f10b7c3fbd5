/*
 * Binds the fifteen required child views of activity_add_modify_address to public fields: four
 * ConstraintLayout rows, three EditText inputs, a round button, a check view, a LinearLayout and
 * five TextViews. inflate builds the tree and calls bind. bind checks the IDs in a fixed sequence
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * ID it could not find. The constructor is private and reached only from bind, so no instance
 * exists with an unset field.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.SelectCheckView;

/**
 * ViewBinding for activity_add_modify_address
 */
public final class ActivityAddModifyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row containers are typed as ConstraintLayout. If the layout gives one of these IDs to
   * another view type, the lookup fails with a ClassCastException at the assignment, not through
   * the null check.
   */
  @NonNull
  public final ConstraintLayout conAddressDetail;

  @NonNull
  public final ConstraintLayout conBagReceiver;

  @NonNull
  public final ConstraintLayout conLocation;

  @NonNull
  public final ConstraintLayout conPhoneNum;

  @NonNull
  public final EditText etBagReceiver;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final OqsCommonButtonRoundView finishBtn;

  @NonNull
  public final SelectCheckView ivDefaultAddressIcon;

  @NonNull
  public final LinearLayout llDefaultAddress;

  @NonNull
  public final TextView tvAddressLocation;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvGoodsReceiver;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Several parameters share a type (four ConstraintLayouts, three EditTexts and five TextViews),
   * so a reordered argument in bind still compiles. The order here and in the call must match
   * field for field.
   */
  private ActivityAddModifyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAddressDetail, @NonNull ConstraintLayout conBagReceiver,
      @NonNull ConstraintLayout conLocation, @NonNull ConstraintLayout conPhoneNum,
      @NonNull EditText etBagReceiver, @NonNull EditText etDetailAddress,
      @NonNull EditText etPhoneNum, @NonNull OqsCommonButtonRoundView finishBtn,
      @NonNull SelectCheckView ivDefaultAddressIcon, @NonNull LinearLayout llDefaultAddress,
      @NonNull TextView tvAddressLocation, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvGoodsReceiver, @NonNull TextView tvLocation,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.conAddressDetail = conAddressDetail;
    this.conBagReceiver = conBagReceiver;
    this.conLocation = conLocation;
    this.conPhoneNum = conPhoneNum;
    this.etBagReceiver = etBagReceiver;
    this.etDetailAddress = etDetailAddress;
    this.etPhoneNum = etPhoneNum;
    this.finishBtn = finishBtn;
    this.ivDefaultAddressIcon = ivDefaultAddressIcon;
    this.llDefaultAddress = llDefaultAddress;
    this.tvAddressLocation = tvAddressLocation;
    this.tvDetailAddress = tvDetailAddress;
    this.tvGoodsReceiver = tvGoodsReceiver;
    this.tvLocation = tvLocation;
    this.tvPhoneNum = tvPhoneNum;
  }

  @NonNull
  public static ActivityAddModifyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddModifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so that bind receives the
    // layout root itself. The explicit addView that follows requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_add_modify_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddModifyAddressBinding bind(@NonNull View rootView) {
    // id carries the ID currently being checked out of the labelled block, so the error path can
    // name it.
    int id;
    missingId: {
      // The lookups run in the order below. That order only decides which ID is reported when
      // several are absent, because bind stops at the first miss.
      id = R.id.con_address_detail;
      ConstraintLayout conAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (conAddressDetail == null) {
        break missingId;
      }

      id = R.id.con_bag_receiver;
      ConstraintLayout conBagReceiver = ViewBindings.findChildViewById(rootView, id);
      if (conBagReceiver == null) {
        break missingId;
      }

      id = R.id.con_location;
      ConstraintLayout conLocation = ViewBindings.findChildViewById(rootView, id);
      if (conLocation == null) {
        break missingId;
      }

      id = R.id.con_phone_num;
      ConstraintLayout conPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (conPhoneNum == null) {
        break missingId;
      }

      // The three input fields follow the four row containers. A missing row is therefore reported
      // before any missing input.
      id = R.id.et_bag_receiver;
      EditText etBagReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etBagReceiver == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      // finishBtn is looked up with its camel-case ID, unlike the snake_case IDs around it.
      // Renaming either form in the layout must be matched here.
      id = R.id.finishBtn;
      OqsCommonButtonRoundView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.iv_default_address_icon;
      SelectCheckView ivDefaultAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAddressIcon == null) {
        break missingId;
      }

      id = R.id.ll_default_address;
      LinearLayout llDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_location;
      TextView tvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLocation == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_receiver;
      TextView tvGoodsReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsReceiver == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // All fifteen lookups passed. The root is cast to ConstraintLayout, which throws a
      // ClassCastException if the layout root has another type.
      return new ActivityAddModifyAddressBinding((ConstraintLayout) rootView, conAddressDetail,
          conBagReceiver, conLocation, conPhoneNum, etBagReceiver, etDetailAddress, etPhoneNum,
          finishBtn, ivDefaultAddressIcon, llDefaultAddress, tvAddressLocation, tvDetailAddress,
          tvGoodsReceiver, tvLocation, tvPhoneNum);
    }
    // Example: if both et_phone_num and tv_location are absent, et_phone_num is checked first, so
    // only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
