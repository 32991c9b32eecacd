/*
 * Binds the drawer_page layout, whose CoordinatorLayout root holds a settings ImageButton, an
 * AppBarLayout, two ComposeViews, three RecyclerViews, a SearchBar, a SearchView and a plain View.
 * Both inflate overloads funnel into bind. bind resolves the ten child ids in order and takes
 * drawerRoot from the root itself without a lookup. It returns a complete binding or throws naming
 * the first absent id.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public final class DrawerPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton arcSettingsIconDrawer;

  @NonNull
  public final AppBarLayout collapsingToolbar;

  @NonNull
  public final ComposeView composeViewDrawer;

  @NonNull
  public final ComposeView composeViewRecent;

  /**
   * drawerRoot is the same object as rootView and getRoot(), since bind assigns it by casting the
   * root rather than searching for an id.
   */
  @NonNull
  public final CoordinatorLayout drawerRoot;

  @NonNull
  public final RecyclerView recyclerViewApps;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * One of three RecyclerView fields; passing these in the wrong order to the constructor compiles
   * but swaps which list is which.
   */
  @NonNull
  public final RecyclerView rwRecentApps;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final SearchView searchView;

  /**
   * Declared as plain View, so any view class carrying R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Takes twelve positional arguments, and several share a type (three RecyclerViews, two
   * ComposeViews). The order must match the call in bind.
   */
  private DrawerPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton arcSettingsIconDrawer, @NonNull AppBarLayout collapsingToolbar,
      @NonNull ComposeView composeViewDrawer, @NonNull ComposeView composeViewRecent,
      @NonNull CoordinatorLayout drawerRoot, @NonNull RecyclerView recyclerViewApps,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RecyclerView rwRecentApps,
      @NonNull SearchBar searchBar, @NonNull SearchView searchView, @NonNull View view) {
    this.rootView = rootView;
    this.arcSettingsIconDrawer = arcSettingsIconDrawer;
    this.collapsingToolbar = collapsingToolbar;
    this.composeViewDrawer = composeViewDrawer;
    this.composeViewRecent = composeViewRecent;
    this.drawerRoot = drawerRoot;
    this.recyclerViewApps = recyclerViewApps;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rwRecentApps = rwRecentApps;
    this.searchBar = searchBar;
    this.searchView = searchView;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the CoordinatorLayout root rather than the parent.
    View root = inflater.inflate(R.layout.drawer_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the failure path names the exact lookup that returned
      // null.
      id = R.id.arc_settings_icon_drawer;
      ImageButton arcSettingsIconDrawer = ViewBindings.findChildViewById(rootView, id);
      if (arcSettingsIconDrawer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The assignment casts the found view to AppBarLayout. A different class under
      // collapsing_toolbar throws ClassCastException here.
      AppBarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.composeView_drawer;
      // Both ComposeView lookups must succeed. A missing composeView_drawer is reported before
      // composeView_recent is tried.
      ComposeView composeViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDrawer == null) {
        break missingId;
      }

      id = R.id.composeView_recent;
      ComposeView composeViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (composeViewRecent == null) {
        break missingId;
      }

      // This step has no lookup and cannot trigger the missing-id path. It throws
      // ClassCastException immediately if the root is not a CoordinatorLayout.
      CoordinatorLayout drawerRoot = (CoordinatorLayout) rootView;

      id = R.id.recyclerViewApps;
      RecyclerView recyclerViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // Unlike the other two RecyclerViews, this one uses the rw_recentApps id.
      id = R.id.rw_recentApps;
      RecyclerView rwRecentApps = ViewBindings.findChildViewById(rootView, id);
      if (rwRecentApps == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      // SearchBar and SearchView are separate ids. A layout with only one of them fails bind.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup. Because the type is View, only absence of the id can fail it, not a class
      // mismatch.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again here and is already known to be a CoordinatorLayout from the
      // drawerRoot step.
      return new DrawerPageBinding((CoordinatorLayout) rootView, arcSettingsIconDrawer,
          collapsingToolbar, composeViewDrawer, composeViewRecent, drawerRoot, recyclerViewApps,
          recyclerViewSearch, rwRecentApps, searchBar, searchView, view);
    }
    // Reached only through a break, with id holding the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
