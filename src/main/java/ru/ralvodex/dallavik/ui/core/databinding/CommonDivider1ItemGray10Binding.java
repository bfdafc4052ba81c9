/*
 * Wraps the common_divider_1_item_gray_10 layout in a binding that holds only its root view,
 * because bind looks up no children. Both inflate overloads inflate the root on its own, add it to
 * a parent only on request, and pass it to bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonDivider1ItemGray10Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonDivider1ItemGray10Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDivider1ItemGray10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDivider1ItemGray10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.common_divider_1_item_gray_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDivider1ItemGray10Binding bind(@NonNull View rootView) {
    // A null root is the only failure case here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDivider1ItemGray10Binding(rootView);
  }
}
