/*
 * Binds the popup_layout layout: a ConstraintLayout root with two ImageButtons and a nested
 * ConstraintLayout, all found by id. bind checks ArcSettings, homescreen_popup and wallpaper in
 * that order and throws on the first one absent; inflate only creates the tree and delegates to
 * bind.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The upper-case field name mirrors the id R.id.ArcSettings as written.
   */
  @NonNull
  public final ImageButton ArcSettings;

  /**
   * Looked up by R.id.homescreen_popup rather than taken from rootView, so a layout lacking that
   * id fails binding even though the root is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout homescreenPopup;

  @NonNull
  public final ImageButton wallpaper;

  private PopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ArcSettings, @NonNull ConstraintLayout homescreenPopup,
      @NonNull ImageButton wallpaper) {
    this.rootView = rootView;
    this.ArcSettings = ArcSettings;
    this.homescreenPopup = homescreenPopup;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup when a break exits; with ArcSettings present but
    // homescreen_popup absent, the exception names R.id.homescreen_popup and wallpaper is never
    // looked up.
    missingId: {
      id = R.id.ArcSettings;
      ImageButton ArcSettings = ViewBindings.findChildViewById(rootView, id);
      if (ArcSettings == null) {
        break missingId;
      }

      id = R.id.homescreen_popup;
      ConstraintLayout homescreenPopup = ViewBindings.findChildViewById(rootView, id);
      if (homescreenPopup == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageButton wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The root cast comes last, after all three children have been found.
      return new PopupLayoutBinding((ConstraintLayout) rootView, ArcSettings, homescreenPopup,
          wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
