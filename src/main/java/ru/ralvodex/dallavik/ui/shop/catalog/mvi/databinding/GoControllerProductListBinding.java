/*
 * Binds the product list layout: a ConstraintLayout root holding an error page view, an Epoxy
 * recycler list and a catalog toolbar. inflate builds the tree from the layout resource and passes
 * it to bind. bind finds the three children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoCatalogToolbar;

public final class GoControllerProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final GoCatalogToolbar toolbar;

  public GoControllerProductListBinding(@NonNull ConstraintLayout root,
      @NonNull ErrorPageView errorView, @NonNull EpoxyRecyclerView list,
      @NonNull GoCatalogToolbar toolbar) {
    this.root = root;
    this.errorView = errorView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoControllerProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below; a null parent combined with attachToParent
    // set to true fails there.
    View root = inflater.inflate(R.layout.go_controller_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerProductListBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that returned null, which the message below
    // reports.
    int id;
    // Lookups run as errorView, list, toolbar; if both of the first two are missing, only
    // errorView is named.
    missingId: {
      id = R.ViewIds.errorView;
      ErrorPageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      GoCatalogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new GoControllerProductListBinding((ConstraintLayout) rootView, errorView, list,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
