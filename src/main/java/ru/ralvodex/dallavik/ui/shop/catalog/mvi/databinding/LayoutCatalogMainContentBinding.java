/*
 * Holds typed references to the content tree rooted at a NestedScrollView that holds a Carousel, a
 * FrameLayout, an EpoxyRecyclerView, an ErrorModernView and a CommonDivider8Model. The inflate
 * overloads create a new tree, optionally attach it to a parent and pass it to bind. bind resolves
 * the five children by ID, fails on the first absent one, then casts the root. Callers can then
 * reach these views through the holder without repeated lookups.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.core.items.CommonDivider8Model;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class LayoutCatalogMainContentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root; getRoot returns it with that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Carousel banners;

  @NonNull
  public final FrameLayout categoryContent;

  /**
   * Stored as a view: findChildViewById only yields View subclasses, and the cast at lookup fails
   * if the layout puts another class under this ID.
   */
  @NonNull
  public final CommonDivider8Model divider;

  @NonNull
  public final ErrorModernView errorView;

  @NonNull
  public final EpoxyRecyclerView promotion;

  public LayoutCatalogMainContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Carousel banners, @NonNull FrameLayout categoryContent,
      @NonNull CommonDivider8Model divider, @NonNull ErrorModernView errorView,
      @NonNull EpoxyRecyclerView promotion) {
    this.rootView = rootView;
    this.banners = banners;
    this.categoryContent = categoryContent;
    this.divider = divider;
    this.errorView = errorView;
    this.promotion = promotion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's NestedScrollView; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_catalog_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogMainContentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.banners;
      Carousel banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.category_content;
      FrameLayout categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.divider;
      CommonDivider8Model divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorModernView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.promotion;
      EpoxyRecyclerView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; if the root is not a NestedScrollView, the cast
      // throws ClassCastException.
      return new LayoutCatalogMainContentBinding((NestedScrollView) rootView, banners,
          categoryContent, divider, errorView, promotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
