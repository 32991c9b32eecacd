/*
 * Binds the popup_drawer_color layout, whose LinearLayout root holds one required ComposeView
 * found by id, so callers can reach that Compose host without their own lookup. bind throws,
 * naming the id, if the view is missing.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;

public final class PopupDrawerColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView hosts Compose UI inside this view tree; this binding only locates it and sets no
   * content.
   */
  @NonNull
  public final ComposeView composeViewColorPopup;

  private PopupDrawerColorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeViewColorPopup) {
    this.rootView = rootView;
    this.composeViewColorPopup = composeViewColorPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_drawer_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawerColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break here names R.id.composeViewColorPopup in the exception
    // below.
    missingId: {
      id = R.id.composeViewColorPopup;
      ComposeView composeViewColorPopup = ViewBindings.findChildViewById(rootView, id);
      if (composeViewColorPopup == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the child lookup happens first, so a missing ComposeView
      // is reported before the cast is tried.
      return new PopupDrawerColorBinding((LinearLayout) rootView, composeViewColorPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
