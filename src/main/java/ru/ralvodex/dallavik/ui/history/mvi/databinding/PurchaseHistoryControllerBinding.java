/*
 * Holds typed references to the views of the purchase history controller layout: a root frame with
 * a recycler list, a progress spinner, and empty-state and error-state blocks, each with a title,
 * description and button. Instances are built by bind, either called on an existing view tree or
 * reached through inflate, which builds the layout first. bind looks up each required child in a
 * fixed order and stops at the first absent one, so a returned binding has every field set. The
 * root frame is stored twice, as rootView and as the container field.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class PurchaseHistoryControllerBinding implements ViewBinding {
  /**
   * Same object as purchaseHistoryControllerContainer, since bind passes the cast root for both;
   * getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  /**
   * The root view itself rather than a child, so bind gets it by cast, not by id lookup.
   */
  @NonNull
  public final FrameLayout purchaseHistoryControllerContainer;

  @NonNull
  public final LinearLayout purchaseHistoryControllerEmptyMessage;

  @NonNull
  public final LinearLayout purchaseHistoryControllerErrorMessage;

  @NonNull
  public final SpinKitView purchaseHistoryControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView purchaseHistoryControllerRecyclerView;

  /**
   * Parameters are grouped by view type and do not follow the field order, so positional calls
   * must follow this list; for example the third argument is rootView, while the third field is
   * emptyDescription.
   */
  public PurchaseHistoryControllerBinding(@NonNull Button emptyButton,
      @NonNull Button errorButton, @NonNull FrameLayout rootView,
      @NonNull FrameLayout purchaseHistoryControllerContainer,
      @NonNull LinearLayout purchaseHistoryControllerEmptyMessage,
      @NonNull LinearLayout purchaseHistoryControllerErrorMessage,
      @NonNull TextView emptyDescription, @NonNull TextView emptyTitle,
      @NonNull TextView errorDescription, @NonNull TextView errorTitle,
      @NonNull EpoxyRecyclerView purchaseHistoryControllerRecyclerView,
      @NonNull SpinKitView purchaseHistoryControllerProgressBar) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
    this.errorButton = errorButton;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.purchaseHistoryControllerContainer = purchaseHistoryControllerContainer;
    this.purchaseHistoryControllerEmptyMessage = purchaseHistoryControllerEmptyMessage;
    this.purchaseHistoryControllerErrorMessage = purchaseHistoryControllerErrorMessage;
    this.purchaseHistoryControllerProgressBar = purchaseHistoryControllerProgressBar;
    this.purchaseHistoryControllerRecyclerView = purchaseHistoryControllerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and parent-dependent layout attributes are
   * not applied; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static PurchaseHistoryControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, because with attach set it would return the parent
    // instead of the layout root and bind would run on the wrong view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.purchase_history_controller, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all ten looked-up children exist; otherwise throws
   * NullPointerException naming the first missing id, and a view found under the right id but of
   * another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static PurchaseHistoryControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks out of this labelled block past the return, so the throw below is
    // reached only after a failed lookup, with id still holding that lookup's value.
    missingId: {
      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.error_button;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root has to be a FrameLayout; another root class throws ClassCastException here,
      // before the four remaining lookups run.
      FrameLayout purchaseHistoryControllerContainer = (FrameLayout) rootView;

      id = R.id.purchase_history_controller_empty_message;
      LinearLayout purchaseHistoryControllerEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryControllerEmptyMessage == null) {
        break missingId;
      }

      id = R.id.purchase_history_controller_error_message;
      LinearLayout purchaseHistoryControllerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryControllerErrorMessage == null) {
        break missingId;
      }

      id = R.id.purchase_history_controller_progress_bar;
      SpinKitView purchaseHistoryControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryControllerProgressBar == null) {
        break missingId;
      }

      id = R.id.purchase_history_controller_recycler_view;
      EpoxyRecyclerView purchaseHistoryControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryControllerRecyclerView == null) {
        break missingId;
      }

      // The cast root goes in twice, filling both rootView and the container field; argument order
      // follows the constructor, not the lookup order.
      return new PurchaseHistoryControllerBinding(emptyButton, errorButton,
          purchaseHistoryControllerContainer, purchaseHistoryControllerContainer,
          purchaseHistoryControllerEmptyMessage, purchaseHistoryControllerErrorMessage,
          emptyDescription, emptyTitle, errorDescription, errorTitle,
          purchaseHistoryControllerRecyclerView, purchaseHistoryControllerProgressBar);
    }
    // getResourceName gives the package:type/entry form, so with empty_title absent the message
    // ends in id/empty_title; later lookups never run, so one call reports only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
