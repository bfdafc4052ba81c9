/*
 * Connects the detail_pager_controller layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up seven child views by id and fails with a
 * NullPointerException that names the first one it cannot find. The resulting object only holds
 * these references and does no further work.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;
import ru.ralvodex.dallavik.ui.sale.mvi.R;
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.models.BadSaleModelView;

/**
 * Every field is final. When the object comes from bind, none of them is null, because the
 * constructor runs only after all seven lookups succeed.
 */
public final class DetailPagerControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwipeConfigurableViewPager detailPager;

  @NonNull
  public final BadSaleModelView detailPagerBadSale;

  @NonNull
  public final LinearLayout detailPagerIndicator;

  @NonNull
  public final ConstraintLayout detailPagerLayer;

  @NonNull
  public final Toolbar detailPagerToolbar;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView share;

  /**
   * Stores the views exactly as given. Views arriving through bind have already been checked for
   * null, while a direct caller must supply non-null views itself.
   */
  public DetailPagerControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeConfigurableViewPager detailPager,
      @NonNull BadSaleModelView detailPagerBadSale, @NonNull LinearLayout detailPagerIndicator,
      @NonNull ConstraintLayout detailPagerLayer, @NonNull Toolbar detailPagerToolbar,
      @NonNull ImageView favorite, @NonNull ImageView share) {
    this.rootView = rootView;
    this.detailPager = detailPager;
    this.detailPagerBadSale = detailPagerBadSale;
    this.detailPagerIndicator = detailPagerIndicator;
    this.detailPagerLayer = detailPagerLayer;
    this.detailPagerToolbar = detailPagerToolbar;
    this.favorite = favorite;
    this.share = share;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, which is the top view of the
   * layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPagerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPagerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is done separately by addView so that bind still receives the layout's own root, since
    // inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.detail_pager_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPagerControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order. For example, if both favorite and share are absent, the block
    // breaks at favorite and the message names favorite, and share is never searched.
    missingId: {
      id = R.ViewIds.detail_pager;
      SwipeConfigurableViewPager detailPager = ViewBindings.findChildViewById(rootView, id);
      if (detailPager == null) {
        break missingId;
      }

      id = R.ViewIds.detailPagerBadSale;
      BadSaleModelView detailPagerBadSale = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerBadSale == null) {
        break missingId;
      }

      id = R.ViewIds.detail_pager_indicator;
      LinearLayout detailPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.detail_pager_layer;
      ConstraintLayout detailPagerLayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerLayer == null) {
        break missingId;
      }

      id = R.ViewIds.detail_pager_toolbar;
      Toolbar detailPagerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.ViewIds.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DetailPagerControllerBinding((CoordinatorLayout) rootView, detailPager,
          detailPagerBadSale, detailPagerIndicator, detailPagerLayer, detailPagerToolbar, favorite,
          share);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
