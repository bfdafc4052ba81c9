/*
 * Holds typed references to the views of the controller_catalog layout: the main content, the
 * delivery address, a motion layout, an error view, a search bar, a shopping cart and a welcome
 * loader, under a CoordinatorLayout root. inflate creates the layout and passes it to bind. bind
 * finds each child by id and wraps the content child in its own nested binding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SearchBarView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models.GoMainAddressView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.loader.WelcomeLoaderModelView;

public final class ControllerCatalogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This field is a nested binding rather than a view, and the views inside the content layout are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutCatalogMainContentBinding content;

  @NonNull
  public final GoMainAddressView deliveryAddress;

  @NonNull
  public final MotionLayout mainContent;

  @NonNull
  public final ErrorModernView onlineStoreErrorView;

  @NonNull
  public final SearchBarView searchView;

  @NonNull
  public final ShoppingCartView shoppingCart;

  @NonNull
  public final WelcomeLoaderModelView welcomeLoader;

  public ControllerCatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutCatalogMainContentBinding content,
      @NonNull GoMainAddressView deliveryAddress, @NonNull MotionLayout mainContent,
      @NonNull ErrorModernView onlineStoreErrorView, @NonNull SearchBarView searchView,
      @NonNull ShoppingCartView shoppingCart, @NonNull WelcomeLoaderModelView welcomeLoader) {
    this.rootView = rootView;
    this.content = content;
    this.deliveryAddress = deliveryAddress;
    this.mainContent = mainContent;
    this.onlineStoreErrorView = onlineStoreErrorView;
    this.searchView = searchView;
    this.shoppingCart = shoppingCart;
    this.welcomeLoader = welcomeLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the inflated root itself; when attachToParent
    // is true, the parent must not be null because it is added by hand.
    View root = inflater.inflate(R.layout.controller_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view; lookups
    // run in the order written.
    missingId: {
      id = R.ViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing view inside the content layout is reported by
      // that bind before deliveryAddress and the later views are looked up.
      LayoutCatalogMainContentBinding binding_content = LayoutCatalogMainContentBinding.bind(content);

      id = R.ViewIds.deliveryAddress;
      GoMainAddressView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      // Several ids use underscores while the fields use camel case; the id constant, not the
      // field name, is what must match the layout.
      id = R.ViewIds.main_content;
      MotionLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.ViewIds.online_store_error_view;
      ErrorModernView onlineStoreErrorView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStoreErrorView == null) {
        break missingId;
      }

      id = R.ViewIds.searchView;
      SearchBarView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.shopping_cart;
      ShoppingCartView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.ViewIds.welcome_loader;
      WelcomeLoaderModelView welcomeLoader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLoader == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ControllerCatalogBinding((CoordinatorLayout) rootView, binding_content, deliveryAddress,
          mainContent, onlineStoreErrorView, searchView, shoppingCart, welcomeLoader);
    }
    // The resource name of the last id tried goes into the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
