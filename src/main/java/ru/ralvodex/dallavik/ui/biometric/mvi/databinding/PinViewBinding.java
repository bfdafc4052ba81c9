/*
 * Binds the four PIN indicator views of the pin_view layout. inflate adds the layout's views
 * straight into the given parent and then binds that parent as the root, so the parent becomes
 * what getRoot returns. bind finds pin1 to pin4 by id and fails with the resource name of the
 * first id it cannot find.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.biometric.mvi.R;

public final class PinViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View pin1;

  @NonNull
  public final View pin2;

  @NonNull
  public final View pin3;

  @NonNull
  public final View pin4;

  public PinViewBinding(@NonNull View rootView, @NonNull View pin1, @NonNull View pin2,
      @NonNull View pin3, @NonNull View pin4) {
    this.rootView = rootView;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the binding root, so a null parent is rejected
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the inflated views to parent; its
    // return value is not kept because bind searches parent itself.
    inflater.inflate(R.layout.pin_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PinViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.pin1;
      View pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.IdResources.pin2;
      View pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.IdResources.pin3;
      View pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.IdResources.pin4;
      View pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      return new PinViewBinding(rootView, pin1, pin2, pin3, pin4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
