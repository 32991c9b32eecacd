/*
 * Wraps an inflated drawer_grid_items layout and exposes its single ImageView. Both inflate
 * overloads delegate to bind. bind returns a binding only if drawer_grid_item_image is present
 * beneath the root and otherwise throws an exception naming that id.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;

public final class DrawerGridItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerGridItemImage;

  /**
   * Private, so the only path to an instance is bind, which guarantees drawerGridItemImage is
   * non-null.
   */
  private DrawerGridItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawerGridItemImage) {
    this.rootView = rootView;
    this.drawerGridItemImage = drawerGridItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.drawer_grid_items, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerGridItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, any failure here always reports drawer_grid_item_image.
      id = R.id.drawer_grid_item_image;
      ImageView drawerGridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerGridItemImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException once the image lookup has
      // succeeded.
      return new DrawerGridItemsBinding((ConstraintLayout) rootView, drawerGridItemImage);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
