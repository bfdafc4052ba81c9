/*
 * Wraps the common_divider_8_item layout in a binding with only a root field, as bind looks up no
 * children. Each inflate path creates the view standalone, optionally adds it to a parent, and
 * passes it to bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonDivider8ItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonDivider8ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDivider8ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view unattached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDivider8ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the result; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.common_divider_8_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDivider8ItemBinding bind(@NonNull View rootView) {
    // Rejects only a null root, because no child views are required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDivider8ItemBinding(rootView);
  }
}
