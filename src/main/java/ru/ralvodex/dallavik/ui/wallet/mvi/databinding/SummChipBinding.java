/*
 * Binds a layout whose root is itself a Chip, with no child views, and returns the root typed as
 * Chip. The inflate overloads create it detached or added to a parent and pass the result to bind.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class SummChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public SummChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SummChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes the check above, but the cast throws ClassCastException if it is
    // not a Chip.
    return new SummChipBinding((Chip) rootView);
  }

  @NonNull
  public static SummChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summ_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
