/*
 * Wraps the go_info_placeholder_view layout without looking up any child views, so the binding
 * holds just its root. inflate attaches the layout under the required parent and returns a binding
 * whose root is that parent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoInfoPlaceholderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public GoInfoPlaceholderViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoInfoPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_info_placeholder_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoInfoPlaceholderViewBinding bind(@NonNull View rootView) {
    // With no child ids to search, this null check is the one way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoInfoPlaceholderViewBinding(rootView);
  }
}
