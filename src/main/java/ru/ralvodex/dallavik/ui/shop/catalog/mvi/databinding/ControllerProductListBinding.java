/*
 * Gives typed access to the controller_product_list layout: a ConstraintLayout root holding an
 * error view, a list, a sort-and-filter bar, a catalog toolbar and an included nothing-found
 * layout. The included layout is exposed through its own nested binding. Both inflate overloads
 * end in bind. bind resolves the children in order and wraps the included root. It then returns an
 * immutable holder, or throws a NullPointerException naming the first missing id.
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

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.CatalogToolbar;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBar;

public final class ControllerProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorModernView errorView;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * A nested binding wrapping the included nothing-found layout, so its children are reachable
   * through this field.
   */
  @NonNull
  public final LayoutNothingFoundBinding nothingFound;

  @NonNull
  public final SortAndFilterBar sortAndFilterBar;

  @NonNull
  public final CatalogToolbar toolbar;

  /**
   * Only stores the references; no lookup or null check happens here.
   */
  public ControllerProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorModernView errorView, @NonNull EpoxyRecyclerView list,
      @NonNull LayoutNothingFoundBinding nothingFound,
      @NonNull SortAndFilterBar sortAndFilterBar, @NonNull CatalogToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.nothingFound = nothingFound;
    this.sortAndFilterBar = sortAndFilterBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.controller_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves this block with id set to the missing view's id, so one error path
    // serves all five lookups.
    missingId: {
      id = R.ViewIds.errorView;
      ErrorModernView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.nothingFound;
      // The included layout is looked up as a plain View, because its children are resolved by its
      // own binding on the next step.
      View nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before the remaining children are checked. Any
      // exception from the nested bind propagates as is, bypassing the missing-id message.
      LayoutNothingFoundBinding binding_nothingFound = LayoutNothingFoundBinding.bind(nothingFound);

      id = R.ViewIds.sortAndFilterBar;
      SortAndFilterBar sortAndFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterBar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      CatalogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new ControllerProductListBinding((ConstraintLayout) rootView, errorView, list,
          binding_nothingFound, sortAndFilterBar, toolbar);
    }
    // Names the missing view by resource name in the exception message instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
