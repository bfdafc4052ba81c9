/*
 * Binds the subcategory header placeholder, whose root is a ShimmerFrameLayout with no children
 * that need lookup. inflate creates a new root, optionally adds it to a parent, and then binds it.
 * bind only checks for null and casts the root.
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

public final class ViewSubcategoryHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ViewSubcategoryHeaderPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubcategoryHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached placeholder that the caller must attach through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubcategoryHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, never for attaching, so root is the new
    // ShimmerFrameLayout.
    View root = inflater.inflate(R.layout.view_subcategory_header_placeholder, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubcategoryHeaderPlaceholderBinding bind(@NonNull View rootView) {
    // This check is the only validation, because the layout defines no children for the binding to
    // look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ShimmerFrameLayout.
    return new ViewSubcategoryHeaderPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
