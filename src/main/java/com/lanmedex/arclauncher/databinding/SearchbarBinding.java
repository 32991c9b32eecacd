/*
 * Looks up the searchbar layout's four views by id and holds them in typed fields. inflate
 * inflates searchbar and passes the root to bind. bind returns a binding only when every view is
 * found, and otherwise throws NullPointerException naming the first missing id. HomePageBinding
 * also calls bind on its included search bar.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanmedex.arclauncher.R;

/**
 * Typed references to the searchbar views: the Google, assistant and lens icons and the search box.
 */
public final class SearchbarBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so searchbar's root must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView googleAssistance;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final ImageView lenceIcon;

  @NonNull
  public final TextView searchView;

  private SearchbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView googleAssistance, @NonNull ImageView googleIcon, @NonNull ImageView lenceIcon, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.googleAssistance = googleAssistance;
    this.googleIcon = googleIcon;
    this.lenceIcon = lenceIcon;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below when asked.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchbarBinding bind(@NonNull View rootView) {
    // Views are checked in field order, and the first missing one is reported by id.
    int id;
    // If lence_icon is missing, google_assistance and googleIcon pass, id is R.id.lence_icon, and
    // the message names com.lanmedex.arclauncher:id/lence_icon.
    missingId: {
      id = R.id.google_assistance;
      ImageView googleAssistance = ViewBindings.findChildViewById(rootView, id);
      if (googleAssistance == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.lence_icon;
      ImageView lenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (lenceIcon == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded, and the root cast happens last.
      return new SearchbarBinding((LinearLayout) rootView, googleAssistance, googleIcon, lenceIcon, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
