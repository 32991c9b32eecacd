/*
 * Binds the popup_app layout, a LinearLayout root with three TextViews whose ids are
 * btn_addToDock, btn_appInfo and btn_uninstall. bind finds them in that order beneath the root and
 * fails on the first one absent; inflate only creates the tree and delegates to bind.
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

public final class PopupAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view behind this id needs only to be a TextView or a subclass of
   * it for binding to succeed.
   */
  @NonNull
  public final TextView btnAddToDock;

  @NonNull
  public final TextView btnAppInfo;

  @NonNull
  public final TextView btnUninstall;

  private PopupAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddToDock,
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
  public static PopupAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break carries the failing one out; if add-to-dock and
    // app info are found but uninstall is not, the message names R.id.btn_uninstall.
    missingId: {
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

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new PopupAppBinding((LinearLayout) rootView, btnAddToDock, btnAppInfo, btnUninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
