/*
 * Holds typed references to the views of the controller_coupon layout: a ConstraintLayout root
 * plus ten children, namely the close and next buttons, title, description, image, a network error
 * view and four shimmer placeholders. Both inflate methods end in bind, and so does a caller that
 * already has an inflated view. bind looks up every child by id and builds an instance only when
 * all ten are found. The fields are final and set once in the constructor, so a binding always
 * points at the tree it was built from.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ControllerCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView couponCloseButton;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final ProgressButton couponNextButton;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ErrorModernView networkError;

  @NonNull
  public final ShimmerFrameLayout shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerText1;

  @NonNull
  public final ShimmerFrameLayout shimmerText2;

  @NonNull
  public final ShimmerFrameLayout shimmerText3;

  /**
   * Stores each view exactly as given, with no null or type checks; bind is the path that
   * guarantees every argument was actually found.
   */
  public ControllerCouponBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView couponCloseButton, @NonNull TextView couponDescription,
      @NonNull AppCompatImageView couponImage, @NonNull ProgressButton couponNextButton,
      @NonNull TextView couponTitle, @NonNull ErrorModernView networkError,
      @NonNull ShimmerFrameLayout shimmerImage, @NonNull ShimmerFrameLayout shimmerText1,
      @NonNull ShimmerFrameLayout shimmerText2, @NonNull ShimmerFrameLayout shimmerText3) {
    this.rootLayout = rootLayout;
    this.couponCloseButton = couponCloseButton;
    this.couponDescription = couponDescription;
    this.couponImage = couponImage;
    this.couponNextButton = couponNextButton;
    this.couponTitle = couponTitle;
    this.networkError = networkError;
    this.shimmerImage = shimmerImage;
    this.shimmerText1 = shimmerText1;
    this.shimmerText2 = shimmerText2;
    this.shimmerText3 = shimmerText3;
  }

  /**
   * Returns the ConstraintLayout the binding was built from, which is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ControllerCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent but leaves it detached. Attaching is then done by addView, so bind always receives
    // the layout's own root rather than the parent, which inflate would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.controller_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this block leaves id
    // naming the first child that was missing. Lookups run in a fixed order: if both coupon_title
    // and shimmer_text_2 are absent, coupon_title is the one reported.
    missingId: {
      id = R.id.coupon_close_button;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. A view that has the id but a different type fails the cast with ClassCastException
      // instead of reaching the null check.
      TextView couponCloseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponCloseButton == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      AppCompatImageView couponImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_next_button;
      ProgressButton couponNextButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (couponNextButton == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.networkError;
      ErrorModernView networkError = (ErrorModernView) ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      ShimmerFrameLayout shimmerImage = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_text_1;
      ShimmerFrameLayout shimmerText1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerText1 == null) {
        break missingId;
      }

      id = R.id.shimmer_text_2;
      ShimmerFrameLayout shimmerText2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerText2 == null) {
        break missingId;
      }

      id = R.id.shimmer_text_3;
      ShimmerFrameLayout shimmerText3 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerText3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. rootView itself is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException at this point.
      return new ControllerCouponBinding((ConstraintLayout) rootView, couponCloseButton,
          couponDescription, couponImage, couponNextButton, couponTitle, networkError, shimmerImage,
          shimmerText1, shimmerText2, shimmerText3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
