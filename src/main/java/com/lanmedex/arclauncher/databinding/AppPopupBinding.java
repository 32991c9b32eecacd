/*
 * Holds typed references to the three TextView actions of the app_popup layout, all under a
 * LinearLayout root. inflate inflates the layout unattached, optionally adds it to a parent, and
 * then calls bind. bind finds the add-to-dock, app-info and uninstall views in that order and
 * throws on the first one missing.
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

public final class AppPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddToDock;

  @NonNull
  public final TextView btnAppInfo;

  @NonNull
  public final TextView btnUninstall;

  private AppPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddToDock,
      @NonNull TextView btnAppInfo, @NonNull TextView btnUninstall) {
    this.rootView = rootView;
    this.btnAddToDock = btnAddToDock;
    this.btnAppInfo = btnAppInfo;
    this.btnUninstall = btnUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView attaches the view afterward when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing, only the first one checked
      // appears in the error.
      id = R.id.btn_addToDock;
      TextView btnAddToDock = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToDock == null) {
        break missingId;
      }

      id = R.id.btn_appInfo;
      TextView btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btn_uninstall;
      TextView btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new AppPopupBinding((LinearLayout) rootView, btnAddToDock, btnAppInfo, btnUninstall);
    }
    // For example, a popup lacking only the uninstall view reaches this point with id equal to
    // R.id.btn_uninstall, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
