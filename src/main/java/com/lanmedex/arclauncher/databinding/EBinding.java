/*
 * Wraps an inflated R.layout.e and exposes its SearchBar, found by id search_bar beneath a
 * CoordinatorLayout root. Both inflate overloads delegate to bind. bind either returns a binding
 * with a non-null searchBar or throws naming the missing id.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;
import com.google.android.material.search.SearchBar;

public final class EBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Private, so searchBar is always a view that bind has already found.
   */
  private EBinding(@NonNull CoordinatorLayout rootView, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind is given the layout root, not the parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so a failure always names search_bar.
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Casts the root after the lookup; a non-CoordinatorLayout root throws ClassCastException.
      return new EBinding((CoordinatorLayout) rootView, searchBar);
    }
    // Builds the exception message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
