/*
 * Binds fragment_userinfo_base, whose root is a LinearLayout holding an EditText, a
 * CircleImageView, an ImageView, five TextViews and two plain Views. inflate creates the layout
 * and defers to bind. bind casts the root, looks up ten children by id, and passes all of them to
 * the private constructor. The root is exposed twice: through getRoot() and through the clRoot
 * field.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

import win.regin.common.CircleImageView;

public final class FragmentUserinfoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the cast root; it is never null and
   * never reported missing.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Receives the root twice, as rootView and as clRoot, and stores both unchanged.
   */
  private FragmentUserinfoBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull EditText etNickName, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivFrame,
      @NonNull TextView textview3, @NonNull TextView textview4, @NonNull TextView textview5,
      @NonNull TextView tvBirthday, @NonNull TextView tvSex, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etNickName = etNickName;
    this.ivAvatar = ivAvatar;
    this.ivFrame = ivFrame;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.tvBirthday = tvBirthday;
    this.tvSex = tvSex;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the LinearLayout root that bind
    // casts; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_userinfo_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // clRoot is taken from the root by casting, with no lookup, so it cannot trigger the
      // missing-view error. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout clRoot = (LinearLayout) rootView;

      // id is first assigned here, and every break below follows some assignment, so the error
      // path always has a defined id.
      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // CircleImageView comes from an outside library; the unchecked cast in findChildViewById
      // means a plain ImageView under this id fails with ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // view2 is the last check, so the constructor is reached only when all ten lookups
      // succeeded.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Passing the root both as rootView and as clRoot is what makes getRoot() and clRoot return
      // the same LinearLayout.
      return new FragmentUserinfoBaseBinding((LinearLayout) rootView, clRoot, etNickName, ivAvatar,
          ivFrame, textview3, textview4, textview5, tvBirthday, tvSex, view1, view2);
    }
    // If etNickName were the only missing child, id would be R.id.etNickName here, and the message
    // would end in id/etNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
