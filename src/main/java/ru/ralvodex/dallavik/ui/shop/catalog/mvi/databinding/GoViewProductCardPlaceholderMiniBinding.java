/*
 * Builds a holder for the smaller shimmer placeholder layout
 * go_view_product_card_placeholder_mini, which needs only three child views. Both inflate
 * overloads build a tree, detached or attached to a parent, and pass its root to bind. bind
 * resolves each child by ID and throws on the first one absent, so a returned holder has no null
 * fields.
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

public final class GoViewProductCardPlaceholderMiniBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View viewDescription1;

  @NonNull
  public final View viewDescription2;

  @NonNull
  public final View viewInfo;

  public GoViewProductCardPlaceholderMiniBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View viewDescription1, @NonNull View viewDescription2, @NonNull View viewInfo) {
    this.rootView = rootView;
    this.viewDescription1 = viewDescription1;
    this.viewDescription2 = viewDescription2;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewProductCardPlaceholderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoViewProductCardPlaceholderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned View is the
    // layout's root and not parent, and adding it is done by hand. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.go_view_product_card_placeholder_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoViewProductCardPlaceholderMiniBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // Lookup order is viewDescription1, viewDescription2, viewInfo, and when several are absent
    // the exception names the earliest: if only viewInfo is present, the message names
    // viewDescription1.
    missingId: {
      id = R.id.viewDescription1;
      View viewDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription1 == null) {
        break missingId;
      }

      id = R.id.viewDescription2;
      View viewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription2 == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast happens only after all three children are found; a root of another class raises
      // ClassCastException instead of the missing-ID error.
      return new GoViewProductCardPlaceholderMiniBinding((ShimmerFrameLayout) rootView,
          viewDescription1, viewDescription2, viewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
