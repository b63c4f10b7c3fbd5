/*
 * Wraps the fragment_bradelia layout in typed, non-null view references. The inflate overloads
 * build the view tree and pass its root to bind, which checks for the one child list and creates
 * the instance. The root view also serves as fHomeRoot, so the RecyclerView is the only view
 * searched for, and bind throws if it is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

/**
 * Binding for fragment_bradelia, which holds the root and a single list.
 */
public final class FragmentBradeliaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fHomeRoot;

  @NonNull
  public final RecyclerView fleaRecycle;

  private FragmentBradeliaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fHomeRoot, @NonNull RecyclerView fleaRecycle) {
    this.rootView = rootView;
    this.fHomeRoot = fHomeRoot;
    this.fleaRecycle = fleaRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBradeliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBradeliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // by hand. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bradelia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBradeliaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this id itself, so it is cast rather than searched for. A root of any
      // other type throws ClassCastException here, before the list lookup.
      RelativeLayout fHomeRoot = (RelativeLayout) rootView;

      id = R.id.fleaRecycle;
      RecyclerView fleaRecycle = ViewBindings.findChildViewById(rootView, id);
      if (fleaRecycle == null) {
        break missingId;
      }

      return new FragmentBradeliaBinding((RelativeLayout) rootView, fHomeRoot, fleaRecycle);
    }
    // id still holds R.id.fleaRecycle here, the only id that can break the block, so the message
    // always names the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
