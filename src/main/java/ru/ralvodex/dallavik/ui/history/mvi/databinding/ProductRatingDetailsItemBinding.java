/*
 * Gives typed access to a product row: its name, position, count, price, rating bar,
 * own-evaluation text, evaluation button and the containers around them. inflate adds the layout's
 * views to a parent the caller supplies and then runs bind on that parent, so the parent is the
 * binding's root. bind looks up the ten child views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is returned only when all
 * ten were found.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ProductRatingDetailsItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton evaluationBtn;

  @NonNull
  public final LinearLayout linearLayoutRating;

  @NonNull
  public final AppCompatTextView productCount;

  @NonNull
  public final FrameLayout productInfoFrameLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPosition;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final FrameLayout productRatingGroup;

  @NonNull
  public final AppCompatTextView productRatingMyEvaluation;

  @NonNull
  public final RatingBar rating;

  public ProductRatingDetailsItemBinding(@NonNull View rootView,
      @NonNull ProgressButton evaluationBtn, @NonNull LinearLayout linearLayoutRating,
      @NonNull AppCompatTextView productCount, @NonNull FrameLayout productInfoFrameLayout,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView productPosition,
      @NonNull AppCompatTextView productPrice, @NonNull FrameLayout productRatingGroup,
      @NonNull AppCompatTextView productRatingMyEvaluation, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.evaluationBtn = evaluationBtn;
    this.linearLayoutRating = linearLayoutRating;
    this.productCount = productCount;
    this.productInfoFrameLayout = productInfoFrameLayout;
    this.productName = productName;
    this.productPosition = productPosition;
    this.productPrice = productPrice;
    this.productRatingGroup = productRatingGroup;
    this.productRatingMyEvaluation = productRatingMyEvaluation;
    this.rating = rating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated into it, and it then
    // serves both as the search root and as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When the root is not null, the two-argument inflate attaches the inflated views to parent,
    // so no explicit addView follows.
    inflater.inflate(R.layout.product_rating_details_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductRatingDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; if productPrice is absent,
    // the six lookups before it succeed, id is left at R.id.productPrice, and the last three are
    // never tried.
    missingId: {
      id = R.id.evaluationBtn;
      // The generic lookup takes its type from the variable it is assigned to, so a view of
      // another class under this id fails with ClassCastException instead of reaching the
      // missing-view exception.
      ProgressButton evaluationBtn = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutRating;
      LinearLayout linearLayoutRating = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRating == null) {
        break missingId;
      }

      id = R.id.productCount;
      AppCompatTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productInfoFrameLayout;
      FrameLayout productInfoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFrameLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPosition;
      AppCompatTextView productPosition = ViewBindings.findChildViewById(rootView, id);
      if (productPosition == null) {
        break missingId;
      }

      id = R.id.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productRatingGroup;
      FrameLayout productRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (productRatingGroup == null) {
        break missingId;
      }

      id = R.id.productRatingMyEvaluation;
      AppCompatTextView productRatingMyEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (productRatingMyEvaluation == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; several neighbours share the
      // types AppCompatTextView and FrameLayout, so a swap would still compile but would bind the
      // wrong views.
      return new ProductRatingDetailsItemBinding(rootView, evaluationBtn, linearLayoutRating,
          productCount, productInfoFrameLayout, productName, productPosition, productPrice,
          productRatingGroup, productRatingMyEvaluation, rating);
    }
    // This line is reached only by a break; getResourceName turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
