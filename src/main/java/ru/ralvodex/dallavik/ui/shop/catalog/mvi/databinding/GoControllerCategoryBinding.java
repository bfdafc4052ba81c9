/*
 * Holds typed references to the category screen layout under a ConstraintLayout root: a category
 * list, a content frame, a scroll view, an error page, a shimmer loading layout and a toolbar.
 * inflate builds the tree and calls bind, which looks up six ids one by one. bind returns a
 * binding only when all six are found, and otherwise throws a NullPointerException naming the
 * first missing one. The binding keeps no state beyond these final references.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoCatalogToolbar;

public final class GoControllerCategoryBinding implements ViewBinding {
  /**
   * This is bind's argument cast to ConstraintLayout, so a different root type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView categoryList;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final ShimmerFrameLayout loading;

  @NonNull
  public final GoCatalogToolbar toolbar;

  public GoControllerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView categoryList, @NonNull FrameLayout content,
      @NonNull NestedScrollView contentScrollView, @NonNull ErrorPageView errorView,
      @NonNull ShimmerFrameLayout loading, @NonNull GoCatalogToolbar toolbar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.content = content;
    this.contentScrollView = contentScrollView;
    this.errorView = errorView;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static GoControllerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.go_controller_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is assigned before each search, so a break leaves it naming the view that
    // could not be found.
    missingId: {
      id = R.ViewIds.categoryList;
      EpoxyRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.errorView;
      ErrorPageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      ShimmerFrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      GoCatalogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new GoControllerCategoryBinding((ConstraintLayout) rootView, categoryList, content,
          contentScrollView, errorView, loading, toolbar);
    }
    // For example, if errorView is absent, categoryList, content and contentScrollView were found,
    // loading and toolbar are never searched, and id equals R.ViewIds.errorView, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
