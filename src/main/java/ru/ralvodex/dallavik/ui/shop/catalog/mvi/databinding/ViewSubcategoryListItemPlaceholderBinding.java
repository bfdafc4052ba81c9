/*
 * Binds the subcategory list item placeholder, a ShimmerFrameLayout root with no bound children.
 * inflate makes a new root, adds it to a parent only when asked, and binds it. bind rejects null
 * and casts the view to ShimmerFrameLayout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewSubcategoryListItemPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ViewSubcategoryListItemPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubcategoryListItemPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubcategoryListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the attach flag is false, root is the inflated placeholder; any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.view_subcategory_list_item_placeholder, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubcategoryListItemPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes the check above, but only a ShimmerFrameLayout survives this cast.
    return new ViewSubcategoryListItemPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
