/*
 * Wraps the common_divider_1_item layout. bind looks up no child views, so the binding holds only
 * its root. Both inflate overloads create the root on its own, optionally add it to a parent, and
 * then bind it.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonDivider1ItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonDivider1ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDivider1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the view gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDivider1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.common_divider_1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDivider1ItemBinding bind(@NonNull View rootView) {
    // Only the root is checked, since there are no children to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDivider1ItemBinding(rootView);
  }
}
