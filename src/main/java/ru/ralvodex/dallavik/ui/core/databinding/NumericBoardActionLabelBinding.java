/*
 * Binds a layout whose root is one TextView used as the action label, so rootView and
 * numericBoardActionLabel hold the same view. inflate creates it, attaches it only on request, and
 * passes it to bind for a null check and cast.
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

public final class NumericBoardActionLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView numericBoardActionLabel;

  public NumericBoardActionLabelBinding(@NonNull TextView rootView,
      @NonNull TextView numericBoardActionLabel) {
    this.rootView = rootView;
    this.numericBoardActionLabel = numericBoardActionLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericBoardActionLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView numericBoardActionLabel = (TextView) rootView;

    return new NumericBoardActionLabelBinding((TextView) rootView, numericBoardActionLabel);
  }

  @NonNull
  public static NumericBoardActionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches, so the result has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumericBoardActionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; the later addView, done when attachToParent is
    // true, requires it to be non-null.
    View root = inflater.inflate(R.layout.numeric_board_action_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
