/*
 * Wraps the stub_controller layout so callers get its ConstraintLayout root as a typed field. Both
 * inflate overloads end in bind, which looks up no child views. The only ways binding can fail are
 * a null root or a root that is not a ConstraintLayout.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.stub.mvi.R;

public final class StubControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StubControllerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.stub_controller, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubControllerBinding bind(@NonNull View rootView) {
    // A root of any other type than ConstraintLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StubControllerBinding((ConstraintLayout) rootView);
  }
}
