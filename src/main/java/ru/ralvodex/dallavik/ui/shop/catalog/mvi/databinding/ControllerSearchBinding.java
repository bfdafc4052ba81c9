/*
 * Gives typed access to the controller_search layout: a ConstraintLayout root holding an
 * empty-state text, an error view, a list, a catalog toolbar and an included nothing-found layout.
 * The included layout is wrapped in its own binding. The inflate overloads delegate to bind. bind
 * looks up the children in order and returns an immutable holder. It throws a NullPointerException
 * naming the first required id it cannot find.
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
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.CatalogToolbar;

public final class ControllerSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain text view, kept separate from the nothingFound binding below; both must exist in the
   * layout.
   */
  @NonNull
  public final MaterialTextView empty;

  @NonNull
  public final ErrorModernView errorView;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * A nested binding for the included search nothing-found layout rather than a single view.
   */
  @NonNull
  public final LayoutSearchNothingFoundBinding nothingFound;

  @NonNull
  public final CatalogToolbar toolbar;

  /**
   * Stores the references unchecked, so callers bypassing bind must pass views from the same
   * layout.
   */
  public ControllerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView empty, @NonNull ErrorModernView errorView,
      @NonNull EpoxyRecyclerView list, @NonNull LayoutSearchNothingFoundBinding nothingFound,
      @NonNull CatalogToolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.errorView = errorView;
    this.list = list;
    this.nothingFound = nothingFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below requires a non-null parent when attachToParent is true; the
    // inflater itself only uses parent for layout params.
    View root = inflater.inflate(R.layout.controller_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // On any failed lookup control leaves this labelled block with id holding the missing view's
    // id; reaching the return means all five were found.
    missingId: {
      id = R.ViewIds.empty;
      MaterialTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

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
      // Only the included layout's root is needed here, so it is fetched as a plain View before
      // being wrapped.
      View nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }
      // The nested binding is built immediately, and any exception it throws propagates directly
      // rather than through the missing-id message.
      LayoutSearchNothingFoundBinding binding_nothingFound = LayoutSearchNothingFoundBinding.bind(nothingFound);

      id = R.ViewIds.toolbar;
      CatalogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ControllerSearchBinding((ConstraintLayout) rootView, empty, errorView, list,
          binding_nothingFound, toolbar);
    }
    // Converts the failed id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
