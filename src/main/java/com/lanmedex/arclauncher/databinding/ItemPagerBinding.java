/*
 * Binds the item_pager layout to its single required child, a GridLayout found by id beneath the
 * root ConstraintLayout, so callers reach the grid without their own lookup.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;

public final class ItemPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.drawerGrid; a view under that id that is not a GridLayout makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final GridLayout drawerGrid;

  private ItemPagerBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout drawerGrid) {
    this.rootView = rootView;
    this.drawerGrid = drawerGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, any break here means drawerGrid was absent, so the message below names
    // that id.
    missingId: {
      id = R.id.drawerGrid;
      GridLayout drawerGrid = ViewBindings.findChildViewById(rootView, id);
      if (drawerGrid == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; the child check runs first, so a missing grid
      // is reported before a wrong root type.
      return new ItemPagerBinding((ConstraintLayout) rootView, drawerGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
