/*
 * Binds the shopping cart widget's three children: an icon, a shimmer placeholder and the total
 * text. inflate places the layout's views directly inside the given parent and binds that parent.
 * bind resolves the children in the order icon, placeholder, total. Any child that cannot be found
 * aborts construction with an exception naming its id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewShoppingCartBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShimmerFrameLayout placeholder;

  @NonNull
  public final MaterialTextView total;

  public ViewShoppingCartBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull ShimmerFrameLayout placeholder, @NonNull MaterialTextView total) {
    this.rootView = rootView;
    this.icon = icon;
    this.placeholder = placeholder;
    this.total = total;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so breaking out leaves the first missing id in
    // place. If icon is missing, id stays R.ViewIds.icon, and placeholder and total are never
    // searched.
    missingId: {
      id = R.ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.placeholder;
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.ViewIds.total;
      MaterialTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ViewShoppingCartBinding(rootView, icon, placeholder, total);
    }
    // Reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate attaches the views to parent, so bind must search
    // parent rather than a returned child.
    inflater.inflate(R.layout.view_shopping_cart, parent);
    return bind(parent);
  }
}
