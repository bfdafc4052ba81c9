/*
 * Binds a layout whose root is itself the only text view, so rootView and titleItemText hold the
 * same object. Each inflate path creates the root detached and adds it to the parent only on
 * request, then hands it to bind.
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

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleItemText;

  public TitleItemBinding(@NonNull TextView rootView, @NonNull TextView titleItemText) {
    this.rootView = rootView;
    this.titleItemText = titleItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets fitting layout params; attachToRoot is false and the
    // root is added by addView below. attachToParent set to true with a null parent fails at that
    // addView call.
    View root = inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView titleItemText = (TextView) rootView;

    return new TitleItemBinding((TextView) rootView, titleItemText);
  }
}
