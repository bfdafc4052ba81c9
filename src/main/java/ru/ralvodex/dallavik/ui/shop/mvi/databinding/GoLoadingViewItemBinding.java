/*
 * Wraps the go_loading_view_item layout, whose root is a FrameLayout with no child views bound, so
 * the binding exposes only that root.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoLoadingViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public GoLoadingViewItemBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoLoadingViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoLoadingViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached by addView only when asked;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.go_loading_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoLoadingViewItemBinding bind(@NonNull View rootView) {
    // This checks for null explicitly; a root that is not a FrameLayout fails instead at the cast
    // below, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoLoadingViewItemBinding((FrameLayout) rootView);
  }
}
