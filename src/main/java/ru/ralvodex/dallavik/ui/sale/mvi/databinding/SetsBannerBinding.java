/*
 * Gives typed access to a sales set banner's card, background image and title. inflate places the
 * layout's views directly inside the given parent and binds that parent, so the parent becomes the
 * binding's root. bind looks up the three children in order and throws, naming the first missing
 * id, if any is absent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * Sales set banner view binding.
 */
public final class SetsBannerBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final CardView saleCatalog;

  @NonNull
  public final ImageView saleSetBackground;

  @NonNull
  public final TextView saleSetTitle;

  public SetsBannerBinding(@NonNull View root, @NonNull CardView saleCatalog,
      @NonNull ImageView saleSetBackground, @NonNull TextView saleSetTitle) {
    this.root = root;
    this.saleCatalog = saleCatalog;
    this.saleSetBackground = saleSetBackground;
    this.saleSetTitle = saleSetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SetsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind is run on parent itself and the views are attached to it, so parent must be present; a
    // null is rejected with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because a non-null parent makes LayoutInflater attach the
    // inflated views to it.
    inflater.inflate(R.layout.sets_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static SetsBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, background, then title. id is set before each one, so the failure path
    // reports the first view that is missing.
    missingId: {
      id = R.ViewIds.saleCatalog;
      CardView saleCatalog = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (saleCatalog == null) {
        break missingId;
      }

      id = R.ViewIds.saleSetBackground;
      ImageView saleSetBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saleSetBackground == null) {
        break missingId;
      }

      id = R.ViewIds.saleSetTitle;
      TextView saleSetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saleSetTitle == null) {
        break missingId;
      }

      return new SetsBannerBinding(rootView, saleCatalog, saleSetBackground, saleSetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
