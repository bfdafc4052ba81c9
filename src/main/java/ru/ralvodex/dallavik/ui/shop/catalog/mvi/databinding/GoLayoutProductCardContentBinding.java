/*
 * Binds the go_layout_product_card_content layout, whose root must be a NestedScrollView, to
 * twenty child references, one of which is a nested binding built from another binding class.
 * inflate creates a standalone root and adds it to a parent only when the caller asks. bind
 * searches each id in a fixed order, stops at the first missing one and throws with that view's
 * resource name. When every id is found, bind casts the root to NestedScrollView and passes all
 * references to the constructor.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.belmelor.BelmeLor;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image.ProductCardImageTabView;

public final class GoLayoutProductCardContentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View so that getRoot can hand callers the scroll
   * container without a cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ProductCardImageTabView carouselPagingIndicator;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ChipGroup productChipGroup;

  /**
   * A ConstraintLayout Group draws nothing itself; it carries visibility for the views it
   * references, so changing it shows or hides those views together.
   */
  @NonNull
  public final Group productComposition;

  @NonNull
  public final MaterialTextView productCompositionContent;

  @NonNull
  public final MaterialTextView productCompositionTitle;

  /**
   * Stored as a binding, not a view: the view found under productContentPlaceholder_mini is
   * wrapped by GoViewProductCardPlaceholderMiniBinding, and its inner views are reached through
   * that object.
   */
  @NonNull
  public final GoViewProductCardPlaceholderMiniBinding productContentPlaceholderMini;

  @NonNull
  public final MaterialTextView productCountText;

  @NonNull
  public final BelmeLor productCountWeightSwitch;

  @NonNull
  public final MaterialTextView productDiscount;

  @NonNull
  public final Carousel productImageCarousel;

  @NonNull
  public final MaterialTextView productPrice;

  @NonNull
  public final LinearLayout productPriceDescription;

  @NonNull
  public final MaterialTextView productPriceDescriptionText;

  @NonNull
  public final EpoxyRecyclerView productSpecificationsList;

  @NonNull
  public final MaterialTextView productSpecificationsTitle;

  @NonNull
  public final MaterialTextView productTitle;

  @NonNull
  public final EpoxyRecyclerView recommendationList;

  /**
   * Another ConstraintLayout Group, used to toggle the views it references as one unit.
   */
  @NonNull
  public final Group recommendations;

  @NonNull
  public final MaterialTextView recommendationsTitle;

  public GoLayoutProductCardContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ProductCardImageTabView carouselPagingIndicator,
      @NonNull ConstraintLayout layoutContent, @NonNull ChipGroup productChipGroup,
      @NonNull Group productComposition, @NonNull MaterialTextView productCompositionContent,
      @NonNull MaterialTextView productCompositionTitle,
      @NonNull GoViewProductCardPlaceholderMiniBinding productContentPlaceholderMini,
      @NonNull MaterialTextView productCountText, @NonNull BelmeLor productCountWeightSwitch,
      @NonNull MaterialTextView productDiscount, @NonNull Carousel productImageCarousel,
      @NonNull MaterialTextView productPrice, @NonNull LinearLayout productPriceDescription,
      @NonNull MaterialTextView productPriceDescriptionText,
      @NonNull EpoxyRecyclerView productSpecificationsList,
      @NonNull MaterialTextView productSpecificationsTitle,
      @NonNull MaterialTextView productTitle, @NonNull EpoxyRecyclerView recommendationList,
      @NonNull Group recommendations, @NonNull MaterialTextView recommendationsTitle) {
    this.rootView = rootView;
    this.carouselPagingIndicator = carouselPagingIndicator;
    this.layoutContent = layoutContent;
    this.productChipGroup = productChipGroup;
    this.productComposition = productComposition;
    this.productCompositionContent = productCompositionContent;
    this.productCompositionTitle = productCompositionTitle;
    this.productContentPlaceholderMini = productContentPlaceholderMini;
    this.productCountText = productCountText;
    this.productCountWeightSwitch = productCountWeightSwitch;
    this.productDiscount = productDiscount;
    this.productImageCarousel = productImageCarousel;
    this.productPrice = productPrice;
    this.productPriceDescription = productPriceDescription;
    this.productPriceDescriptionText = productPriceDescriptionText;
    this.productSpecificationsList = productSpecificationsList;
    this.productSpecificationsTitle = productSpecificationsTitle;
    this.productTitle = productTitle;
    this.recommendationList = recommendationList;
    this.recommendations = recommendations;
    this.recommendationsTitle = recommendationsTitle;
  }

  /**
   * The return type is narrowed from the interface's View to NestedScrollView, which Java allows
   * for an overriding method.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoLayoutProductCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, producing a detached root that carries no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoLayoutProductCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's LayoutParams while
    // keeping inflate's return value as the new root itself, not the parent.
    View root = inflater.inflate(R.layout.go_layout_product_card_content, parent, false);
    // Attaching is done by hand after inflation. attachToParent set to true requires a non-null
    // parent, because nothing before addView checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoLayoutProductCardContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress. A break leaves the block with that id intact for
    // the message below. For example, if productPrice and recommendationsTitle are both missing,
    // only productPrice is reported, because it is searched first.
    missingId: {
      id = R.ViewIds.carouselPagingIndicator;
      ProductCardImageTabView carouselPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselPagingIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.ViewIds.productChipGroup;
      ChipGroup productChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (productChipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.productComposition;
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

      id = R.ViewIds.productContentPlaceholder_mini;
      // Fetched as a plain View because the typed wrapper is created from it on the next step, not
      // by the lookup helper.
      View productContentPlaceholderMini = ViewBindings.findChildViewById(rootView, id);
      if (productContentPlaceholderMini == null) {
        break missingId;
      }
      // The nested binding is created at this point in the sequence, after the placeholder view
      // itself has been confirmed present and before productCountText is searched.
      GoViewProductCardPlaceholderMiniBinding binding_productContentPlaceholderMini = GoViewProductCardPlaceholderMiniBinding.bind(productContentPlaceholderMini);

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
      LinearLayout productPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDescription == null) {
        break missingId;
      }

      id = R.ViewIds.productPriceDescriptionText;
      MaterialTextView productPriceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDescriptionText == null) {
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

      id = R.ViewIds.recommendationList;
      EpoxyRecyclerView recommendationList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationList == null) {
        break missingId;
      }

      id = R.ViewIds.recommendations;
      Group recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.ViewIds.recommendationsTitle;
      MaterialTextView recommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. A different root type that still
      // contains every id gets past all lookups and then fails here with ClassCastException.
      return new GoLayoutProductCardContentBinding((NestedScrollView) rootView,
          carouselPagingIndicator, layoutContent, productChipGroup, productComposition,
          productCompositionContent, productCompositionTitle, binding_productContentPlaceholderMini,
          productCountText, productCountWeightSwitch, productDiscount, productImageCarousel,
          productPrice, productPriceDescription, productPriceDescriptionText,
          productSpecificationsList, productSpecificationsTitle, productTitle, recommendationList,
          recommendations, recommendationsTitle);
    }
    // Only reached through a break, so id is the first missing view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
