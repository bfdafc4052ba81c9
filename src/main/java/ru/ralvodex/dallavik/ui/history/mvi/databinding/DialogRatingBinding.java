/*
 * Holds typed references to the views of the dialog_rating layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated root to bind directly. bind looks up
 * each of the fourteen child views by ID and builds the instance only when all are found. The
 * first missing view ends the lookup with an exception naming its ID. getRoot exposes the
 * top-level FrameLayout of the layout.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class DialogRatingBinding implements ViewBinding {
  /**
   * Same object that was passed to bind and is returned by getRoot; every other field is a view
   * found beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout descriptionContent;

  @NonNull
  public final MaterialTextView dialogDescription;

  @NonNull
  public final MaterialTextView dialogTitle;

  @NonNull
  public final LinearLayout feedbackForm;

  @NonNull
  public final ProgressButton feedbackFormButton;

  @NonNull
  public final AppCompatTextView myEvaluation;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ConstraintLayout ratingContent;

  @NonNull
  public final ProgressButton ratingSend;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure each
   * one is non-null and comes from the same inflated tree.
   */
  public DialogRatingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView description,
      @NonNull LinearLayout descriptionContent, @NonNull MaterialTextView dialogDescription,
      @NonNull MaterialTextView dialogTitle, @NonNull LinearLayout feedbackForm,
      @NonNull ProgressButton feedbackFormButton, @NonNull AppCompatTextView myEvaluation,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView productPrice,
      @NonNull RatingBar rating, @NonNull ConstraintLayout ratingContent,
      @NonNull ProgressButton ratingSend, @NonNull AppCompatTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContent = descriptionContent;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.feedbackForm = feedbackForm;
    this.feedbackFormButton = feedbackFormButton;
    this.myEvaluation = myEvaluation;
    this.productName = productName;
    this.productPrice = productPrice;
    this.rating = rating;
    this.ratingContent = ratingContent;
    this.ratingSend = ratingSend;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attachment is false here. Attaching is done by hand below, so bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the missing ID. The order of the steps decides which ID
    // is reported when several are absent.
    missingId: {
      id = R.IdResources.description;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has that ID.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.descriptionContent;
      LinearLayout descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.IdResources.dialog_description;
      MaterialTextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.IdResources.dialog_title;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.IdResources.feedbackForm;
      LinearLayout feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }

      id = R.IdResources.feedbackFormButton;
      ProgressButton feedbackFormButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormButton == null) {
        break missingId;
      }

      id = R.IdResources.myEvaluation;
      AppCompatTextView myEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (myEvaluation == null) {
        break missingId;
      }

      id = R.IdResources.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.IdResources.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.IdResources.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.IdResources.ratingContent;
      ConstraintLayout ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.IdResources.ratingSend;
      ProgressButton ratingSend = ViewBindings.findChildViewById(rootView, id);
      if (ratingSend == null) {
        break missingId;
      }

      id = R.IdResources.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.IdResources.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogRatingBinding((FrameLayout) rootView, description, descriptionContent,
          dialogDescription, dialogTitle, feedbackForm, feedbackFormButton, myEvaluation,
          productName, productPrice, rating, ratingContent, ratingSend, title, view);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, and it
    // throws if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
