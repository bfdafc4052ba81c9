/*
 * Wraps the common_line_divider_item layout, exposing only its root view, since bind resolves no
 * children by id. Both inflate overloads create the view unattached, add it to a parent only when
 * asked, and then bind it.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonLineDividerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonLineDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLineDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the view receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLineDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is returned and bound; attaching calls addView on parent,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.common_line_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLineDividerItemBinding bind(@NonNull View rootView) {
    // The only failure is a null root, since there are no children to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLineDividerItemBinding(rootView);
  }
}
