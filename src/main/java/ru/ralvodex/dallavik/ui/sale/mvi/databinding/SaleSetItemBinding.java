/*
 * Gives typed access to a sale set item's background image, title and description. inflate adds
 * the layout's views straight into the given parent and then binds that parent, so the binding's
 * root is the parent container rather than a separately inflated view. bind can also be called on
 * any view that already holds these children; it throws, naming the first missing id, if one is
 * absent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * Sale set view binding.
 */
public final class SaleSetItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView saleSetBackground;

  @NonNull
  public final TextView saleSetDescription;

  @NonNull
  public final TextView saleSetTitle;

  public SaleSetItemBinding(@NonNull View root, @NonNull ImageView saleSetBackground,
      @NonNull TextView saleSetDescription, @NonNull TextView saleSetTitle) {
    this.root = root;
    this.saleSetBackground = saleSetBackground;
    this.saleSetDescription = saleSetDescription;
    this.saleSetTitle = saleSetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SaleSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind runs on parent itself and the views are attached to it, so a null parent is rejected up
    // front with an exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater attaches the inflated views to it, so the returned
    // view is not kept and the lookups run against parent.
    inflater.inflate(R.layout.sale_set_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SaleSetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, description, then title. The first null leaves the block with id
    // still set to that view's id.
    missingId: {
      id = R.ViewIds.saleSetBackground;
      ImageView saleSetBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saleSetBackground == null) {
        break missingId;
      }

      id = R.ViewIds.saleSetDescription;
      TextView saleSetDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saleSetDescription == null) {
        break missingId;
      }

      id = R.ViewIds.saleSetTitle;
      TextView saleSetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saleSetTitle == null) {
        break missingId;
      }

      return new SaleSetItemBinding(rootView, saleSetBackground, saleSetDescription, saleSetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
