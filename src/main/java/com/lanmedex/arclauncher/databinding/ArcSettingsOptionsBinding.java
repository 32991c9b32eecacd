/*
 * Holds typed references to the views of the arc_settings_options layout: a TextView label and an
 * ArcSwitch toggle under a LinearLayout root. It works standalone through inflate and bind. It is
 * also used by ArcSettingsBinding, which passes the included view to bind. bind throws on the
 * first missing child.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;
import com.lanmedex.arclauncher.customization.ArcSwitch;

public final class ArcSettingsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView darkMode;

  /**
   * Typed as the custom ArcSwitch, so the view found under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ArcSwitch toggleDarkMode;

  private ArcSettingsOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView darkMode,
      @NonNull ArcSwitch toggleDarkMode) {
    this.rootView = rootView;
    this.darkMode = darkMode;
    this.toggleDarkMode = toggleDarkMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcSettingsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcSettingsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView attaches the view afterward when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.arc_settings_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcSettingsOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The label is checked before the toggle, so if both are missing the error names dark_mode.
      id = R.id.dark_mode;
      TextView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.toggleDarkMode;
      ArcSwitch toggleDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleDarkMode == null) {
        break missingId;
      }

      // The root cast also applies when ArcSettingsBinding passes its included view here, so the
      // included layout's root must be a LinearLayout too.
      return new ArcSettingsOptionsBinding((LinearLayout) rootView, darkMode, toggleDarkMode);
    }
    // For example, a layout with the label but no switch leaves id at R.id.toggleDarkMode, which
    // becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
