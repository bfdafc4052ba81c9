/*
 * Binds the search layout to typed fields. Its ConstraintLayout root holds a category list and a
 * result list (both Epoxy recyclers), an error page view, a SpinKit loading indicator, a toolbar,
 * and an included nothing-found layout wrapped in its own binding. inflate creates the tree from
 * the layout resource and calls bind. bind looks up the six children by ID in order and builds the
 * nested binding for the included layout. It returns a binding only if every lookup succeeds, and
 * otherwise throws with the missing ID's name.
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
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoCatalogToolbar;

public final class GoControllerSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EpoxyRecyclerView categoryList;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final SpinKitView loading;

  /**
   * This is the binding of the included layout rather than a View; its root and inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutSearchNothingFoundBinding nothingFound;

  @NonNull
  public final GoCatalogToolbar toolbar;

  public GoControllerSearchBinding(@NonNull ConstraintLayout root,
      @NonNull EpoxyRecyclerView categoryList, @NonNull ErrorPageView errorView,
      @NonNull EpoxyRecyclerView list, @NonNull SpinKitView loading,
      @NonNull LayoutSearchNothingFoundBinding nothingFound, @NonNull GoCatalogToolbar toolbar) {
    this.root = root;
    this.categoryList = categoryList;
    this.errorView = errorView;
    this.list = list;
    this.loading = loading;
    this.nothingFound = nothingFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoControllerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the next lines attach the view when asked.
    View root = inflater.inflate(R.layout.go_controller_search, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerSearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.ViewIds.categoryList;
      EpoxyRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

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

      id = R.ViewIds.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.nothingFound;
      // Looked up as a plain View because only the included layout's binding class knows its root
      // type.
      View nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, so the nested binding exists before the toolbar
      // lookup and the constructor call.
      LayoutSearchNothingFoundBinding binding_nothingFound = LayoutSearchNothingFoundBinding.bind(nothingFound);

      id = R.ViewIds.toolbar;
      GoCatalogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last; a root of any other type throws
      // ClassCastException after all children were found.
      return new GoControllerSearchBinding((ConstraintLayout) rootView, categoryList, errorView,
          list, loading, binding_nothingFound, toolbar);
    }
    // Reports the resource name of the first missing ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
