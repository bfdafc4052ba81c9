/*
 * Gives typed access to the controller_product_card layout: a CoordinatorLayout root with back,
 * favorite and share image buttons, an error view, an unavailable-product view and two included
 * sub-layouts. Each sub-layout is exposed as its own nested binding. The inflate overloads end in
 * bind. bind looks up the children in order, wraps the two included roots with their own bind
 * calls, and returns an immutable holder. If any required id is absent, bind throws a
 * NullPointerException naming it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.view.ProductUnavailableView;

public final class ControllerProductCardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView buttonFavorite;

  /**
   * A nested binding rather than a single view: its fields reach into the included product-content
   * layout.
   */
  @NonNull
  public final LayoutProductCardContentBinding content;

  @NonNull
  public final ErrorModernView errorView;

  /**
   * Like content, this is a nested binding for the included button-bar layout.
   */
  @NonNull
  public final ViewProductCardButtonsBinding productCardButtons;

  @NonNull
  public final ProductUnavailableView productUnavailableView;

  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Stores references only; it neither looks anything up nor checks them, so the nested bindings
   * must already be built over the matching included views.
   */
  public ControllerProductCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView buttonFavorite,
      @NonNull LayoutProductCardContentBinding content, @NonNull ErrorModernView errorView,
      @NonNull ViewProductCardButtonsBinding productCardButtons,
      @NonNull ProductUnavailableView productUnavailableView,
      @NonNull AppCompatImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonFavorite = buttonFavorite;
    this.content = content;
    this.errorView = errorView;
    this.productCardButtons = productCardButtons;
    this.productUnavailableView = productUnavailableView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.controller_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerProductCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup jumps out of this labelled block with id set to the id being searched
    // for, sending control to the shared error path below.
    missingId: {
      id = R.ViewIds.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.buttonFavorite;
      AppCompatImageView buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      // The included layout is fetched as a plain View, because only its root is needed here
      // before it is wrapped in its own binding.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run.
      // Any exception it raises propagates directly and does not go through the missing-id message
      // below.
      LayoutProductCardContentBinding binding_content = LayoutProductCardContentBinding.bind(content);

      id = R.ViewIds.errorView;
      ErrorModernView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.productCardButtons;
      View productCardButtons = ViewBindings.findChildViewById(rootView, id);
      if (productCardButtons == null) {
        break missingId;
      }
      // Same pattern as content: the included button layout's root is wrapped in its own binding
      // immediately after it is found.
      ViewProductCardButtonsBinding binding_productCardButtons = ViewProductCardButtonsBinding.bind(productCardButtons);

      id = R.ViewIds.productUnavailableView;
      ProductUnavailableView productUnavailableView = ViewBindings.findChildViewById(rootView, id);
      if (productUnavailableView == null) {
        break missingId;
      }

      id = R.ViewIds.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ControllerProductCardBinding((CoordinatorLayout) rootView, backButton,
          buttonFavorite, binding_content, errorView, binding_productCardButtons,
          productUnavailableView, shareButton);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
