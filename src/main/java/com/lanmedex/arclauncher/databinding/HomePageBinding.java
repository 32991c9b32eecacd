/*
 * Looks up each home_page view by id and keeps it in a typed field, so callers need no
 * findViewById or casts. Both inflate overloads inflate home_page and hand the root to bind. bind
 * finds each child and builds the nested SearchbarBinding from the search bar view. It then either
 * returns a full binding or throws NullPointerException naming the first missing id, so a returned
 * binding never holds a null view.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lanmedex.arclauncher.R;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

/**
 * Typed references to the home_page views, with a nested binding for the included search bar.
 */
public final class HomePageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so home_page's root must be one. Otherwise bind
   * throws ClassCastException after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addToDockRecyclerView;

  @NonNull
  public final ImageView cancleCross;

  @NonNull
  public final ComposeView composeViewHome;

  @NonNull
  public final TextView editDock;

  /**
   * This field holds the nested binding, not a view; the included search bar view itself is
   * homeSearchbar.getRoot().
   */
  @NonNull
  public final SearchbarBinding homeSearchbar;

  @NonNull
  public final FrameLayout projection;

  @NonNull
  public final RecyclerView recyclerDock;

  @NonNull
  public final LinearLayout sectionScrooball;

  @NonNull
  public final ArcSeekBar seekArcBar;

  @NonNull
  public final ImageView selectedAppIcon;

  @NonNull
  public final ViewPager2 viewpagerHorizontal;

  private HomePageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addToDockRecyclerView, @NonNull ImageView cancleCross, @NonNull ComposeView composeViewHome, @NonNull TextView editDock, @NonNull SearchbarBinding homeSearchbar, @NonNull FrameLayout projection, @NonNull RecyclerView recyclerDock, @NonNull LinearLayout sectionScrooball, @NonNull ArcSeekBar seekArcBar, @NonNull ImageView selectedAppIcon, @NonNull ViewPager2 viewpagerHorizontal) {
    this.rootView = rootView;
    this.addToDockRecyclerView = addToDockRecyclerView;
    this.cancleCross = cancleCross;
    this.composeViewHome = composeViewHome;
    this.editDock = editDock;
    this.homeSearchbar = homeSearchbar;
    this.projection = projection;
    this.recyclerDock = recyclerDock;
    this.sectionScrooball = sectionScrooball;
    this.seekArcBar = seekArcBar;
    this.selectedAppIcon = selectedAppIcon;
    this.viewpagerHorizontal = viewpagerHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from the parent without attaching, and the
    // add below attaches only when asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Views are checked in field order, and the first missing one is reported by id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, with id still
    // naming that view. For example, if editDock is absent, the first three lookups pass, id is
    // R.id.editDock, and the message reads "Missing required view with ID:
    // com.lanmedex.arclauncher:id/editDock".
    missingId: {
      id = R.id.addToDockRecyclerView;
      // ViewBindings.findChildViewById searches rootView's children, not rootView itself, and
      // returns null instead of throwing when the id is absent.
      RecyclerView addToDockRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addToDockRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancleCross;
      ImageView cancleCross = ViewBindings.findChildViewById(rootView, id);
      if (cancleCross == null) {
        break missingId;
      }

      id = R.id.composeView_home;
      ComposeView composeViewHome = ViewBindings.findChildViewById(rootView, id);
      if (composeViewHome == null) {
        break missingId;
      }

      id = R.id.editDock;
      TextView editDock = ViewBindings.findChildViewById(rootView, id);
      if (editDock == null) {
        break missingId;
      }

      id = R.id.home_searchbar;
      View homeSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchbar == null) {
        break missingId;
      }
      // A search bar missing one of its own views throws here, from SearchbarBinding.bind, before
      // projection and the later views are checked.
      SearchbarBinding binding_homeSearchbar = SearchbarBinding.bind(homeSearchbar);

      id = R.id.projection;
      FrameLayout projection = ViewBindings.findChildViewById(rootView, id);
      if (projection == null) {
        break missingId;
      }

      id = R.id.recyclerDock;
      RecyclerView recyclerDock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDock == null) {
        break missingId;
      }

      id = R.id.section_scrooball;
      LinearLayout sectionScrooball = ViewBindings.findChildViewById(rootView, id);
      if (sectionScrooball == null) {
        break missingId;
      }

      id = R.id.seekArcBar;
      ArcSeekBar seekArcBar = ViewBindings.findChildViewById(rootView, id);
      if (seekArcBar == null) {
        break missingId;
      }

      id = R.id.selected_app_icon;
      ImageView selectedAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedAppIcon == null) {
        break missingId;
      }

      id = R.id.viewpagerHorizontal;
      ViewPager2 viewpagerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHorizontal == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded.
      return new HomePageBinding((ConstraintLayout) rootView, addToDockRecyclerView, cancleCross, composeViewHome, editDock, binding_homeSearchbar, projection, recyclerDock, sectionScrooball, seekArcBar, selectedAppIcon, viewpagerHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
