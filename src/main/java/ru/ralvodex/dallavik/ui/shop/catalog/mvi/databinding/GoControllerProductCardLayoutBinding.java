/*
 * Binds the product card layout, whose CoordinatorLayout root holds back, favorite and share image
 * views and an error page view. It also holds three included layouts (content, buttons and
 * placeholder), and each of these is wrapped in its own binding object. inflate creates the view
 * tree from the layout resource and hands it to bind. bind finds each child by ID and passes the
 * included views to their binding classes' bind. It builds this object only when every lookup
 * succeeds. A missing view stops construction with a NullPointerException that names that ID.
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

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoControllerProductCardLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView buttonFavorite;

  /**
   * This is a binding of an included layout rather than a View, so the views inside it are reached
   * as its own fields; the two fields below work the same way.
   */
  @NonNull
  public final GoLayoutProductCardContentBinding content;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final GoViewProductCardButtonsBinding productCardButtons;

  @NonNull
  public final GoViewProductCardPlaceholderBinding productContentPlaceholder;

  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Takes the nested bindings already built; bind is what wraps the raw included views before
   * calling this.
   */
  public GoControllerProductCardLayoutBinding(@NonNull CoordinatorLayout root,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView buttonFavorite,
      @NonNull GoLayoutProductCardContentBinding content, @NonNull ErrorPageView errorView,
      @NonNull GoViewProductCardButtonsBinding productCardButtons,
      @NonNull GoViewProductCardPlaceholderBinding productContentPlaceholder,
      @NonNull AppCompatImageView shareButton) {
    this.root = root;
    this.backButton = backButton;
    this.buttonFavorite = buttonFavorite;
    this.content = content;
    this.errorView = errorView;
    this.productCardButtons = productCardButtons;
    this.productContentPlaceholder = productContentPlaceholder;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoControllerProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, so one code path
    // serves both values of attachToParent.
    View root = inflater.inflate(R.layout.go_controller_product_card_layout, parent, false);
    // A null parent with attachToParent set to true fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerProductCardLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that returned null, which the message at the end
    // reports.
    int id;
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
      // Included layouts are looked up as plain View, because only their binding class knows the
      // view types inside.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included view is wrapped right after its null check, in lookup order, so any exception
      // from the nested bind comes before later IDs are checked.
      GoLayoutProductCardContentBinding binding_content = GoLayoutProductCardContentBinding.bind(content);

      id = R.ViewIds.errorView;
      ErrorPageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.productCardButtons;
      View productCardButtons = ViewBindings.findChildViewById(rootView, id);
      if (productCardButtons == null) {
        break missingId;
      }
      GoViewProductCardButtonsBinding binding_productCardButtons = GoViewProductCardButtonsBinding.bind(productCardButtons);

      id = R.ViewIds.productContentPlaceholder;
      View productContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (productContentPlaceholder == null) {
        break missingId;
      }
      GoViewProductCardPlaceholderBinding binding_productContentPlaceholder = GoViewProductCardPlaceholderBinding.bind(productContentPlaceholder);

      id = R.ViewIds.shareButton;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all children are found; a root of another
      // type throws ClassCastException here.
      return new GoControllerProductCardLayoutBinding((CoordinatorLayout) rootView, backButton,
          buttonFavorite, binding_content, errorView, binding_productCardButtons,
          binding_productContentPlaceholder, shareButton);
    }
    // Converts the failing ID into its resource name, so the message points at the layout entry
    // and not at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
