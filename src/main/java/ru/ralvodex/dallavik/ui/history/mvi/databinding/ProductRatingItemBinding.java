/*
 * Gives typed access to a product rating row: title, date, product count, rating text and an
 * evaluation button. inflate puts the layout's views into the given parent and runs bind on it, so
 * the parent is the root. bind looks up the five views in order and throws with the resource name
 * of the first id that is missing.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ProductRatingItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final ProgressButton evaluationBtn;

  @NonNull
  public final AppCompatTextView productCount;

  @NonNull
  public final AppCompatTextView ratingProductView;

  @NonNull
  public final AppCompatTextView title;

  public ProductRatingItemBinding(@NonNull View rootView, @NonNull AppCompatTextView date,
      @NonNull ProgressButton evaluationBtn, @NonNull AppCompatTextView productCount,
      @NonNull AppCompatTextView ratingProductView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.evaluationBtn = evaluationBtn;
    this.productCount = productCount;
    this.ratingProductView = ratingProductView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A container is required because the inflated views are added to it and it then becomes the
    // root that bind searches and stores.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When the root is not null, the two-argument inflate attaches the views to parent, so no
    // addView call is needed.
    inflater.inflate(R.layout.product_rating_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductRatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date is checked first, so a layout missing both date and title reports only date.
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.evaluationBtn;
      ProgressButton evaluationBtn = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBtn == null) {
        break missingId;
      }

      // The ids for the count and rating views use underscores (product_count,
      // rating_product_view) while the field names do not, so layout edits must keep these exact
      // ids.
      id = R.id.product_count;
      AppCompatTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.rating_product_view;
      AppCompatTextView ratingProductView = ViewBindings.findChildViewById(rootView, id);
      if (ratingProductView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductRatingItemBinding(rootView, date, evaluationBtn, productCount,
          ratingProductView, title);
    }
    // id still holds the failed lookup, and getResourceName expands it into the full resource name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
