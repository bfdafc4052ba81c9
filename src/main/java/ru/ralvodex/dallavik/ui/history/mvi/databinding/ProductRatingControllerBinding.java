/*
 * Provides typed handles to the ten child views of product_rating_controller, whose root is a
 * FrameLayout. They are a scrolling content area, an empty-list view, an error page, the Epoxy
 * rating list, a title, a shimmer placeholder, a toolbar, and an upload container with a loader
 * and a text view. Callers inflate the layout or bind an existing root, and both paths go through
 * bind, which looks up each child by ID in a fixed order. An instance is returned only if every
 * lookup finds a view; otherwise a NullPointerException names the first missing resource.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.history.mvi.R;
import ru.ralvodex.dallavik.ui.history.mvi.rating.model.ProductRatingEmptyListModelView;
import ru.ralvodex.dallavik.ui.history.mvi.rating.model.ProductRatingShimmerModelView;

public final class ProductRatingControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView content;

  /**
   * emptyList and shimmer use custom view classes from the rating model package, so the views
   * under those IDs must be of those classes or bind throws ClassCastException.
   */
  @NonNull
  public final ProductRatingEmptyListModelView emptyList;

  @NonNull
  public final ErrorPageView productRatingError;

  @NonNull
  public final EpoxyRecyclerView productRatingList;

  @NonNull
  public final MaterialTextView ratingTitle;

  @NonNull
  public final ProductRatingShimmerModelView shimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout uploadData;

  @NonNull
  public final SpinKitView uploadDataLoader;

  @NonNull
  public final TextView uploadDataText;

  /**
   * Assigns the arguments unchanged; the parameter order matches both the field order and the
   * argument order used in bind.
   */
  public ProductRatingControllerBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView content, @NonNull ProductRatingEmptyListModelView emptyList,
      @NonNull ErrorPageView productRatingError, @NonNull EpoxyRecyclerView productRatingList,
      @NonNull MaterialTextView ratingTitle, @NonNull ProductRatingShimmerModelView shimmer,
      @NonNull Toolbar toolbar, @NonNull LinearLayout uploadData,
      @NonNull SpinKitView uploadDataLoader, @NonNull TextView uploadDataText) {
    this.rootView = rootView;
    this.content = content;
    this.emptyList = emptyList;
    this.productRatingError = productRatingError;
    this.productRatingList = productRatingList;
    this.ratingTitle = ratingTitle;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.uploadData = uploadData;
    this.uploadDataLoader = uploadDataLoader;
    this.uploadDataText = uploadDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRatingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so bind gets the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.product_rating_controller, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRatingControllerBinding bind(@NonNull View rootView) {
    int id;
    // content is looked up first, so when several IDs are missing the error reports content before
    // any of the others.
    missingId: {
      // The content ID is also bound in e_receipt_controller, where it is a WebView. In this
      // layout the view under it must be a NestedScrollView.
      id = R.IdResources.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.IdResources.emptyList;
      ProductRatingEmptyListModelView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.IdResources.productRatingError;
      ErrorPageView productRatingError = ViewBindings.findChildViewById(rootView, id);
      if (productRatingError == null) {
        break missingId;
      }

      id = R.IdResources.productRatingList;
      EpoxyRecyclerView productRatingList = ViewBindings.findChildViewById(rootView, id);
      if (productRatingList == null) {
        break missingId;
      }

      id = R.IdResources.ratingTitle;
      MaterialTextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.IdResources.shimmer;
      ProductRatingShimmerModelView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Like content, toolbar is a shared ID name; what matters is the type of the view found
      // under it in this layout.
      id = R.IdResources.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.IdResources.uploadData;
      LinearLayout uploadData = ViewBindings.findChildViewById(rootView, id);
      if (uploadData == null) {
        break missingId;
      }

      id = R.IdResources.uploadDataLoader;
      SpinKitView uploadDataLoader = ViewBindings.findChildViewById(rootView, id);
      if (uploadDataLoader == null) {
        break missingId;
      }

      id = R.IdResources.uploadDataText;
      TextView uploadDataText = ViewBindings.findChildViewById(rootView, id);
      if (uploadDataText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ProductRatingControllerBinding((FrameLayout) rootView, content, emptyList,
          productRatingError, productRatingList, ratingTitle, shimmer, toolbar, uploadData,
          uploadDataLoader, uploadDataText);
    }
    // id still holds the ID whose lookup broke out of the block; getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
