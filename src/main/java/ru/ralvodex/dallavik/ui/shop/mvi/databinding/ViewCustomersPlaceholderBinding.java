/*
 * Binding for a layout with no looked-up children: it only keeps its root view, and inflate
 * attaches the layout to a parent and wraps that parent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewCustomersPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewCustomersPlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomersPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_customers_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomersPlaceholderBinding bind(@NonNull View rootView) {
    // With no ids to resolve, a null root is the only way bind can fail, so it is checked
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCustomersPlaceholderBinding(rootView);
  }
}
