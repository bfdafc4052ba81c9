/*
 * Binds the shared cart item placeholder layout: a checkbox icon and three plain views named
 * image, text1 and text2. inflate adds the content into the given parent and binds that parent as
 * root. bind looks up the four children in that order and throws on the first one missing.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_shared_cart_item_placeholder}. */
public final class ViewSharedCartItemPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView checkbox;

  /**
   * image, text1 and text2 are typed as plain View, so any view class under these IDs is accepted.
   */
  @NonNull
  public final View image;

  @NonNull
  public final View text1;

  @NonNull
  public final View text2;

  public ViewSharedCartItemPlaceholderBinding(@NonNull View root,
      @NonNull AppCompatImageView checkbox, @NonNull View image, @NonNull View text1,
      @NonNull View text2) {
    this.root = root;
    this.checkbox = checkbox;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSharedCartItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the absent child. For example, with
    // checkbox and image found but text1 missing, the message names the text1 ID and text2 is
    // never looked up.
    missingId: {
      id = R.ViewIds.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.text1;
      View text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.ViewIds.text2;
      View text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ViewSharedCartItemPlaceholderBinding(rootView, checkbox, image, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSharedCartItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the content there; bind then searches parent's
    // descendants, and parent becomes getRoot.
    inflater.inflate(R.layout.view_shared_cart_item_placeholder, parent);
    return bind(parent);
  }
}
