/*
 * Binds the name text, the shimmer placeholder and the radio image found beneath a root view. If
 * any of them is not found, it throws a NullPointerException naming the first missing ID. inflate
 * places the dialog list element layout's views inside the given parent and binds against that
 * parent, so getRoot returns the parent itself rather than a newly created child.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewOrderCreationDialogListElementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final ShimmerFrameLayout placeholder;

  @NonNull
  public final AppCompatImageView radio;

  /**
   * The parameters come in radio, placeholder, name order, not in field order. Because each has a
   * distinct type, a call with the arguments misordered does not compile.
   */
  public ViewOrderCreationDialogListElementBinding(@NonNull View rootView,
      @NonNull AppCompatImageView radio, @NonNull ShimmerFrameLayout placeholder,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.name = name;
    this.placeholder = placeholder;
    this.radio = radio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCreationDialogListElementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order name, placeholder, radio. findChildViewById searches below rootView
    // without matching rootView itself, so a root that carries one of these IDs still counts as
    // missing.
    missingId: {
      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.radio;
      AppCompatImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ViewOrderCreationDialogListElementBinding(rootView, radio, placeholder, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderCreationDialogListElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent must be the view the layout's children should live in. Its existing children are
    // kept, and a second child with the same ID could be the one the lookup returns.
    inflater.inflate(R.layout.view_order_creation_dialog_list_element, parent);
    return bind(parent);
  }
}
