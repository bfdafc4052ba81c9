/*
 * Wraps a layout whose root is itself a single MaterialTextView. There are no children to look up,
 * and getRoot returns the text view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class BankItemBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  public BankItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is detached and addView below attaches the view, so bind receives the text view
    // and not the parent.
    View root = inflater.inflate(R.layout.bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here. The cast throws ClassCastException if the view is not a
    // MaterialTextView.
    return new BankItemBinding((MaterialTextView) rootView);
  }
}
