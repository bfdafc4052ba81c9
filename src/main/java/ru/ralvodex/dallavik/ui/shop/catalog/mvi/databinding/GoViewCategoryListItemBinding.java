/*
 * Binds a list item made of an image and an EllipsizingTextView name. inflate attaches the layout
 * to the parent, and bind finds both children under it by ID. bind returns the binding, or throws
 * a NullPointerException naming the first missing ID.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewCategoryListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Declared as the project's EllipsizingTextView, so the view with ID name in the layout must be
   * of that type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EllipsizingTextView name;

  public GoViewCategoryListItemBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull EllipsizingTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_view_category_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is checked before name, so if both are missing the message names only image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      EllipsizingTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new GoViewCategoryListItemBinding(rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
