/*
 * Binds a layout holding a single ProgressButton. inflate attaches the layout to the given parent,
 * and bind then looks the button up under that parent by ID and wraps both in this binding. If the
 * button is absent, bind throws a NullPointerException that names the ID.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewCategoryButtonModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton button;

  public GoViewCategoryButtonModelBinding(@NonNull View rootView,
      @NonNull ProgressButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewCategoryButtonModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload of LayoutInflater.inflate attaches the inflated views
    // to it, which is why bind receives the parent rather than a returned view.
    inflater.inflate(R.layout.go_view_category_button_model, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewCategoryButtonModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new GoViewCategoryButtonModelBinding(rootView, button);
    }
    // Reached only when the button lookup fails; getResourceName turns the numeric ID into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
