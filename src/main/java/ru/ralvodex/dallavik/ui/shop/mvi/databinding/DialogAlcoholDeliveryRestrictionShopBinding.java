/*
 * Binds the alcohol delivery restriction dialog layout to its title, description and positive
 * button. inflate creates the tree and passes its root to bind. bind checks each of the three
 * children in turn and fails with the resource name of the first one absent.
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

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Once built, the binding only holds references to the views; it does not set text, listeners or
 * state on them.
 */
public final class DialogAlcoholDeliveryRestrictionShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alcoholDeliveryRestrictionDescription;

  @NonNull
  public final ProgressButton alcoholDeliveryRestrictionPositiveButton;

  @NonNull
  public final MaterialTextView alcoholDeliveryRestrictionTitle;

  /**
   * Assigns fields without validation; bind is the path that guarantees none of them is null.
   */
  public DialogAlcoholDeliveryRestrictionShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alcoholDeliveryRestrictionDescription,
      @NonNull ProgressButton alcoholDeliveryRestrictionPositiveButton,
      @NonNull MaterialTextView alcoholDeliveryRestrictionTitle) {
    this.rootView = rootView;
    this.alcoholDeliveryRestrictionDescription = alcoholDeliveryRestrictionDescription;
    this.alcoholDeliveryRestrictionPositiveButton = alcoholDeliveryRestrictionPositiveButton;
    this.alcoholDeliveryRestrictionTitle = alcoholDeliveryRestrictionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlcoholDeliveryRestrictionShopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlcoholDeliveryRestrictionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that it can compute layout params; attaching
    // happens separately below. This means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_alcohol_delivery_restriction_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlcoholDeliveryRestrictionShopBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // The lookups run in a fixed order: description, button, title. If the description and the
    // title are both absent, the break happens at the first check, and the message names only the
    // description.
    missingId: {
      id = R.Id.alcoholDeliveryRestrictionDescription;
      MaterialTextView alcoholDeliveryRestrictionDescription = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionDescription == null) {
        break missingId;
      }

      id = R.Id.alcoholDeliveryRestrictionPositiveButton;
      ProgressButton alcoholDeliveryRestrictionPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionPositiveButton == null) {
        break missingId;
      }

      id = R.Id.alcoholDeliveryRestrictionTitle;
      MaterialTextView alcoholDeliveryRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a wrong root
      // type shows up as ClassCastException here.
      return new DialogAlcoholDeliveryRestrictionShopBinding((ConstraintLayout) rootView,
          alcoholDeliveryRestrictionDescription, alcoholDeliveryRestrictionPositiveButton,
          alcoholDeliveryRestrictionTitle);
    }
    // The id left over from the failed step is turned into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
