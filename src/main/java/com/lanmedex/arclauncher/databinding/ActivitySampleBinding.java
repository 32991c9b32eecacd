/*
 * Holds typed references to the views of the activity_sample layout: a LinearLayout root with a
 * ViewPager2 and a GestureOverlayView. Each inflate overload inflates the layout unattached,
 * optionally adds it to a parent, and then calls bind. bind checks the two children in a fixed
 * order and throws as soon as one is absent, naming the missing resource.
 */
package com.lanmedex.arclauncher.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmedex.arclauncher.R;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 infiniteViewPager;

  @NonNull
  public final GestureOverlayView touchOverlay;

  private ActivitySampleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 infiniteViewPager, @NonNull GestureOverlayView touchOverlay) {
    this.rootView = rootView;
    this.infiniteViewPager = infiniteViewPager;
    this.touchOverlay = touchOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, addView attaches the view
    // afterward, and parent must then be non-null, or the call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The pager is checked first, so if both views are missing the error names
      // infiniteViewPager.
      id = R.id.infiniteViewPager;
      ViewPager2 infiniteViewPager = ViewBindings.findChildViewById(rootView, id);
      if (infiniteViewPager == null) {
        break missingId;
      }

      id = R.id.touchOverlay;
      GestureOverlayView touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivitySampleBinding((LinearLayout) rootView, infiniteViewPager, touchOverlay);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
