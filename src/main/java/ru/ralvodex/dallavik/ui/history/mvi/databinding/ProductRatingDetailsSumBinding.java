/*
 * Gives typed access to the two text views of a summary row, leftText and rigtText. The layout is
 * inflated into a parent the caller supplies, both views are then found under that parent, and the
 * parent becomes the binding's root.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ProductRatingDetailsSumBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView leftText;

  /**
   * The field is named after the id R.id.rigtText used in bind, so if either is renamed the other
   * must change with it.
   */
  @NonNull
  public final AppCompatTextView rigtText;

  public ProductRatingDetailsSumBinding(@NonNull View rootView,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rigtText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rigtText = rigtText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingDetailsSumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the layout is inflated into it and bind then searches it and
    // keeps it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When the root is not null, the two-argument inflate attaches the views to parent, which is
    // why bind runs on parent.
    inflater.inflate(R.layout.product_rating_details_sum, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductRatingDetailsSumBinding bind(@NonNull View rootView) {
    int id;
    // leftText is looked up first; if it is missing, id stays at R.id.leftText and rigtText is
    // never looked up.
    missingId: {
      id = R.id.leftText;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rigtText;
      AppCompatTextView rigtText = ViewBindings.findChildViewById(rootView, id);
      if (rigtText == null) {
        break missingId;
      }

      return new ProductRatingDetailsSumBinding(rootView, leftText, rigtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
