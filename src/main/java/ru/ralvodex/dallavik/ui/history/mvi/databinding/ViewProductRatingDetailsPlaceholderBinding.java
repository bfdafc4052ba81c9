/*
 * Holds typed references to a rating-details placeholder: a FrameLayout plus three plain views,
 * all found by id. inflate adds the layout into a required parent and binds that parent, so the
 * root is the caller's parent; bind checks the four children in order and throws on the first
 * absent one.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ViewProductRatingDetailsPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ViewProductRatingDetailsPlaceholderBinding(@NonNull View rootView,
      @NonNull FrameLayout linearLayout, @NonNull View view, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call appends another copy of the layout to parent; a null parent is rejected up front
   * despite the annotation.
   */
  @NonNull
  public static ViewProductRatingDetailsPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_product_rating_details_placeholder, parent);
    return bind(parent);
  }

  /**
   * The FrameLayout lookup casts its match, so a view with that id of another class throws
   * ClassCastException; the three plain View lookups accept any class.
   */
  @NonNull
  public static ViewProductRatingDetailsPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ViewProductRatingDetailsPlaceholderBinding(rootView, linearLayout, view, view1,
          view2);
    }
    // With view1 absent, id holds its id when the break runs, so the message ends in id/view1 and
    // the view2 lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
