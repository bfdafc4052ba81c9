/*
 * Gives typed access to the product rating details screen: a LinearLayout root holding an error
 * page, an Epoxy list, a shimmer loader and a toolbar. Both inflate overloads create the layout
 * without attaching it, add it to parent only when asked, and pass the new root to bind. bind
 * looks up all four child views and throws a NullPointerException carrying the resource name of
 * the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.history.mvi.R;
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.model.ProductRatingDetailsShimmerModelView;

public final class ProductRatingDetailsControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorPageView productRatingDetailsError;

  @NonNull
  public final EpoxyRecyclerView productRatingDetailsList;

  @NonNull
  public final ProductRatingDetailsShimmerModelView productRatingDetailsLoader;

  @NonNull
  public final Toolbar toolbar;

  public ProductRatingDetailsControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorPageView productRatingDetailsError,
      @NonNull EpoxyRecyclerView productRatingDetailsList,
      @NonNull ProductRatingDetailsShimmerModelView productRatingDetailsLoader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productRatingDetailsError = productRatingDetailsError;
    this.productRatingDetailsList = productRatingDetailsList;
    this.productRatingDetailsLoader = productRatingDetailsLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingDetailsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRatingDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves attaching to the next step, so root is the layout's own top view and not parent.
    View root = inflater.inflate(R.layout.product_rating_details_controller, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRatingDetailsControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productRatingDetailsError;
      ErrorPageView productRatingDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (productRatingDetailsError == null) {
        break missingId;
      }

      id = R.id.productRatingDetailsList;
      // Each lookup takes its type from the variable it is assigned to, so a view of the wrong
      // class under this id fails with ClassCastException, not with the missing-view exception.
      EpoxyRecyclerView productRatingDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (productRatingDetailsList == null) {
        break missingId;
      }

      id = R.id.productRatingDetailsLoader;
      ProductRatingDetailsShimmerModelView productRatingDetailsLoader =
          ViewBindings.findChildViewById(rootView, id);
      if (productRatingDetailsLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout; any other root type fails
      // here, and only after all four lookups have already succeeded.
      return new ProductRatingDetailsControllerBinding((LinearLayout) rootView,
          productRatingDetailsError, productRatingDetailsList, productRatingDetailsLoader, toolbar);
    }
    // This line is reached only through a break; id holds the failed lookup, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
