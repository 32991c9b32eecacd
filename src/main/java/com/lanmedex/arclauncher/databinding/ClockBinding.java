/*
 * Holds typed references to the views of the clock layout: a TextClock and a date TextView under a
 * LinearLayout root that is also exposed as clockDate. inflate inflates the layout unattached,
 * optionally adds it to a parent, and then calls bind. bind checks the clock and the date view by
 * id and throws on the first one missing.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;

public final class ClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextClock clock;

  /**
   * This is the same LinearLayout object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout clockDate;

  @NonNull
  public final TextView dateTextView;

  private ClockBinding(@NonNull LinearLayout rootView, @NonNull TextClock clock,
      @NonNull LinearLayout clockDate, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.clock = clock;
    this.clockDate = clockDate;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, addView attaches the view
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // clockDate is the root view itself, not a child found by id, so it needs no null check.
      // This cast runs before dateTextView is looked up, so a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout clockDate = (LinearLayout) rootView;

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clockDate, so both references stay equal.
      return new ClockBinding((LinearLayout) rootView, clock, clockDate, dateTextView);
    }
    // Only the clock and the date view can reach this point. A missing date view, for example,
    // leaves id at R.id.dateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
