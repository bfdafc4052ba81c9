/*
 * Wraps a layout whose root is a single Material Chip, with no child views to look up. Both
 * inflate overloads create the chip unattached, optionally add it to the parent, and have bind
 * cast the root.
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

public final class ViewChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ViewChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipBinding bind(@NonNull View rootView) {
    // A null root gets an explicit NullPointerException naming rootView. Any root that is not a
    // Chip throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewChipBinding((Chip) rootView);
  }
}
