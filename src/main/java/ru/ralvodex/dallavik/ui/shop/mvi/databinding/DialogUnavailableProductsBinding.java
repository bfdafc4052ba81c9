/*
 * Gives typed access to the dialog_unavailable_products layout, which has a ConstraintLayout root
 * holding back-to-cart and remove ProgressButtons, an EpoxyRecyclerView, and title and subtitle
 * text views. Callers either inflate, which creates the views and passes the root to bind, or call
 * bind on a view they already have. bind checks all five children before constructing anything, so
 * a returned binding always has every final field set.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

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

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class DialogUnavailableProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton dialogUnavailableProductsButtonBackToCart;

  @NonNull
  public final ProgressButton dialogUnavailableProductsButtonRemove;

  @NonNull
  public final EpoxyRecyclerView dialogUnavailableProductsRecyclerView;

  @NonNull
  public final MaterialTextView dialogUnavailableProductsTxtSubtitle;

  @NonNull
  public final MaterialTextView dialogUnavailableProductsTxtTitle;

  public DialogUnavailableProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton dialogUnavailableProductsButtonBackToCart,
      @NonNull ProgressButton dialogUnavailableProductsButtonRemove,
      @NonNull EpoxyRecyclerView dialogUnavailableProductsRecyclerView,
      @NonNull MaterialTextView dialogUnavailableProductsTxtSubtitle,
      @NonNull MaterialTextView dialogUnavailableProductsTxtTitle) {
    this.rootView = rootView;
    this.dialogUnavailableProductsButtonBackToCart = dialogUnavailableProductsButtonBackToCart;
    this.dialogUnavailableProductsButtonRemove = dialogUnavailableProductsButtonRemove;
    this.dialogUnavailableProductsRecyclerView = dialogUnavailableProductsRecyclerView;
    this.dialogUnavailableProductsTxtSubtitle = dialogUnavailableProductsTxtSubtitle;
    this.dialogUnavailableProductsTxtTitle = dialogUnavailableProductsTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout held in rootView, typed narrower than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the inflated layout root instead of parent; a non-null
    // parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.dialog_unavailable_products, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnavailableProductsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Five lookups run in field order, and the first null ends the block with id still set to that
    // view's id. For example, a missing recycler view is the one reported even if the subtitle and
    // title are missing too.
    missingId: {
      id = R.id.dialog_unavailable_products_button_back_to_cart;
      ProgressButton dialogUnavailableProductsButtonBackToCart = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableProductsButtonBackToCart == null) {
        break missingId;
      }

      id = R.id.dialog_unavailable_products_button_remove;
      ProgressButton dialogUnavailableProductsButtonRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableProductsButtonRemove == null) {
        break missingId;
      }

      id = R.id.dialog_unavailable_products_recycler_view;
      EpoxyRecyclerView dialogUnavailableProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_unavailable_products_txt_subtitle;
      MaterialTextView dialogUnavailableProductsTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableProductsTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_unavailable_products_txt_title;
      MaterialTextView dialogUnavailableProductsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableProductsTxtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogUnavailableProductsBinding((ConstraintLayout) rootView,
          dialogUnavailableProductsButtonBackToCart, dialogUnavailableProductsButtonRemove,
          dialogUnavailableProductsRecyclerView, dialogUnavailableProductsTxtSubtitle,
          dialogUnavailableProductsTxtTitle);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
