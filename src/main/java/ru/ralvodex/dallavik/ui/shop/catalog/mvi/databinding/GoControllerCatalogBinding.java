/*
 * Holds typed references to the catalog screen layout, rooted at a CoordinatorLayout, with an
 * address view, a banner Carousel, an EpoxyRecyclerView, an error view, a scroll container, a
 * search toolbar and a loader. One child, service_buttons, is not stored as a view. Its subtree is
 * handed to GoServiceButtonsViewBinding.bind and the resulting binding is kept instead. inflate
 * creates the tree and calls bind, which checks eight ids in order and throws on the first one
 * missing.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoMainAddressView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoCatalogErrorView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoCatalogToolbar;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.loader.WelcomeLoaderModelView;

public final class GoControllerCatalogBinding implements ViewBinding {
  /**
   * This is bind's argument cast to CoordinatorLayout, so bind fails with ClassCastException for a
   * layout with another root type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GoMainAddressView addressView;

  @NonNull
  public final Carousel banners;

  @NonNull
  public final EpoxyRecyclerView content;

  @NonNull
  public final GoCatalogErrorView error;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final GoCatalogToolbar searchBar;

  /**
   * Holds the nested binding built from the service_buttons view rather than the view itself, so
   * code reaches that subtree's children through this object.
   */
  @NonNull
  public final GoServiceButtonsViewBinding serviceButtons;

  @NonNull
  public final WelcomeLoaderModelView welcomeLoader;

  public GoControllerCatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GoMainAddressView addressView, @NonNull Carousel banners,
      @NonNull EpoxyRecyclerView content, @NonNull GoCatalogErrorView error,
      @NonNull NestedScrollView mainContent, @NonNull GoCatalogToolbar searchBar,
      @NonNull GoServiceButtonsViewBinding serviceButtons,
      @NonNull WelcomeLoaderModelView welcomeLoader) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.banners = banners;
    this.content = content;
    this.error = error;
    this.mainContent = mainContent;
    this.searchBar = searchBar;
    this.serviceButtons = serviceButtons;
    this.welcomeLoader = welcomeLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoControllerCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.go_controller_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerCatalogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id whose lookup just failed, which the code after the block
    // turns into a name.
    missingId: {
      id = R.ViewIds.address_view;
      GoMainAddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.ViewIds.banners;
      Carousel banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      EpoxyRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.error;
      GoCatalogErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.ViewIds.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.ViewIds.search_bar;
      GoCatalogToolbar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.ViewIds.service_buttons;
      // Fetched as a plain View because it is only handed on to the nested bind and is not stored.
      View serviceButtons = ViewBindings.findChildViewById(rootView, id);
      if (serviceButtons == null) {
        break missingId;
      }
      // Runs between the service_buttons and welcome_loader lookups, so whatever this call does
      // with its subtree happens before welcome_loader is checked.
      GoServiceButtonsViewBinding binding_serviceButtons = GoServiceButtonsViewBinding.bind(serviceButtons);

      id = R.ViewIds.welcome_loader;
      WelcomeLoaderModelView welcomeLoader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLoader == null) {
        break missingId;
      }

      // Passes binding_serviceButtons rather than the raw view, matching the type of the
      // serviceButtons field.
      return new GoControllerCatalogBinding((CoordinatorLayout) rootView, addressView, banners,
          content, error, mainContent, searchBar, binding_serviceButtons, welcomeLoader);
    }
    // For example, if search_bar is missing, id equals R.ViewIds.search_bar, and neither the
    // service_buttons lookup nor the nested bind ever runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
