/*
 * Binds the ad text placeholder layout, whose root is a ShimmerFrameLayout holding a title
 * placeholder and five text placeholder views. inflate builds the root detached, attaches it on
 * request, then calls bind. bind casts the root, then looks up text1 through text5 and the title
 * in that order, throwing with the name of the first id it cannot find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewAdsTextPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * text1 to text5 and titlePlaceholder are typed as plain View, so callers get no widget-specific
   * methods from them.
   */
  @NonNull
  public final View text1;

  @NonNull
  public final View text2;

  @NonNull
  public final View text3;

  @NonNull
  public final View text4;

  @NonNull
  public final View text5;

  @NonNull
  public final View titlePlaceholder;

  public ViewAdsTextPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View text1, @NonNull View text2,
      @NonNull View text3, @NonNull View text4, @NonNull View text5,
      @NonNull View titlePlaceholder) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsTextPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsTextPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ads_text_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsTextPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of any other type throws ClassCastException
      // before an id is checked, and the missing-view error is never reached.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.ViewIds.text1;
      View text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.ViewIds.text2;
      View text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.ViewIds.text3;
      View text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.ViewIds.text4;
      View text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.ViewIds.text5;
      View text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.ViewIds.titlePlaceholder;
      View titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      return new ViewAdsTextPlaceholderBinding((ShimmerFrameLayout) rootView, shimmer, text1, text2,
          text3, text4, text5, titlePlaceholder);
    }
    // For example, a root lacking text3 leaves R.ViewIds.text3 in id, so the message names text3
    // even though text1 and text2 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
