/*
 * Holds typed references to the views of the shop_details_controller layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one not found
 * and throws a NullPointerException naming that id. Once built, the object only keeps the
 * references it was given. getRoot returns the root FrameLayout, which is also exposed as
 * shopDetailsControllerContainer because bind reuses the root for that field instead of searching
 * for it.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shops.mvi.R;

/**
 * Every field is final and set once by the constructor; when built through bind, each field refers
 * to a view that was actually found.
 */
public final class ShopDetailsControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton btnBuildRoute;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final FrameLayout ratingWrapper;

  @NonNull
  public final TextView shopDetailsControllerAddress;

  @NonNull
  public final LinearLayout shopDetailsControllerAddressContainer;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so anything done to this view is done to the root.
   */
  @NonNull
  public final FrameLayout shopDetailsControllerContainer;

  @NonNull
  public final TextView shopDetailsControllerDescription;

  @NonNull
  public final ImageView shopDetailsControllerImage;

  /**
   * Typed as a plain View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View shopDetailsControllerMapCover;

  @NonNull
  public final TextView shopDetailsControllerOpenHours;

  @NonNull
  public final LinearLayout shopDetailsControllerOpenHoursContainer;

  @NonNull
  public final TextView shopDetailsControllerPhone;

  @NonNull
  public final LinearLayout shopDetailsControllerPhoneContainer;

  @NonNull
  public final NestedScrollView shopDetailsControllerScrollView;

  @NonNull
  public final Toolbar shopDetailsControllerToolbar;

  @NonNull
  public final MaterialTextView shopDetailsFeedback;

  @NonNull
  public final MaterialTextView shopDetailsRating;

  @NonNull
  public final MaterialTextView shopDetailsReview;

  public ShopDetailsControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton btnBuildRoute, @NonNull RatingBar rating,
      @NonNull FrameLayout ratingWrapper, @NonNull TextView shopDetailsControllerAddress,
      @NonNull LinearLayout shopDetailsControllerAddressContainer,
      @NonNull FrameLayout shopDetailsControllerContainer,
      @NonNull TextView shopDetailsControllerDescription,
      @NonNull ImageView shopDetailsControllerImage, @NonNull View shopDetailsControllerMapCover,
      @NonNull TextView shopDetailsControllerOpenHours,
      @NonNull LinearLayout shopDetailsControllerOpenHoursContainer,
      @NonNull TextView shopDetailsControllerPhone,
      @NonNull LinearLayout shopDetailsControllerPhoneContainer,
      @NonNull NestedScrollView shopDetailsControllerScrollView,
      @NonNull Toolbar shopDetailsControllerToolbar, @NonNull MaterialTextView shopDetailsFeedback,
      @NonNull MaterialTextView shopDetailsRating, @NonNull MaterialTextView shopDetailsReview) {
    this.rootView = rootView;
    this.btnBuildRoute = btnBuildRoute;
    this.rating = rating;
    this.ratingWrapper = ratingWrapper;
    this.shopDetailsControllerAddress = shopDetailsControllerAddress;
    this.shopDetailsControllerAddressContainer = shopDetailsControllerAddressContainer;
    this.shopDetailsControllerContainer = shopDetailsControllerContainer;
    this.shopDetailsControllerDescription = shopDetailsControllerDescription;
    this.shopDetailsControllerImage = shopDetailsControllerImage;
    this.shopDetailsControllerMapCover = shopDetailsControllerMapCover;
    this.shopDetailsControllerOpenHours = shopDetailsControllerOpenHours;
    this.shopDetailsControllerOpenHoursContainer = shopDetailsControllerOpenHoursContainer;
    this.shopDetailsControllerPhone = shopDetailsControllerPhone;
    this.shopDetailsControllerPhoneContainer = shopDetailsControllerPhoneContainer;
    this.shopDetailsControllerScrollView = shopDetailsControllerScrollView;
    this.shopDetailsControllerToolbar = shopDetailsControllerToolbar;
    this.shopDetailsFeedback = shopDetailsFeedback;
    this.shopDetailsRating = shopDetailsRating;
    this.shopDetailsReview = shopDetailsReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the returned root has no parent and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ShopDetailsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attachToParent is true, so a non-null parent only
    // supplies layout params and the returned View is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.shop_details_controller, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout, because it is cast to FrameLayout twice;
   * a root of another type raises ClassCastException.
   */
  @NonNull
  public static ShopDetailsControllerBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Labelled block used as a single failure exit: any null lookup breaks out to the error code
    // below, while the success path returns from inside, so leaving the block always means a view
    // was missing.
    missingId: {
      id = R.ViewIds.btn_build_route;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the id; its generic result is cast to the declared type on
      // assignment.
      ProgressButton btnBuildRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildRoute == null) {
        break missingId;
      }

      id = R.ViewIds.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.ViewIds.rating_wrapper;
      FrameLayout ratingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ratingWrapper == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_address;
      TextView shopDetailsControllerAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerAddress == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_address_container;
      LinearLayout shopDetailsControllerAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerAddressContainer == null) {
        break missingId;
      }

      // No lookup here, because the container is the root itself. The cast comes after five
      // lookups, so a missing earlier view is reported before a wrong root type is.
      FrameLayout shopDetailsControllerContainer = (FrameLayout) rootView;

      id = R.ViewIds.shop_details_controller_description;
      TextView shopDetailsControllerDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerDescription == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_image;
      ImageView shopDetailsControllerImage = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerImage == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_map_cover;
      View shopDetailsControllerMapCover = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerMapCover == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_open_hours;
      TextView shopDetailsControllerOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerOpenHours == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_open_hours_container;
      LinearLayout shopDetailsControllerOpenHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerOpenHoursContainer == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_phone;
      TextView shopDetailsControllerPhone = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerPhone == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_phone_container;
      LinearLayout shopDetailsControllerPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerPhoneContainer == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_scroll_view;
      NestedScrollView shopDetailsControllerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_controller_toolbar;
      Toolbar shopDetailsControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsControllerToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_feedback;
      MaterialTextView shopDetailsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsFeedback == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_rating;
      MaterialTextView shopDetailsRating = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsRating == null) {
        break missingId;
      }

      id = R.ViewIds.shop_details_review;
      MaterialTextView shopDetailsReview = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailsReview == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView is cast to FrameLayout again
      // for the rootView field.
      return new ShopDetailsControllerBinding((FrameLayout) rootView, btnBuildRoute, rating,
          ratingWrapper, shopDetailsControllerAddress, shopDetailsControllerAddressContainer,
          shopDetailsControllerContainer, shopDetailsControllerDescription,
          shopDetailsControllerImage, shopDetailsControllerMapCover, shopDetailsControllerOpenHours,
          shopDetailsControllerOpenHoursContainer, shopDetailsControllerPhone,
          shopDetailsControllerPhoneContainer, shopDetailsControllerScrollView,
          shopDetailsControllerToolbar, shopDetailsFeedback, shopDetailsRating, shopDetailsReview);
    }
    // Converts the failing integer id into its resource name so the message identifies the view;
    // an id with no name would make getResourceName throw instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
