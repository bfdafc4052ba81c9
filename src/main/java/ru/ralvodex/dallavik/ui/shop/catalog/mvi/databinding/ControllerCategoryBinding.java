/*
 * Holds typed references to the views of the controller_category layout: a content frame, a nested
 * scroll view, an error view and a toolbar, under a ConstraintLayout root. inflate creates the
 * layout and passes it to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first one that is missing, so a binding it returns has no null fields.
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

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.CatalogToolbar;

public final class ControllerCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ErrorModernView errorView;

  @NonNull
  public final CatalogToolbar toolbar;

  public ControllerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull NestedScrollView contentScrollView,
      @NonNull ErrorModernView errorView, @NonNull CatalogToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.contentScrollView = contentScrollView;
    this.errorView = errorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the inflated root itself; attaching is done by
    // hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so when a view is not found the break leaves id naming
    // that view; lookups run in field order.
    missingId: {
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
      ErrorModernView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      CatalogToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ControllerCategoryBinding((ConstraintLayout) rootView, content, contentScrollView,
          errorView, toolbar);
    }
    // The message names the missing view by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
