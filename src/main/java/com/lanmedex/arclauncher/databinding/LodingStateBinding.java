/*
 * Binds the loding_state layout: a LinearLayout root plus a ProgressBar and a MaterialButton found
 * by id. inflate builds the view tree and hands it to bind, which checks the progress bar first,
 * then the button, and throws on the first one missing.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;
import com.google.android.material.button.MaterialButton;

public final class LodingStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingStateProgressBar;

  @NonNull
  public final MaterialButton loadingStateRetryButton;

  private LodingStateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingStateProgressBar,
      @NonNull MaterialButton loadingStateRetryButton) {
    this.rootView = rootView;
    this.loadingStateProgressBar = loadingStateProgressBar;
    this.loadingStateRetryButton = loadingStateRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LodingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LodingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.loding_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LodingStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break keeps id at the lookup that failed: a root with the progress bar
    // but no retry button ends with id equal to R.id.loading_state_retry_button.
    missingId: {
      id = R.id.loading_state_progress_bar;
      ProgressBar loadingStateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_state_retry_button;
      MaterialButton loadingStateRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateRetryButton == null) {
        break missingId;
      }

      return new LodingStateBinding((LinearLayout) rootView, loadingStateProgressBar,
          loadingStateRetryButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
