/*
 * Binds activity_common_web to a ProgressBar, a FrameLayout, a WebView and the root itself.
 * webRoot is not searched by id but taken from rootView, so the webRoot field and getRoot return
 * the same object. bind throws a NullPointerException naming the first of pb_progressBar,
 * videoFullLayout or web_view that is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final FrameLayout videoFullLayout;

  /**
   * Same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout webRoot;

  @NonNull
  public final WebView webView;

  private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressBar, @NonNull FrameLayout videoFullLayout,
      @NonNull ConstraintLayout webRoot, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pbProgressBar = pbProgressBar;
    this.videoFullLayout = videoFullLayout;
    this.webRoot = webRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view, and the throw after the block
    // reports it.
    missingId: {
      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.videoFullLayout;
      FrameLayout videoFullLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoFullLayout == null) {
        break missingId;
      }

      // The root view doubles as the web container.
      ConstraintLayout webRoot = (ConstraintLayout) rootView;

      // findChildViewById searches only below rootView, which is why the root was taken directly
      // just above instead of by id. That cast has already run, so a root that is not a
      // ConstraintLayout fails with ClassCastException before web_view is looked up.
      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((ConstraintLayout) rootView, pbProgressBar,
          videoFullLayout, webRoot, webView);
    }
    // Example: if videoFullLayout is absent, pb_progressBar passes and the second lookup breaks
    // out. The message then names videoFullLayout, and web_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
