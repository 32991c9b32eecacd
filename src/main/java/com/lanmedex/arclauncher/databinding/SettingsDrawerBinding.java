/*
 * Holds the views of the settings_drawer layout as fields, built either by inflating that layout
 * or from an existing view tree. Both inflate overloads end in bind, which looks up each child by
 * id, binds the included switches layout as its own binding and passes everything to the private
 * constructor. A binding therefore exists only when every required view was found. The root must
 * be a NestedScrollView and is kept both as the root and as the nestedScrollView field.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanmedex.arclauncher.R;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

/**
 * Typed references to the settings_drawer views, with a nested binding for the included drawer switches.
 */
public final class SettingsDrawerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ArcSeekBar IconseekArc;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final DrawerArcSwitchesBinding includeDrawer;

  @NonNull
  public final SeekBar labelSeekbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rwSettingsAppGrid;

  @NonNull
  public final CheckBox syncButtonIcLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private SettingsDrawerBinding(@NonNull NestedScrollView rootView, @NonNull ArcSeekBar IconseekArc, @NonNull ComposeView compose, @NonNull DrawerArcSwitchesBinding includeDrawer, @NonNull SeekBar labelSeekbar, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rwSettingsAppGrid, @NonNull CheckBox syncButtonIcLabel) {
    this.rootView = rootView;
    this.IconseekArc = IconseekArc;
    this.compose = compose;
    this.includeDrawer = includeDrawer;
    this.labelSeekbar = labelSeekbar;
    this.nestedScrollView = nestedScrollView;
    this.rwSettingsAppGrid = rwSettingsAppGrid;
    this.syncButtonIcLabel = syncButtonIcLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because attaching through it would return the parent
    // instead of the layout root that bind needs. attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDrawerBinding bind(@NonNull View rootView) {
    // Views are checked in field order, and the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.IconseekArc;
      ArcSeekBar IconseekArc = ViewBindings.findChildViewById(rootView, id);
      if (IconseekArc == null) {
        break missingId;
      }

      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.includeDrawer;
      View includeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (includeDrawer == null) {
        break missingId;
      }
      // The included layout's views are looked up inside includeDrawer by its own binding, not
      // inside rootView.
      DrawerArcSwitchesBinding binding_includeDrawer = DrawerArcSwitchesBinding.bind(includeDrawer);

      id = R.id.labelSeekbar;
      SeekBar labelSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (labelSeekbar == null) {
        break missingId;
      }

      // The root is this view, so it needs no lookup; a root of another type fails this cast.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rw_settingsAppGrid;
      RecyclerView rwSettingsAppGrid = ViewBindings.findChildViewById(rootView, id);
      if (rwSettingsAppGrid == null) {
        break missingId;
      }

      id = R.id.sync_button_ic_label;
      CheckBox syncButtonIcLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncButtonIcLabel == null) {
        break missingId;
      }

      return new SettingsDrawerBinding((NestedScrollView) rootView, IconseekArc, compose, binding_includeDrawer, labelSeekbar, nestedScrollView, rwSettingsAppGrid, syncButtonIcLabel);
    }
    // Reached only through a break: id still holds the lookup that failed, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
