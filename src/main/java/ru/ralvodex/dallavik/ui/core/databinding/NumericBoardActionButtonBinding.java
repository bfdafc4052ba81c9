/*
 * Binds a layout whose root is a single TextView used as the action button, so the root and
 * numericBoardActionButton are the same view. Both inflate overloads end in bind, which
 * null-checks and casts the root; the one-argument form inflates with no parent and no attaching.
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

public final class NumericBoardActionButtonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView numericBoardActionButton;

  public NumericBoardActionButtonBinding(@NonNull TextView rootView,
      @NonNull TextView numericBoardActionButton) {
    this.rootView = rootView;
    this.numericBoardActionButton = numericBoardActionButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericBoardActionButtonBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the button, so a root of another type fails this cast.
    TextView numericBoardActionButton = (TextView) rootView;

    return new NumericBoardActionButtonBinding((TextView) rootView, numericBoardActionButton);
  }

  @NonNull
  public static NumericBoardActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumericBoardActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here; passing parent only lets it build layout
    // parameters, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.numeric_board_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
