/*
 * Binds the go_empty_favorites layout's three MaterialTextView children (button, description and
 * title) into final fields of one object. inflate places the layout under a required parent and
 * then binds against that parent, so the parent becomes the binding's root. bind can also be
 * called directly on any view that already contains the three ids.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoEmptyFavoritesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public GoEmptyFavoritesBinding(@NonNull View rootView, @NonNull MaterialTextView button,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, this inflate overload attaches the layout to parent and returns
    // parent itself, so the result is ignored and bind searches parent.
    inflater.inflate(R.layout.go_empty_favorites, parent);
    return bind(parent);
  }

  @NonNull
  public static GoEmptyFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and the first null result breaks out with id still naming that
    // view, so the constructor runs only when all three exist; a layout lacking only title reports
    // the title id.
    missingId: {
      id = R.ViewIds.button;
      MaterialTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoEmptyFavoritesBinding(rootView, button, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
