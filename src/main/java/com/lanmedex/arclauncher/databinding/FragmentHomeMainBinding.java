/*
 * Wraps an inflated fragment_home_main layout, whose only exposed element is its ConstraintLayout
 * root. bind performs no child lookups: it rejects a null view and exposes the same root object as
 * both getRoot() and homeRoot.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmedex.arclauncher.R;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * homeRoot and rootView always refer to the same view, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout homeRoot;

  private FragmentHomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeRoot) {
    this.rootView = rootView;
    this.homeRoot = homeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message "rootView" for a null
    // argument, instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only failure after the null check: a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout homeRoot = (ConstraintLayout) rootView;

    // The same cast root is passed twice, making homeRoot identical to getRoot().
    return new FragmentHomeMainBinding((ConstraintLayout) rootView, homeRoot);
  }
}
