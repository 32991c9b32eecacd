/*
 * Wraps an inflated custom_infinite_pager_layout and exposes its CardView and TextView. Both
 * inflate overloads pass through bind, which looks up each child and constructs the binding only
 * when both are present. Otherwise it throws an exception naming the missing id.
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

public final class CustomInfinitePagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView pagerCardView;

  @NonNull
  public final TextView pagerTextView;

  /**
   * Private and reached only from bind, so the two child fields are never null once a binding
   * exists.
   */
  private CustomInfinitePagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView pagerCardView, @NonNull TextView pagerTextView) {
    this.rootView = rootView;
    this.pagerCardView = pagerCardView;
    this.pagerTextView = pagerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfinitePagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfinitePagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. The parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_infinite_pager_layout, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfinitePagerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run card first, then text. If both are missing, the message names only
      // pagerCardView, because the first failed lookup breaks out.
      id = R.id.pagerCardView;
      CardView pagerCardView = ViewBindings.findChildViewById(rootView, id);
      if (pagerCardView == null) {
        break missingId;
      }

      id = R.id.pagerTextView;
      TextView pagerTextView = ViewBindings.findChildViewById(rootView, id);
      if (pagerTextView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that holds both ids but is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-id error.
      return new CustomInfinitePagerLayoutBinding((ConstraintLayout) rootView, pagerCardView,
          pagerTextView);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
