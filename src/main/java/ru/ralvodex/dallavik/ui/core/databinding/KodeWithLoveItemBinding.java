/*
 * Wraps a layout whose root is itself a single TextView, so rootView and kodeWithLoveItemText
 * refer to the same object. inflate creates the view, optionally attaches it, and passes it to
 * bind, which only checks and casts the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class KodeWithLoveItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView kodeWithLoveItemText;

  public KodeWithLoveItemBinding(@NonNull TextView rootView,
      @NonNull TextView kodeWithLoveItemText) {
    this.rootView = rootView;
    this.kodeWithLoveItemText = kodeWithLoveItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KodeWithLoveItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast throws ClassCastException if the root is not a TextView.
    TextView kodeWithLoveItemText = (TextView) rootView;

    return new KodeWithLoveItemBinding((TextView) rootView, kodeWithLoveItemText);
  }

  @NonNull
  public static KodeWithLoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KodeWithLoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attaching off so the inflater can use it for layout parameters;
    // attaching happens separately below, and requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.kode_with_love_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
