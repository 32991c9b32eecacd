/*
 * Binds the popup_drawer_layout layout: a LinearLayout root holding a RecyclerView, a Button and
 * two NumberPicker widgets from an imported third-party class. inflate creates the view tree and
 * passes it to bind, which looks up the four children by id in a fixed order and throws on the
 * first one missing, naming its resource. Field names keep the id spellings as they stand, so
 * numpickhorizotal matches R.id.numpickhorizotal.
 */
package com.lanmedex.arclauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmedex.arclauncher.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class PopupDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike drawerGrid in ItemPagerBinding, this is a RecyclerView under a different id,
   * R.id.drawerGrid_layout.
   */
  @NonNull
  public final RecyclerView drawerGridLayout;

  @NonNull
  public final Button drawerPopupDone;

  /**
   * Must be the NumberPicker type imported here; a different view class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NumberPicker numpickhorizotal;

  @NonNull
  public final NumberPicker numpickvertical;

  private PopupDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView drawerGridLayout, @NonNull Button drawerPopupDone,
      @NonNull NumberPicker numpickhorizotal, @NonNull NumberPicker numpickvertical) {
    this.rootView = rootView;
    this.drawerGridLayout = drawerGridLayout;
    this.drawerPopupDone = drawerPopupDone;
    this.numpickhorizotal = numpickhorizotal;
    this.numpickvertical = numpickvertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is grid, done button, horizontal picker, vertical picker; e.g. a layout lacking only
    // numpickvertical passes three lookups and then reports R.id.numpickvertical.
    missingId: {
      id = R.id.drawerGrid_layout;
      RecyclerView drawerGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerGridLayout == null) {
        break missingId;
      }

      id = R.id.drawer_popup_done;
      Button drawerPopupDone = ViewBindings.findChildViewById(rootView, id);
      if (drawerPopupDone == null) {
        break missingId;
      }

      id = R.id.numpickhorizotal;
      NumberPicker numpickhorizotal = ViewBindings.findChildViewById(rootView, id);
      if (numpickhorizotal == null) {
        break missingId;
      }

      id = R.id.numpickvertical;
      NumberPicker numpickvertical = ViewBindings.findChildViewById(rootView, id);
      if (numpickvertical == null) {
        break missingId;
      }

      return new PopupDrawerLayoutBinding((LinearLayout) rootView, drawerGridLayout, drawerPopupDone,
          numpickhorizotal, numpickvertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
