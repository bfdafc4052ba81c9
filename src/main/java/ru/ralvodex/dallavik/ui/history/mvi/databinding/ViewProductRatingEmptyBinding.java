/*
 * Binds the three required children of the view_product_rating_empty layout (an image view and two
 * text views) to typed final fields, so callers reach them without repeated lookups. inflate
 * attaches the layout to a given parent and then hands that parent to bind, which looks up each
 * child by ID under that root and fails fast if any is absent. The resulting object holds only
 * these references and no other state.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ViewProductRatingEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextViewDescription;

  public ViewProductRatingEmptyBinding(@NonNull View rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextViewDescription) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextViewDescription = appCompatTextViewDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductRatingEmptyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the first child
    // that was not found; the lookups after it never run.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewDescription;
      AppCompatTextView appCompatTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewDescription == null) {
        break missingId;
      }

      return new ViewProductRatingEmptyBinding(rootView, appCompatImageView, appCompatTextView,
          appCompatTextViewDescription);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a layout without appCompatTextView reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductRatingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children directly to parent, so parent
    // becomes the root that bind searches and that getRoot later returns.
    inflater.inflate(R.layout.view_product_rating_empty, parent);
    return bind(parent);
  }
}
