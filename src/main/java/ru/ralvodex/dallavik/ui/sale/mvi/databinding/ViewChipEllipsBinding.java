/*
 * Wraps a layout whose root is itself a Chip, so the binding has no child lookups. inflate builds
 * the view, attaches it when asked, and hands it to bind, which only casts it.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

public final class ViewChipEllipsBinding implements ViewBinding {
  @NonNull
  public final Chip root;

  public ViewChipEllipsBinding(@NonNull Chip root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return root;
  }

  @NonNull
  public static ViewChipEllipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching happens through addView when
   * attachToParent is true.
   */
  @NonNull
  public static ViewChipEllipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chip_ellips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipEllipsBinding bind(@NonNull View rootView) {
    // A null view is rejected with a named exception, and a view that is not a Chip fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewChipEllipsBinding((Chip) rootView);
  }
}
