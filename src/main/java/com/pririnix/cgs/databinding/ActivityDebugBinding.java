/*
 * Inflates the activity_debug layout and keeps typed references to sixteen of its descendant
 * views: nine Buttons, four TextViews and three EditTexts, plus the ConstraintLayout root. Both
 * inflate overloads pass the inflated root to bind. bind looks up each id in a fixed order and
 * calls the private constructor only after all sixteen lookups return a view. The first absent id
 * ends binding with a NullPointerException carrying that id's resource name. The instance is
 * immutable afterwards: every field is final and set once in the constructor.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Holds the root exactly as given to bind. getRoot returns this object, and it is the view a
   * caller attaches or sets as content.
   */
  private final ConstraintLayout rootView;

  public final Button channelBtn;

  public final TextView channelTv;

  public final Button copyTokenBtn;

  public final TextView curEnvTv;

  /**
   * fleaSwitch and fusionSwitch are typed Button, so only the Button API is available through them
   * without a further cast.
   */
  public final Button fleaSwitch;

  public final Button fusionSwitch;

  /**
   * The three EditText fields let callers read typed input directly; their contents are not read
   * or checked here.
   */
  public final EditText inputChannel;

  public final EditText inputRoute;

  public final EditText inputToken;

  public final Button offlineBtn;

  public final Button onlineBtn;

  public final TextView reyunGaid;

  public final TextView reyunId;

  public final Button routeBtn;

  public final Button stageBtn;

  public final Button tokenBtn;

  /**
   * The constructor is private, so instances come only from bind, which supplies a non-null view
   * for every argument.
   */
  private ActivityDebugBinding(ConstraintLayout rootView, Button channelBtn, TextView channelTv,
      Button copyTokenBtn, TextView curEnvTv, Button fleaSwitch, Button fusionSwitch,
      EditText inputChannel, EditText inputRoute, EditText inputToken, Button offlineBtn,
      Button onlineBtn, TextView reyunGaid, TextView reyunId, Button routeBtn, Button stageBtn,
      Button tokenBtn) {
    this.rootView = rootView;
    this.channelBtn = channelBtn;
    this.channelTv = channelTv;
    this.copyTokenBtn = copyTokenBtn;
    this.curEnvTv = curEnvTv;
    this.fleaSwitch = fleaSwitch;
    this.fusionSwitch = fusionSwitch;
    this.inputChannel = inputChannel;
    this.inputRoute = inputRoute;
    this.inputToken = inputToken;
    this.offlineBtn = offlineBtn;
    this.onlineBtn = onlineBtn;
    this.reyunGaid = reyunGaid;
    this.reyunId = reyunId;
    this.routeBtn = routeBtn;
    this.stageBtn = stageBtn;
    this.tokenBtn = tokenBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so layout params can be taken from it. attachToRoot stays false and
    // attaching is done explicitly below, so bind always receives the inflated layout root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a root inflated elsewhere, as long as that root is a ConstraintLayout
   * containing all sixteen ids.
   */
  public static ActivityDebugBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins. If both channelTv and tokenBtn were
      // absent, only channelTv would be named.
      id = R.id.channelBtn;
      Button channelBtn = ViewBindings.findChildViewById(rootView, id);
      if (channelBtn == null) {
        break missingId;
      }

      id = R.id.channelTv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.copyTokenBtn;
      Button copyTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyTokenBtn == null) {
        break missingId;
      }

      id = R.id.curEnvTv;
      TextView curEnvTv = ViewBindings.findChildViewById(rootView, id);
      if (curEnvTv == null) {
        break missingId;
      }

      id = R.id.fleaSwitch;
      // findChildViewById returns a generic View type, so the declared type is an unchecked cast.
      // A view with this id that is not a Button fails here with a ClassCastException, not with
      // the missing-view error.
      Button fleaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fleaSwitch == null) {
        break missingId;
      }

      id = R.id.fusionSwitch;
      Button fusionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fusionSwitch == null) {
        break missingId;
      }

      id = R.id.inputChannel;
      EditText inputChannel = ViewBindings.findChildViewById(rootView, id);
      if (inputChannel == null) {
        break missingId;
      }

      id = R.id.inputRoute;
      EditText inputRoute = ViewBindings.findChildViewById(rootView, id);
      if (inputRoute == null) {
        break missingId;
      }

      id = R.id.inputToken;
      EditText inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.offlineBtn;
      Button offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      id = R.id.onlineBtn;
      Button onlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineBtn == null) {
        break missingId;
      }

      id = R.id.reyunGaid;
      TextView reyunGaid = ViewBindings.findChildViewById(rootView, id);
      if (reyunGaid == null) {
        break missingId;
      }

      id = R.id.reyunId;
      TextView reyunId = ViewBindings.findChildViewById(rootView, id);
      if (reyunId == null) {
        break missingId;
      }

      id = R.id.routeBtn;
      Button routeBtn = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn == null) {
        break missingId;
      }

      id = R.id.stageBtn;
      Button stageBtn = ViewBindings.findChildViewById(rootView, id);
      if (stageBtn == null) {
        break missingId;
      }

      id = R.id.tokenBtn;
      Button tokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tokenBtn == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded. The cast of rootView is the last
      // check, and it throws if the layout root is not a ConstraintLayout.
      return new ActivityDebugBinding((ConstraintLayout) rootView, channelBtn, channelTv, copyTokenBtn, curEnvTv, fleaSwitch, fusionSwitch, inputChannel, inputRoute, inputToken, offlineBtn, onlineBtn, reyunGaid, reyunId, routeBtn, stageBtn, tokenBtn);
    }
    // id holds the failing lookup, and getResourceName turns it into a package:id/entry string.
    // For example, a missing inputRoute gives a message ending in id/inputRoute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
