/*
 * Inflates the horizontal sale catalog layout directly into a required parent and binds that
 * parent as the root, exposing its single CardView as a field. A missing card throws a
 * NullPointerException with the id's resource name.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the sale_catalog_horizontal_view layout.
 */
public final class SaleCatalogHorizontalViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView saleCatalog;

  public SaleCatalogHorizontalViewBinding(@NonNull View rootView,
      @NonNull CardView saleCatalog) {
    this.rootView = rootView;
    this.saleCatalog = saleCatalog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCatalogHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the binding root is parent
    // itself, not a new view; any children parent already had are searched too.
    inflater.inflate(R.layout.sale_catalog_horizontal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SaleCatalogHorizontalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.saleCatalog;
      // Only the root's descendants are searched, never the root itself.
      CardView saleCatalog = ViewBindings.findChildViewById(rootView, id);
      if (saleCatalog == null) {
        break missingId;
      }

      return new SaleCatalogHorizontalViewBinding(rootView, saleCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
