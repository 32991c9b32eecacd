/*
 * Wraps the root RelativeLayout of the icons layout so callers can inflate it, or bind a view they
 * already have, and get the root back. The binding holds no child views, so bind needs no id
 * lookups.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmedex.arclauncher.R;

public final class IconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IconsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attaching
    // to the explicit addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IconsBinding((RelativeLayout) rootView);
  }
}
