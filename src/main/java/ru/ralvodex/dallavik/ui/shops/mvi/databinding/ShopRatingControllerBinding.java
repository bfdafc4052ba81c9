/*
 * Holds typed references to the views of the shop_rating_controller layout, whose root is a
 * CoordinatorLayout. The inflate overloads create the layout and pass its root to bind. bind
 * resolves fifteen children by id in order and throws a NullPointerException naming the first
 * missing one. Two of those children, divider1 and divider3, are not stored as raw views: bind
 * wraps each in a CommonDivider2ItemBinding, so callers reach their inner views through that
 * nested binding, while divider2 stays a plain View.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.databinding.CommonDivider2ItemBinding;
import ru.ralvodex.dallavik.ui.shops.mvi.R;

public final class ShopRatingControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressButton buttonConfirm;

  @NonNull
  public final AppCompatImageButton clearImageButton;

  @NonNull
  public final AppCompatEditText commentaryInput;

  /**
   * A nested binding rather than a view, built by CommonDivider2ItemBinding.bind from the view
   * found under id divider1.
   */
  @NonNull
  public final CommonDivider2ItemBinding divider1;

  /**
   * A plain View, unlike divider1 and divider3, so no nested binding exists for it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final CommonDivider2ItemBinding divider3;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final MaterialTextView imageDescription;

  @NonNull
  public final RatingBar shopRating;

  @NonNull
  public final AppCompatImageView shopRatingImage;

  @NonNull
  public final ProgressButton successButton;

  @NonNull
  public final MaterialTextView successDescription;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final MaterialTextView successTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments without checks; only bind ensures each one came from a successful lookup.
   */
  public ShopRatingControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressButton buttonConfirm, @NonNull AppCompatImageButton clearImageButton,
      @NonNull AppCompatEditText commentaryInput, @NonNull CommonDivider2ItemBinding divider1,
      @NonNull View divider2, @NonNull CommonDivider2ItemBinding divider3,
      @NonNull AppCompatEditText emailInput, @NonNull MaterialTextView imageDescription,
      @NonNull RatingBar shopRating, @NonNull AppCompatImageView shopRatingImage,
      @NonNull ProgressButton successButton, @NonNull MaterialTextView successDescription,
      @NonNull ConstraintLayout successDialog, @NonNull MaterialTextView successTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.clearImageButton = clearImageButton;
    this.commentaryInput = commentaryInput;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.emailInput = emailInput;
    this.imageDescription = imageDescription;
    this.shopRating = shopRating;
    this.shopRatingImage = shopRatingImage;
    this.successButton = successButton;
    this.successDescription = successDescription;
    this.successDialog = successDialog;
    this.successTitle = successTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRatingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRatingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done by addView below, so
    // the returned View is always the inflated root that bind expects.
    View root = inflater.inflate(R.layout.shop_rating_controller, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRatingControllerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks to the shared error exit while id still holds the
    // missing view's id, and only the success path returns from inside.
    missingId: {
      id = R.ViewIds.buttonConfirm;
      ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.clearImageButton;
      AppCompatImageButton clearImageButton = ViewBindings.findChildViewById(rootView, id);
      if (clearImageButton == null) {
        break missingId;
      }

      id = R.ViewIds.commentaryInput;
      AppCompatEditText commentaryInput = ViewBindings.findChildViewById(rootView, id);
      if (commentaryInput == null) {
        break missingId;
      }

      id = R.ViewIds.divider1;
      // Looked up as a plain View and then handed to CommonDivider2ItemBinding.bind, which
      // resolves the divider's own children.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // Built immediately after its lookup, so if this nested bind throws, the views after
      // divider1 here are never looked up.
      CommonDivider2ItemBinding binding_divider1 = CommonDivider2ItemBinding.bind(divider1);

      id = R.ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      // Wrapped the same way as divider1, while divider2, looked up between them, is kept
      // unwrapped.
      CommonDivider2ItemBinding binding_divider3 = CommonDivider2ItemBinding.bind(divider3);

      id = R.ViewIds.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.ViewIds.imageDescription;
      MaterialTextView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.ViewIds.shopRating;
      RatingBar shopRating = ViewBindings.findChildViewById(rootView, id);
      if (shopRating == null) {
        break missingId;
      }

      id = R.ViewIds.shopRatingImage;
      AppCompatImageView shopRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (shopRatingImage == null) {
        break missingId;
      }

      id = R.ViewIds.successButton;
      ProgressButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.ViewIds.successDescription;
      MaterialTextView successDescription = ViewBindings.findChildViewById(rootView, id);
      if (successDescription == null) {
        break missingId;
      }

      id = R.ViewIds.successDialog;
      ConstraintLayout successDialog = ViewBindings.findChildViewById(rootView, id);
      if (successDialog == null) {
        break missingId;
      }

      id = R.ViewIds.successTitle;
      MaterialTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to CoordinatorLayout
      // only here, so a root of another type throws ClassCastException after every view was found.
      return new ShopRatingControllerBinding((CoordinatorLayout) rootView, buttonConfirm,
          clearImageButton, commentaryInput, binding_divider1, divider2, binding_divider3,
          emailInput, imageDescription, shopRating, shopRatingImage, successButton,
          successDescription, successDialog, successTitle, toolbar);
    }
    // Builds the message from the resource name of the failing id, so the report names the view
    // instead of its integer value; an id with no name would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
