/*
 * Holds typed references to the alcohol delivery restriction dialog's views: a title, a
 * description and a positive and a negative ProgressButton under a ConstraintLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding with every field non-null or throws. Callers that
 * already hold the inflated view can call bind directly. The object keeps no other state, and
 * every field is final.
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

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class DialogAlcoholDeliveryRestrictionBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, so bind throws
   * ClassCastException when the layout's root is any other type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alcoholDeliveryRestrictionDescription;

  @NonNull
  public final ProgressButton alcoholDeliveryRestrictionNegativeButton;

  @NonNull
  public final ProgressButton alcoholDeliveryRestrictionPositiveButton;

  @NonNull
  public final MaterialTextView alcoholDeliveryRestrictionTitle;

  /**
   * The constructor does no checking of its own, so any caller other than bind must pass views
   * taken from the same tree.
   */
  public DialogAlcoholDeliveryRestrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alcoholDeliveryRestrictionDescription,
      @NonNull ProgressButton alcoholDeliveryRestrictionNegativeButton,
      @NonNull ProgressButton alcoholDeliveryRestrictionPositiveButton,
      @NonNull MaterialTextView alcoholDeliveryRestrictionTitle) {
    this.rootView = rootView;
    this.alcoholDeliveryRestrictionDescription = alcoholDeliveryRestrictionDescription;
    this.alcoholDeliveryRestrictionNegativeButton = alcoholDeliveryRestrictionNegativeButton;
    this.alcoholDeliveryRestrictionPositiveButton = alcoholDeliveryRestrictionPositiveButton;
    this.alcoholDeliveryRestrictionTitle = alcoholDeliveryRestrictionTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached and has no layout params from a
   * parent.
   */
  @NonNull
  public static DialogAlcoholDeliveryRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlcoholDeliveryRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params, and attaching happens separately below; passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alcohol_delivery_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlcoholDeliveryRestrictionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id of the view that
    // was not found, and the code after the block reports exactly that view.
    missingId: {
      id = R.ViewIds.alcoholDeliveryRestrictionDescription;
      MaterialTextView alcoholDeliveryRestrictionDescription = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionDescription == null) {
        break missingId;
      }

      id = R.ViewIds.alcoholDeliveryRestrictionNegativeButton;
      ProgressButton alcoholDeliveryRestrictionNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionNegativeButton == null) {
        break missingId;
      }

      id = R.ViewIds.alcoholDeliveryRestrictionPositiveButton;
      ProgressButton alcoholDeliveryRestrictionPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionPositiveButton == null) {
        break missingId;
      }

      id = R.ViewIds.alcoholDeliveryRestrictionTitle;
      MaterialTextView alcoholDeliveryRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcoholDeliveryRestrictionTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new DialogAlcoholDeliveryRestrictionBinding((ConstraintLayout) rootView,
          alcoholDeliveryRestrictionDescription, alcoholDeliveryRestrictionNegativeButton,
          alcoholDeliveryRestrictionPositiveButton, alcoholDeliveryRestrictionTitle);
    }
    // For example, if the positive button is absent, id still equals
    // R.ViewIds.alcoholDeliveryRestrictionPositiveButton, the title is never searched, and
    // getResourceName turns the id into the name shown in the message. The String shares its name
    // with the label, which Java allows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
