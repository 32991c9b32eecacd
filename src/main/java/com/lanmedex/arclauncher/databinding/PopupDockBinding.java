/*
 * Binds the popup_dock layout: a LinearLayout root with four TextViews for app info, dock
 * management, removing from the dock and uninstalling, each found by id. inflate builds the tree
 * and calls bind, which checks the four ids in a fixed order and throws on the first one missing,
 * naming it. btn_appInfo and btn_uninstall are the same ids PopupAppBinding uses, but each binding
 * searches only beneath its own root.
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

public final class PopupDockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAppInfo;

  @NonNull
  public final TextView btnManageDock;

  @NonNull
  public final TextView btnRemoveFromDock;

  @NonNull
  public final TextView btnUninstall;

  private PopupDockBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAppInfo,
      @NonNull TextView btnManageDock, @NonNull TextView btnRemoveFromDock,
      @NonNull TextView btnUninstall) {
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnManageDock = btnManageDock;
    this.btnRemoveFromDock = btnRemoveFromDock;
    this.btnUninstall = btnUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the view joins it through addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is app info, manage dock, remove from dock, then uninstall; when several are
    // missing only the first in that order is reported, e.g. a root lacking both manage and remove
    // reports btn_manageDock.
    missingId: {
      id = R.id.btn_appInfo;
      TextView btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btn_manageDock;
      TextView btnManageDock = ViewBindings.findChildViewById(rootView, id);
      if (btnManageDock == null) {
        break missingId;
      }

      id = R.id.btn_removeFromDock;
      TextView btnRemoveFromDock = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromDock == null) {
        break missingId;
      }

      id = R.id.btn_uninstall;
      TextView btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      return new PopupDockBinding((LinearLayout) rootView, btnAppInfo, btnManageDock,
          btnRemoveFromDock, btnUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
