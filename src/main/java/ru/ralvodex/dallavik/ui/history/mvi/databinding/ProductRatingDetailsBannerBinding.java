/*
 * Gives typed access to the two text views of the product rating details banner layout. inflate
 * puts the layout's views straight into a parent the caller supplies and then runs bind on that
 * parent, so the parent itself becomes the binding's root.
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

public final class ProductRatingDetailsBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  public ProductRatingDetailsBannerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRatingDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails early; the layout
    // has to be placed into a container, and that container is also the view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When the root passed in is not null, the two-argument inflate attaches the new views to
    // parent, so no addView call follows.
    inflater.inflate(R.layout.product_rating_details_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductRatingDetailsBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was missing;
    // if title is absent, id is still R.id.title when control reaches the throw.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductRatingDetailsBannerBinding(rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
