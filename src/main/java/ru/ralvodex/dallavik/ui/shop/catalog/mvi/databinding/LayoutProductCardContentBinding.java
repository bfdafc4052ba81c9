/*
 * Binds the product card content layout: a NestedScrollView root holding image and recommendation
 * carousels, title, price, discount, count, composition, specification and rating views, three
 * dividers, two ConstraintLayout groups and a nested placeholder binding. Both inflate overloads
 * build the root detached, add it to the parent only on request, and pass it to bind. bind fetches
 * the 24 ids in alphabetical order of field name and throws naming the first one it cannot find,
 * so no instance exists with a missing child. The root is cast to NestedScrollView only once every
 * child has been found.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.items.CommonDivider8Model;
import ru.ralvodex.dallavik.ui.core.belmelor.BelmeLor;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image.ProductCardImageTabView;

public final class LayoutProductCardContentBinding implements ViewBinding {
  /**
   * The scrolling root. getRoot returns it typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed ProductCardImageTabView. It is the first id bind looks up.
   */
  @NonNull
  public final ProductCardImageTabView carouselPagingIndicator;

  /**
   * firstDivider, secondDivider and thirdDivider share the CommonDivider8Model type and are told
   * apart only by their ids.
   */
  @NonNull
  public final CommonDivider8Model firstDivider;

  @NonNull
  public final MaterialTextView productAverageWeightLabel;

  @NonNull
  public final ChipGroup productChipGroup;

  /**
   * productComposition and recommendations are ConstraintLayout Group helpers, so changing a
   * Group's visibility changes the views it references. Which views those are is set in the
   * layout, not here.
   */
  @NonNull
  public final Group productComposition;

  @NonNull
  public final MaterialTextView productCompositionContent;

  @NonNull
  public final MaterialTextView productCompositionTitle;

  /**
   * A nested binding over the placeholder view, so its children are reached through this object
   * rather than by id lookups here.
   */
  @NonNull
  public final ViewProductCardPlaceholderBinding productContentPlaceholder;

  @NonNull
  public final MaterialTextView productCountText;

  /**
   * Typed BelmeLor. It must be a View, since bind finds it with findChildViewById like every other
   * field.
   */
  @NonNull
  public final BelmeLor productCountWeightSwitch;

  @NonNull
  public final MaterialTextView productDiscount;

  /**
   * productImageCarousel and recommendationList are Epoxy Carousel views, while
   * productSpecificationsList is a plain EpoxyRecyclerView.
   */
  @NonNull
  public final Carousel productImageCarousel;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final MaterialTextView productPriceDescription;

  @NonNull
  public final EpoxyRecyclerView productSpecificationsList;

  @NonNull
  public final MaterialTextView productSpecificationsTitle;

  @NonNull
  public final MaterialTextView productTitle;

  @NonNull
  public final FrameLayout ratingContent;

  /**
   * ratingText is a platform TextView, unlike the other text fields, which are MaterialTextView.
   */
  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Carousel recommendationList;

  @NonNull
  public final Group recommendations;

  @NonNull
  public final MaterialTextView recommendationsTitle;

  @NonNull
  public final CommonDivider8Model secondDivider;

  @NonNull
  public final CommonDivider8Model thirdDivider;

  /**
   * Stores each reference as given, without checks. bind is the path that ensures none is null.
   */
  public LayoutProductCardContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ProductCardImageTabView carouselPagingIndicator,
      @NonNull CommonDivider8Model firstDivider,
      @NonNull MaterialTextView productAverageWeightLabel, @NonNull ChipGroup productChipGroup,
      @NonNull Group productComposition, @NonNull MaterialTextView productCompositionContent,
      @NonNull MaterialTextView productCompositionTitle,
      @NonNull ViewProductCardPlaceholderBinding productContentPlaceholder,
      @NonNull MaterialTextView productCountText,
      @NonNull BelmeLor productCountWeightSwitch, @NonNull MaterialTextView productDiscount,
      @NonNull Carousel productImageCarousel, @NonNull MaterialTextView productPrice,
      @NonNull MaterialTextView productPriceDescription,
      @NonNull EpoxyRecyclerView productSpecificationsList,
      @NonNull MaterialTextView productSpecificationsTitle,
      @NonNull MaterialTextView productTitle, @NonNull FrameLayout ratingContent,
      @NonNull TextView ratingText, @NonNull Carousel recommendationList,
      @NonNull Group recommendations, @NonNull MaterialTextView recommendationsTitle,
      @NonNull CommonDivider8Model secondDivider, @NonNull CommonDivider8Model thirdDivider) {
    this.rootView = rootView;
    this.carouselPagingIndicator = carouselPagingIndicator;
    this.firstDivider = firstDivider;
    this.productAverageWeightLabel = productAverageWeightLabel;
    this.productChipGroup = productChipGroup;
    this.productComposition = productComposition;
    this.productCompositionContent = productCompositionContent;
    this.productCompositionTitle = productCompositionTitle;
    this.productContentPlaceholder = productContentPlaceholder;
    this.productCountText = productCountText;
    this.productCountWeightSwitch = productCountWeightSwitch;
    this.productDiscount = productDiscount;
    this.productImageCarousel = productImageCarousel;
    this.productPrice = productPrice;
    this.productPriceDescription = productPriceDescription;
    this.productSpecificationsList = productSpecificationsList;
    this.productSpecificationsTitle = productSpecificationsTitle;
    this.productTitle = productTitle;
    this.ratingContent = ratingContent;
    this.ratingText = ratingText;
    this.recommendationList = recommendationList;
    this.recommendations = recommendations;
    this.recommendationsTitle = recommendationsTitle;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutProductCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container-built layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_product_card_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCardContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.carouselPagingIndicator;
      // Each result is cast to its declared type on assignment, so a view with the right id but
      // the wrong class throws ClassCastException instead of breaking out. Lookups stop at the
      // first null, and id always names the latest attempt.
      ProductCardImageTabView carouselPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselPagingIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.firstDivider;
      CommonDivider8Model firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.ViewIds.productAverageWeightLabel;
      MaterialTextView productAverageWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (productAverageWeightLabel == null) {
        break missingId;
      }

      id = R.ViewIds.productChipGroup;
      ChipGroup productChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (productChipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.productComposition;
      // A Group is looked up like any other view, so it must carry this id in the layout.
      Group productComposition = ViewBindings.findChildViewById(rootView, id);
      if (productComposition == null) {
        break missingId;
      }

      id = R.ViewIds.productCompositionContent;
      MaterialTextView productCompositionContent = ViewBindings.findChildViewById(rootView, id);
      if (productCompositionContent == null) {
        break missingId;
      }

      id = R.ViewIds.productCompositionTitle;
      MaterialTextView productCompositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productCompositionTitle == null) {
        break missingId;
      }

      id = R.ViewIds.productContentPlaceholder;
      View productContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (productContentPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws leaves this method before
      // productCountText and the later ids are checked.
      ViewProductCardPlaceholderBinding binding_productContentPlaceholder = ViewProductCardPlaceholderBinding.bind(productContentPlaceholder);

      id = R.ViewIds.productCountText;
      MaterialTextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      id = R.ViewIds.productCountWeightSwitch;
      BelmeLor productCountWeightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productCountWeightSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.productDiscount;
      MaterialTextView productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.productImageCarousel;
      // The carousels are only found here. Nothing in this binding gives them models or adapters.
      Carousel productImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productImageCarousel == null) {
        break missingId;
      }

      id = R.ViewIds.productPrice;
      MaterialTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.ViewIds.productPriceDescription;
      MaterialTextView productPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDescription == null) {
        break missingId;
      }

      id = R.ViewIds.productSpecificationsList;
      EpoxyRecyclerView productSpecificationsList = ViewBindings.findChildViewById(rootView, id);
      if (productSpecificationsList == null) {
        break missingId;
      }

      id = R.ViewIds.productSpecificationsTitle;
      MaterialTextView productSpecificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productSpecificationsTitle == null) {
        break missingId;
      }

      id = R.ViewIds.productTitle;
      MaterialTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ratingContent;
      // ratingContent is a FrameLayout, and ratingText is looked up separately right after it, so
      // each needs its own id in the layout.
      FrameLayout ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.ViewIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.ViewIds.recommendationList;
      Carousel recommendationList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationList == null) {
        break missingId;
      }

      id = R.ViewIds.recommendations;
      // Fetched after recommendationList and before recommendationsTitle, following field-name
      // order.
      Group recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.ViewIds.recommendationsTitle;
      MaterialTextView recommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitle == null) {
        break missingId;
      }

      id = R.ViewIds.secondDivider;
      CommonDivider8Model secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.ViewIds.thirdDivider;
      CommonDivider8Model thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. Only now is the root cast, so a root that is
      // not a NestedScrollView throws ClassCastException here.
      return new LayoutProductCardContentBinding((NestedScrollView) rootView,
          carouselPagingIndicator, firstDivider, productAverageWeightLabel, productChipGroup,
          productComposition, productCompositionContent, productCompositionTitle,
          binding_productContentPlaceholder, productCountText, productCountWeightSwitch,
          productDiscount, productImageCarousel, productPrice, productPriceDescription,
          productSpecificationsList, productSpecificationsTitle, productTitle, ratingContent,
          ratingText, recommendationList, recommendations, recommendationsTitle, secondDivider,
          thirdDivider);
    }
    // For example, if the layout lacks ratingText, id still holds R.ViewIds.ratingText and the
    // message ends with its package:id/ratingText style name, even though the 18 views before it
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
