/*
 * Holds typed references to the views of the arc_settings layout: two ImageViews, a TabLayout, a
 * ViewPager2 and an included options block under a LinearLayout root. inflate inflates the layout
 * unattached, optionally adds it to a parent, and then calls bind. bind checks each child by id in
 * declaration order. The included view is wrapped in its own ArcSettingsOptionsBinding, so the
 * field include exposes that nested binding rather than a raw View.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmedex.arclauncher.R;
import com.google.android.material.tabs.TabLayout;

public final class ArcSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView drawerBgChanger;

  /**
   * A nested binding whose root is the included view. Its darkMode and toggleDarkMode fields reach
   * into that sub-layout.
   */
  @NonNull
  public final ArcSettingsOptionsBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ArcSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView drawerBgChanger, @NonNull ArcSettingsOptionsBinding include,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.drawerBgChanger = drawerBgChanger;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, addView attaches the view
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.arc_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.drawer_bg_changer;
      ImageView drawerBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (drawerBgChanger == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View, because the included layout is wrapped in a binding on the next
      // step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include here means a missing label or switch inside it throws from
      // ArcSettingsOptionsBinding.bind with that inner id. In that case the tab layout and pager
      // are never checked.
      ArcSettingsOptionsBinding binding_include = ArcSettingsOptionsBinding.bind(include);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ArcSettingsBinding((LinearLayout) rootView, bg, drawerBgChanger, binding_include,
          tabLayout, viewPager);
    }
    // id holds the last id tried, so the message names the first missing child of this layout, for
    // example viewPager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
