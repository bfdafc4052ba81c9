/*
 * Wraps a layout whose root is itself a Chip, so the binding holds no child views and bind only
 * checks and casts the given view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public GoViewChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoViewChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a parent, if given, only supplies layout parameters;
    // attaching is then done by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.go_view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoViewChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view is not a Chip.
    return new GoViewChipBinding((Chip) rootView);
  }
}
