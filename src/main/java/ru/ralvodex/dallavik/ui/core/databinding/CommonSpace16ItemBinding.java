/*
 * Holds the root view of the common_space_16_item layout and looks up no child views. Both inflate
 * methods inflate the layout and end in bind, which only rejects a null view.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonSpace16ItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonSpace16ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpace16ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonSpace16ItemBinding(rootView);
  }

  @NonNull
  public static CommonSpace16ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpace16ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the new view instead of parent, while parent, when given,
    // still supplies its layout params. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_space_16_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
