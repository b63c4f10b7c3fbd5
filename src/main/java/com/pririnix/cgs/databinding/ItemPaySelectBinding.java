/*
 * Wraps the item_pay_select layout so callers reach its 26 child views through typed final fields
 * instead of repeated findViewById calls. Instances come only from the static factories. Each
 * inflate overload builds the view tree and passes it to bind. bind looks every id up once, in a
 * fixed order, before calling the private constructor. getRoot hands back the top ConstraintLayout
 * for callers to place in a screen or list. If any expected id is absent from the tree, no binding
 * is created and bind throws, naming that id.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SelectCheckView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always points at the view
 * objects it was bound to; binding a different tree needs a new instance.
 */
public final class ItemPaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is guaranteed non-null, because bind refuses to build the
   * binding when any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clAli;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clUnalipay;

  @NonNull
  public final ConstraintLayout clUnionpay;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivPayChat;

  @NonNull
  public final ImageView ivPayUnionpay;

  @NonNull
  public final ImageView ivUnali;

  @NonNull
  public final TextView noobTipsTv;

  @NonNull
  public final SelectCheckView scvPayAli;

  @NonNull
  public final SelectCheckView scvPayBalance;

  @NonNull
  public final SelectCheckView scvPayUnali;

  @NonNull
  public final SelectCheckView scvPayUnionpay;

  @NonNull
  public final SelectCheckView scvPayWechat;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPayAli;

  @NonNull
  public final TextView tvPayBalance;

  @NonNull
  public final TextView tvPayUnali;

  @NonNull
  public final TextView tvPayUnionpay;

  @NonNull
  public final TextView tvPayWechat;

  /**
   * The four v fields are typed as plain View, so any widget class carrying these ids is accepted.
   */
  @NonNull
  public final View vBalanceLine;

  @NonNull
  public final View vCliLine;

  @NonNull
  public final View vUnionpayLine;

  @NonNull
  public final View vWechatLine;

  /**
   * Private, so the factories are the only way to get an instance. The argument order must match
   * the call at the end of bind exactly: many parameters share a type, and a swap would still
   * compile but wire the wrong view to a field.
   */
  private ItemPaySelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAli,
      @NonNull ConstraintLayout clBalance, @NonNull ConstraintLayout clUnalipay,
      @NonNull ConstraintLayout clUnionpay, @NonNull ConstraintLayout clWechat,
      @NonNull ImageView ivAli, @NonNull ImageView ivBalance, @NonNull ImageView ivPayChat,
      @NonNull ImageView ivPayUnionpay, @NonNull ImageView ivUnali, @NonNull TextView noobTipsTv,
      @NonNull SelectCheckView scvPayAli, @NonNull SelectCheckView scvPayBalance,
      @NonNull SelectCheckView scvPayUnali, @NonNull SelectCheckView scvPayUnionpay,
      @NonNull SelectCheckView scvPayWechat, @NonNull TextView tvBalance,
      @NonNull TextView tvPayAli, @NonNull TextView tvPayBalance, @NonNull TextView tvPayUnali,
      @NonNull TextView tvPayUnionpay, @NonNull TextView tvPayWechat, @NonNull View vBalanceLine,
      @NonNull View vCliLine, @NonNull View vUnionpayLine, @NonNull View vWechatLine) {
    this.rootView = rootView;
    this.clAli = clAli;
    this.clBalance = clBalance;
    this.clUnalipay = clUnalipay;
    this.clUnionpay = clUnionpay;
    this.clWechat = clWechat;
    this.ivAli = ivAli;
    this.ivBalance = ivBalance;
    this.ivPayChat = ivPayChat;
    this.ivPayUnionpay = ivPayUnionpay;
    this.ivUnali = ivUnali;
    this.noobTipsTv = noobTipsTv;
    this.scvPayAli = scvPayAli;
    this.scvPayBalance = scvPayBalance;
    this.scvPayUnali = scvPayUnali;
    this.scvPayUnionpay = scvPayUnionpay;
    this.scvPayWechat = scvPayWechat;
    this.tvBalance = tvBalance;
    this.tvPayAli = tvPayAli;
    this.tvPayBalance = tvPayBalance;
    this.tvPayUnali = tvPayUnali;
    this.tvPayUnionpay = tvPayUnionpay;
    this.tvPayWechat = tvPayWechat;
    this.vBalanceLine = vBalanceLine;
    this.vCliLine = vCliLine;
    this.vUnionpayLine = vUnionpayLine;
    this.vWechatLine = vWechatLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so the root's XML layout
   * attributes take no effect until a caller adds it to a container.
   */
  @NonNull
  public static ItemPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's own root rather than the
    // parent. A non-null parent still supplies LayoutParams, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.item_pay_select, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an item_pay_select tree. The root must be a ConstraintLayout, and every
   * required id must be found below it. Lookups stop at the first failure, so later ids are never
   * checked.
   */
  @NonNull
  public static ItemPaySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_ali;
      // findChildViewById returns null rather than throwing when the id is absent. Its generic
      // result is cast to the variable's type, so a view with the right id but another class fails
      // here with ClassCastException, not with the missing-id message.
      ConstraintLayout clAli = ViewBindings.findChildViewById(rootView, id);
      if (clAli == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.cl_unalipay;
      ConstraintLayout clUnalipay = ViewBindings.findChildViewById(rootView, id);
      if (clUnalipay == null) {
        break missingId;
      }

      id = R.id.cl_unionpay;
      ConstraintLayout clUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (clUnionpay == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_pay_chat;
      ImageView ivPayChat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChat == null) {
        break missingId;
      }

      id = R.id.iv_pay_unionpay;
      ImageView ivPayUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayUnionpay == null) {
        break missingId;
      }

      id = R.id.iv_unali;
      ImageView ivUnali = ViewBindings.findChildViewById(rootView, id);
      if (ivUnali == null) {
        break missingId;
      }

      id = R.id.noobTipsTv;
      TextView noobTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noobTipsTv == null) {
        break missingId;
      }

      id = R.id.scv_pay_ali;
      SelectCheckView scvPayAli = ViewBindings.findChildViewById(rootView, id);
      if (scvPayAli == null) {
        break missingId;
      }

      id = R.id.scv_pay_balance;
      SelectCheckView scvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (scvPayBalance == null) {
        break missingId;
      }

      id = R.id.scv_pay_unali;
      SelectCheckView scvPayUnali = ViewBindings.findChildViewById(rootView, id);
      if (scvPayUnali == null) {
        break missingId;
      }

      id = R.id.scv_pay_unionpay;
      SelectCheckView scvPayUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (scvPayUnionpay == null) {
        break missingId;
      }

      id = R.id.scv_pay_wechat;
      SelectCheckView scvPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (scvPayWechat == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay_ali;
      TextView tvPayAli = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAli == null) {
        break missingId;
      }

      id = R.id.tv_pay_balance;
      TextView tvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      id = R.id.tv_pay_unali;
      TextView tvPayUnali = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUnali == null) {
        break missingId;
      }

      id = R.id.tv_pay_unionpay;
      TextView tvPayUnionpay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUnionpay == null) {
        break missingId;
      }

      id = R.id.tv_pay_wechat;
      TextView tvPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechat == null) {
        break missingId;
      }

      id = R.id.v_balance_line;
      View vBalanceLine = ViewBindings.findChildViewById(rootView, id);
      if (vBalanceLine == null) {
        break missingId;
      }

      id = R.id.v_cli_line;
      View vCliLine = ViewBindings.findChildViewById(rootView, id);
      if (vCliLine == null) {
        break missingId;
      }

      id = R.id.v_unionpay_line;
      View vUnionpayLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnionpayLine == null) {
        break missingId;
      }

      id = R.id.v_wechat_line;
      View vWechatLine = ViewBindings.findChildViewById(rootView, id);
      if (vWechatLine == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. Casting rootView to ConstraintLayout throws
      // ClassCastException if bind was handed a tree whose root is some other class.
      return new ItemPaySelectBinding((ConstraintLayout) rootView, clAli, clBalance, clUnalipay,
          clUnionpay, clWechat, ivAli, ivBalance, ivPayChat, ivPayUnionpay, ivUnali, noobTipsTv,
          scvPayAli, scvPayBalance, scvPayUnali, scvPayUnionpay, scvPayWechat, tvBalance, tvPayAli,
          tvPayBalance, tvPayUnali, tvPayUnionpay, tvPayWechat, vBalanceLine, vCliLine,
          vUnionpayLine, vWechatLine);
    }
    // id still holds the value set just before the failing lookup. For example, if cl_ali and
    // cl_balance are found but cl_unalipay is not, the block is left at that check, and
    // getResourceName yields a name of the form package:id/cl_unalipay.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover must catch NullPointerException. The message is the fixed
    // prefix joined with the full resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
