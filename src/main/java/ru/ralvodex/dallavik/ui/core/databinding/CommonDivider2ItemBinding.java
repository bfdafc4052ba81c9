/*
 * Wraps the common_divider_2_item layout in a binding that exposes only the root view, as bind
 * looks up no children. Both inflate overloads build the root standalone, optionally add it to a
 * parent, and pass it to bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class CommonDivider2ItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonDivider2ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDivider2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the view gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDivider2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root, not the parent, is what gets bound; attaching calls addView on parent, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.common_divider_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDivider2ItemBinding bind(@NonNull View rootView) {
    // Only the root can be missing, since no children are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonDivider2ItemBinding(rootView);
  }
}
