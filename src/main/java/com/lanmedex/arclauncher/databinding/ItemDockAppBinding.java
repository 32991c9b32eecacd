/*
 * Binds the item_dock_app layout, finding the dock icon image and the dock name text beneath the
 * root and keeping them together with the root. Both views are required: bind checks them in turn
 * and throws on the first one absent, naming its resource.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;

public final class ItemDockAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconDock;

  @NonNull
  public final TextView appNameDock;

  /**
   * Refers to the root ConstraintLayout itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout item;

  private ItemDockAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconDock,
      @NonNull TextView appNameDock, @NonNull ConstraintLayout item) {
    this.rootView = rootView;
    this.appIconDock = appIconDock;
    this.appNameDock = appNameDock;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is left to the addView below; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_dock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDockAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_icon_dock;
      ImageView appIconDock = ViewBindings.findChildViewById(rootView, id);
      if (appIconDock == null) {
        break missingId;
      }

      id = R.id.app_name_dock;
      TextView appNameDock = ViewBindings.findChildViewById(rootView, id);
      if (appNameDock == null) {
        break missingId;
      }

      ConstraintLayout item = (ConstraintLayout) rootView;

      return new ItemDockAppBinding((ConstraintLayout) rootView, appIconDock, appNameDock, item);
    }
    // Builds the message from id as it stood at the break, so it names the view that was missing,
    // e.g. R.id.app_name_dock when only the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
