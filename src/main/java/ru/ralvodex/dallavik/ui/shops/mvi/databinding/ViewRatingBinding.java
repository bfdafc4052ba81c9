/*
 * Wraps the view_rating layout, whose root is itself the only view bound, a RatingBar, so no child
 * lookups are needed. The inflate overloads inflate that layout and pass the result to bind.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.shops.mvi.R;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  public final RatingBar rootView;

  public ViewRatingBinding(@NonNull RatingBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added by hand when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null view throws. A non-RatingBar root fails at the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRatingBinding((RatingBar) rootView);
  }
}
