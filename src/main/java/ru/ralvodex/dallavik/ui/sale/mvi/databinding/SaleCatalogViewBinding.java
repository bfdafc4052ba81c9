/*
 * Inflates the sale catalog layout, whose root must be a LinearLayout, and binds an image, a
 * CardView and a text view from it. Both inflate overloads produce a standalone root, optionally
 * added to a parent, and pass it to bind. bind returns only when all three views exist and
 * otherwise throws, naming the first missing id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the sale_catalog_view layout.
 */
public final class SaleCatalogViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView saleCatalog;

  @NonNull
  public final AppCompatTextView saleCatalogText;

  public SaleCatalogViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull CardView saleCatalog, @NonNull AppCompatTextView saleCatalogText) {
    this.rootView = rootView;
    this.image = image;
    this.saleCatalog = saleCatalog;
    this.saleCatalogText = saleCatalogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCatalogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to derive layout params for the root from, and
    // the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleCatalogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_catalog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleCatalogViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, sale_catalog, then sale_catalog_text. A break at any step skips the rest
    // and the constructor call, leaving id on the failed one.
    missingId: {
      id = R.ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.sale_catalog;
      CardView saleCatalog = ViewBindings.findChildViewById(rootView, id);
      if (saleCatalog == null) {
        break missingId;
      }

      id = R.ViewIds.sale_catalog_text;
      AppCompatTextView saleCatalogText = ViewBindings.findChildViewById(rootView, id);
      if (saleCatalogText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, which can only
      // happen after all three lookups pass.
      return new SaleCatalogViewBinding((LinearLayout) rootView, image, saleCatalog,
          saleCatalogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
