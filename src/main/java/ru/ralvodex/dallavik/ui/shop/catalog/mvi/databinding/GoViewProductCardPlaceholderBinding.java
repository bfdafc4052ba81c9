/*
 * Builds a holder of typed references for a shimmer-wrapped placeholder card. The inflate
 * overloads create the view tree from go_view_product_card_placeholder and pass its root to bind.
 * Callers may also call bind directly on a tree inflated elsewhere. bind looks up thirteen child
 * views by ID and packs them, with the root, into an immutable holder. Every lookup must succeed,
 * and bind fails on the first absent ID, so a holder built by bind never holds a null reference.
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

public final class GoViewProductCardPlaceholderBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; typed as ShimmerFrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View viewButton;

  @NonNull
  public final View viewDescription1;

  @NonNull
  public final View viewDescription2;

  @NonNull
  public final View viewDescription3;

  @NonNull
  public final View viewImage;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewSwitch;

  @NonNull
  public final View viewTabDots1;

  @NonNull
  public final View viewTabDots2;

  @NonNull
  public final View viewTabDots3;

  @NonNull
  public final View viewTitle1;

  @NonNull
  public final View viewTitle2;

  public GoViewProductCardPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View viewButton, @NonNull View viewDescription1, @NonNull View viewDescription2,
      @NonNull View viewDescription3, @NonNull View viewImage, @NonNull View viewInfo,
      @NonNull View viewPrice, @NonNull View viewSwitch, @NonNull View viewTabDots1,
      @NonNull View viewTabDots2, @NonNull View viewTabDots3, @NonNull View viewTitle1,
      @NonNull View viewTitle2) {
    this.rootView = rootView;
    this.viewButton = viewButton;
    this.viewDescription1 = viewDescription1;
    this.viewDescription2 = viewDescription2;
    this.viewDescription3 = viewDescription3;
    this.viewImage = viewImage;
    this.viewInfo = viewInfo;
    this.viewPrice = viewPrice;
    this.viewSwitch = viewSwitch;
    this.viewTabDots1 = viewTabDots1;
    this.viewTabDots2 = viewTabDots2;
    this.viewTabDots3 = viewTabDots3;
    this.viewTitle1 = viewTitle1;
    this.viewTitle2 = viewTitle2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewProductCardPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoViewProductCardPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and inflate returns the
    // layout's own root rather than parent; attaching is done by hand below. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.go_view_product_card_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoViewProductCardPlaceholderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // Labeled block instead of nested ifs: each break jumps straight to the error path with id
    // still set to the view that was not found. Lookups run in the order below, so if both
    // viewImage and viewTitle2 are absent, the message names viewImage, the earlier one.
    missingId: {
      id = R.id.viewButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match.
      View viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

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

      id = R.id.viewDescription3;
      View viewDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription3 == null) {
        break missingId;
      }

      id = R.id.viewImage;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewSwitch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.viewTabDots1;
      View viewTabDots1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDots1 == null) {
        break missingId;
      }

      id = R.id.viewTabDots2;
      View viewTabDots2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDots2 == null) {
        break missingId;
      }

      id = R.id.viewTabDots3;
      View viewTabDots3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTabDots3 == null) {
        break missingId;
      }

      id = R.id.viewTitle1;
      View viewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle1 == null) {
        break missingId;
      }

      id = R.id.viewTitle2;
      View viewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ShimmerFrameLayout, for example when bind is given another view that
      // contains these IDs.
      return new GoViewProductCardPlaceholderBinding((ShimmerFrameLayout) rootView, viewButton,
          viewDescription1, viewDescription2, viewDescription3, viewImage, viewInfo, viewPrice,
          viewSwitch, viewTabDots1, viewTabDots2, viewTabDots3, viewTitle1, viewTitle2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
