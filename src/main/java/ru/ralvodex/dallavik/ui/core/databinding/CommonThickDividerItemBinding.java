/*
 * Holds only the root view of the common_thick_divider_item layout. inflate builds the view, adds
 * it to a parent only if asked, and hands it to bind, which wraps it after a null check.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonThickDividerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonThickDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonThickDividerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonThickDividerItemBinding(rootView);
  }

  @NonNull
  public static CommonThickDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater builds no layout params for the new view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonThickDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the inflated root. Attaching is done by addView below
    // so that root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.common_thick_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
