/*
 * Wraps the common_divider_1_item_light layout, keeping just its root view, since bind resolves no
 * children by id. Each inflate path creates the view unattached, adds it to the parent only when
 * asked, and then binds it.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonDivider1ItemLightBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonDivider1ItemLightBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDivider1ItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to supply layout params and attaches the view nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDivider1ItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.common_divider_1_item_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDivider1ItemLightBinding bind(@NonNull View rootView) {
    // The only check is on the root, because no child views are required.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDivider1ItemLightBinding(rootView);
  }
}
