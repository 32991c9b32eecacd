/*
 * Wraps an inflated custom_arc_switch_preference layout and holds typed references to its title
 * and summary TextViews and its ArcSwitch. Both inflate overloads end in bind. bind looks up each
 * child by id and either builds the binding or throws an exception naming the first id it could
 * not find, so a caller never receives a partly filled binding.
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

public final class CustomArcSwitchPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arcSummary;

  @NonNull
  public final ArcSwitch arcSwitch;

  @NonNull
  public final TextView arcTitle;

  /**
   * Private, so instances come only from bind after every view has been found. The arguments are
   * positional, so swapping the two TextViews would still compile but would put the title in the
   * summary field and the summary in the title field.
   */
  private CustomArcSwitchPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arcSummary, @NonNull ArcSwitch arcSwitch, @NonNull TextView arcTitle) {
    this.rootView = rootView;
    this.arcSummary = arcSummary;
    this.arcSwitch = arcSwitch;
    this.arcTitle = arcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomArcSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomArcSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the parent only supplies layout params. Attaching is
    // done separately below, so bind always receives the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.custom_arc_switch_preference, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomArcSwitchPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so the failure path reports the lookup that failed.
      // For example, if arc_summary is found but arc_switch is not, the break leaves id at
      // R.id.arc_switch.
      id = R.id.arc_summary;
      TextView arcSummary = ViewBindings.findChildViewById(rootView, id);
      if (arcSummary == null) {
        break missingId;
      }

      id = R.id.arc_switch;
      ArcSwitch arcSwitch = ViewBindings.findChildViewById(rootView, id);
      if (arcSwitch == null) {
        break missingId;
      }

      id = R.id.arc_title;
      TextView arcTitle = ViewBindings.findChildViewById(rootView, id);
      if (arcTitle == null) {
        break missingId;
      }

      return new CustomArcSwitchPreferenceBinding((LinearLayout) rootView, arcSummary, arcSwitch,
          arcTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
