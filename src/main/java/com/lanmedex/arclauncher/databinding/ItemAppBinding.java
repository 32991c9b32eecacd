/*
 * Binds the item_app layout by inflating it or taking an existing root, then looking up the icon
 * image and the name text by id and holding them with the root for direct access. Lookups run in
 * the order written in bind, and the first missing view stops binding with an exception that names
 * its id.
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

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Same object as rootView, exposed as a public field under the layout's item name.
   */
  @NonNull
  public final ConstraintLayout item;

  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ConstraintLayout item) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still holding the last id tried; for example, if app_icon
    // is found but app_name is not, id is R.id.app_name and the message below names that resource.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Reached only once both children are found; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      ConstraintLayout item = (ConstraintLayout) rootView;

      return new ItemAppBinding((ConstraintLayout) rootView, appIcon, appName, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
