/*
 * Wraps the root view of the common_thin_divider_item layout and nothing else. Callers either bind
 * a view they already have or let inflate create one and pass it to bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonThinDividerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonThinDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonThinDividerItemBinding bind(@NonNull View rootView) {
    // The null check is bind's only validation, since no child ids are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonThinDividerItemBinding(rootView);
  }

  @NonNull
  public static CommonThinDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonThinDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_thin_divider_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
