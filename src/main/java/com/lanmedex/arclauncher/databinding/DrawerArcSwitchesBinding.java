/*
 * Binds the drawer_arc_switches layout and exposes its cards, text views and four ArcSwitch
 * toggles. Each toggle is grouped with a label TextView and a wrapping ConstraintLayout: infinite
 * swipe up, one-swipe app open, recent apps and search bar. Callers obtain an instance through
 * either inflate overload or bind. bind looks up all twenty child views in a fixed order and
 * constructs the binding only when every one is present; otherwise it throws naming the first id
 * that was not found. Fields, constructor parameters and lookups all follow the alphabetical order
 * of the field names.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;
import com.lanmedex.arclauncher.customization.ArcSwitch;

public final class DrawerArcSwitchesBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView drawerColor;

  /**
   * drawerColor and drawerLayout are both declared as TextView, so only TextView methods are
   * available on them.
   */
  @NonNull
  public final TextView drawerLayout;

  /**
   * fontColor holds a CardView, so only CardView methods apply to it, not text or TextView
   * methods.
   */
  @NonNull
  public final CardView fontColor;

  @NonNull
  public final TextView infiniteSwipeUpLabel;

  /**
   * This toggle, its label above it and its layout below it are three independent lookups.
   * Removing any one of them from the XML makes bind throw.
   */
  @NonNull
  public final ArcSwitch infiniteSwipeUpToggle;

  @NonNull
  public final ConstraintLayout infiniteSwipeUpToggleLayout;

  /**
   * linearLayout8 is typed ConstraintLayout. The view with this id in the XML must be that class
   * or a subclass.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final TextView oneSwipeAppOpenLabel;

  @NonNull
  public final ArcSwitch oneSwipeAppOpenToggle;

  @NonNull
  public final ConstraintLayout oneSwipeAppOpenToggleLayout;

  @NonNull
  public final TextView recentAppsLabel;

  @NonNull
  public final ArcSwitch recentAppsToggle;

  @NonNull
  public final ConstraintLayout recentAppsToggleLayout;

  /**
   * Because the order is alphabetical, the search bar group reads toggle, label, layout, while the
   * other three groups read label, toggle, layout.
   */
  @NonNull
  public final ArcSwitch searchbarToggle;

  @NonNull
  public final TextView searchbarToggleLabel;

  @NonNull
  public final ConstraintLayout searchbarToggleLayout;

  @NonNull
  public final TextView transitionsDrawer;

  /**
   * Takes twenty-one positional arguments: the root plus twenty views. Many share a type (seven
   * TextViews, six child ConstraintLayouts, four ArcSwitches, three CardViews). Swapping two
   * arguments of the same type still compiles but wires a field to the wrong view, so the order
   * must match the call in bind exactly.
   */
  private DrawerArcSwitchesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView drawerColor, @NonNull TextView drawerLayout, @NonNull CardView fontColor,
      @NonNull TextView infiniteSwipeUpLabel, @NonNull ArcSwitch infiniteSwipeUpToggle,
      @NonNull ConstraintLayout infiniteSwipeUpToggleLayout,
      @NonNull ConstraintLayout linearLayout8, @NonNull TextView oneSwipeAppOpenLabel,
      @NonNull ArcSwitch oneSwipeAppOpenToggle,
      @NonNull ConstraintLayout oneSwipeAppOpenToggleLayout, @NonNull TextView recentAppsLabel,
      @NonNull ArcSwitch recentAppsToggle, @NonNull ConstraintLayout recentAppsToggleLayout,
      @NonNull ArcSwitch searchbarToggle, @NonNull TextView searchbarToggleLabel,
      @NonNull ConstraintLayout searchbarToggleLayout, @NonNull TextView transitionsDrawer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.constraintLayout2 = constraintLayout2;
    this.drawerColor = drawerColor;
    this.drawerLayout = drawerLayout;
    this.fontColor = fontColor;
    this.infiniteSwipeUpLabel = infiniteSwipeUpLabel;
    this.infiniteSwipeUpToggle = infiniteSwipeUpToggle;
    this.infiniteSwipeUpToggleLayout = infiniteSwipeUpToggleLayout;
    this.linearLayout8 = linearLayout8;
    this.oneSwipeAppOpenLabel = oneSwipeAppOpenLabel;
    this.oneSwipeAppOpenToggle = oneSwipeAppOpenToggle;
    this.oneSwipeAppOpenToggleLayout = oneSwipeAppOpenToggleLayout;
    this.recentAppsLabel = recentAppsLabel;
    this.recentAppsToggle = recentAppsToggle;
    this.recentAppsToggleLayout = recentAppsToggleLayout;
    this.searchbarToggle = searchbarToggle;
    this.searchbarToggleLabel = searchbarToggleLabel;
    this.searchbarToggleLayout = searchbarToggleLayout;
    this.transitionsDrawer = transitionsDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerArcSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerArcSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root. The parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.drawer_arc_switches, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerArcSwitchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the break reports the right one. When several ids are
      // absent, only the first in this order is named. For example, with both font_color and
      // transitions_drawer missing, the message names font_color.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.drawer_color;
      // The assignment casts whatever view carries drawer_color to TextView. If the XML gives that
      // id a different class, a ClassCastException is thrown here instead of the missing-id error.
      TextView drawerColor = ViewBindings.findChildViewById(rootView, id);
      if (drawerColor == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      TextView drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.font_color;
      CardView fontColor = ViewBindings.findChildViewById(rootView, id);
      if (fontColor == null) {
        break missingId;
      }

      id = R.id.infinite_swipe_up_label;
      TextView infiniteSwipeUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (infiniteSwipeUpLabel == null) {
        break missingId;
      }

      id = R.id.infinite_swipe_up_toggle;
      // The view with this id must be the app's ArcSwitch class or a subclass for this
      // assignment's cast to succeed.
      ArcSwitch infiniteSwipeUpToggle = ViewBindings.findChildViewById(rootView, id);
      if (infiniteSwipeUpToggle == null) {
        break missingId;
      }

      id = R.id.infinite_swipe_up_toggle_layout;
      ConstraintLayout infiniteSwipeUpToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infiniteSwipeUpToggleLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      // Despite its name, this lookup expects a ConstraintLayout, and any other class fails the
      // cast here.
      ConstraintLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.one_swipe_app_open_label;
      TextView oneSwipeAppOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneSwipeAppOpenLabel == null) {
        break missingId;
      }

      id = R.id.one_swipe_app_open_toggle;
      ArcSwitch oneSwipeAppOpenToggle = ViewBindings.findChildViewById(rootView, id);
      if (oneSwipeAppOpenToggle == null) {
        break missingId;
      }

      id = R.id.one_swipe_app_open_toggle_layout;
      ConstraintLayout oneSwipeAppOpenToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneSwipeAppOpenToggleLayout == null) {
        break missingId;
      }

      id = R.id.recent_apps_label;
      TextView recentAppsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentAppsLabel == null) {
        break missingId;
      }

      id = R.id.recent_apps_toggle;
      ArcSwitch recentAppsToggle = ViewBindings.findChildViewById(rootView, id);
      if (recentAppsToggle == null) {
        break missingId;
      }

      id = R.id.recent_apps_toggle_layout;
      ConstraintLayout recentAppsToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentAppsToggleLayout == null) {
        break missingId;
      }

      id = R.id.searchbar_toggle;
      // The search bar toggle is looked up before its label, in line with the alphabetical field
      // order.
      ArcSwitch searchbarToggle = ViewBindings.findChildViewById(rootView, id);
      if (searchbarToggle == null) {
        break missingId;
      }

      id = R.id.searchbar_toggle_label;
      TextView searchbarToggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchbarToggleLabel == null) {
        break missingId;
      }

      id = R.id.searchbar_toggle_layout;
      ConstraintLayout searchbarToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchbarToggleLayout == null) {
        break missingId;
      }

      id = R.id.transitions_drawer;
      TextView transitionsDrawer = ViewBindings.findChildViewById(rootView, id);
      if (transitionsDrawer == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed. A root that contains every id but
      // is not a ConstraintLayout throws ClassCastException here.
      return new DrawerArcSwitchesBinding((ConstraintLayout) rootView, cardView, cardView2,
          constraintLayout2, drawerColor, drawerLayout, fontColor, infiniteSwipeUpLabel,
          infiniteSwipeUpToggle, infiniteSwipeUpToggleLayout, linearLayout8, oneSwipeAppOpenLabel,
          oneSwipeAppOpenToggle, oneSwipeAppOpenToggleLayout, recentAppsLabel, recentAppsToggle,
          recentAppsToggleLayout, searchbarToggle, searchbarToggleLabel, searchbarToggleLayout,
          transitionsDrawer);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
