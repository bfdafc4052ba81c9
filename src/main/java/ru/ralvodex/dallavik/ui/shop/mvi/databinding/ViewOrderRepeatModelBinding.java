/*
 * Finds the single progress button beneath a root view and holds it with that root, throwing a
 * NullPointerException naming its ID if it is absent. inflate adds the repeat model layout's views
 * into the given parent and binds against the parent, so the parent is what getRoot returns.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewOrderRepeatModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton progressButton;

  public ViewOrderRepeatModelBinding(@NonNull View rootView,
      @NonNull ProgressButton progressButton) {
    this.rootView = rootView;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderRepeatModelBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labelled block keeps the same shape as the multi-view
    // bindings, so the error path reports the progress button ID.
    missingId: {
      id = R.id.progressButton;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      return new ViewOrderRepeatModelBinding(rootView, progressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderRepeatModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to the parent rather than returned as a detached tree, which is why the
    // search then starts from the parent.
    inflater.inflate(R.layout.view_order_repeat_model, parent);
    return bind(parent);
  }
}
