/*
 * Binds the shop help screen's layout to typed, final references for its toolbar, web view,
 * progress bar and error view. It also exposes the root a second time as controllerDeliveryRoot.
 * The inflate overloads build the tree and pass it to bind. bind looks up the four children by ID
 * in order and throws naming the first one missing.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerShopHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind passes the root view for both. Changes made through either
   * reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout controllerDeliveryRoot;

  @NonNull
  public final ErrorView controllerShopHelpError;

  @NonNull
  public final ProgressBar controllerShopHelpLoad;

  @NonNull
  public final Toolbar controllerShopHelpToolbar;

  @NonNull
  public final WebView controllerShopHelpWebview;

  public ControllerShopHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controllerDeliveryRoot, @NonNull ErrorView controllerShopHelpError,
      @NonNull ProgressBar controllerShopHelpLoad, @NonNull Toolbar controllerShopHelpToolbar,
      @NonNull WebView controllerShopHelpWebview) {
    this.root = rootView;
    this.controllerDeliveryRoot = controllerDeliveryRoot;
    this.controllerShopHelpError = controllerShopHelpError;
    this.controllerShopHelpLoad = controllerShopHelpLoad;
    this.controllerShopHelpToolbar = controllerShopHelpToolbar;
    this.controllerShopHelpWebview = controllerShopHelpWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerShopHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerShopHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root comes back rather than the parent. The root is added to
    // the parent below only on request.
    View root = inflater.inflate(R.layout.controller_shop_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerShopHelpBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error below names the first of the four children
    // that is absent. For example, it names the web view's ID when only the web view is missing.
    int id;
    missingId: {
      // The root is cast to ConstraintLayout before any lookup, so a root of another type fails
      // with ClassCastException even when every child is present.
      ConstraintLayout controllerDeliveryRoot = (ConstraintLayout) rootView;

      id = R.Id.controller_shop_help_error;
      ErrorView controllerShopHelpError = ViewBindings.findChildViewById(rootView, id);
      if (controllerShopHelpError == null) {
        break missingId;
      }

      id = R.Id.controller_shop_help_load;
      ProgressBar controllerShopHelpLoad = ViewBindings.findChildViewById(rootView, id);
      if (controllerShopHelpLoad == null) {
        break missingId;
      }

      id = R.Id.controller_shop_help_toolbar;
      Toolbar controllerShopHelpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerShopHelpToolbar == null) {
        break missingId;
      }

      id = R.Id.controller_shop_help_webview;
      WebView controllerShopHelpWebview = ViewBindings.findChildViewById(rootView, id);
      if (controllerShopHelpWebview == null) {
        break missingId;
      }

      // The root view itself is also the delivery root.
      return new ControllerShopHelpBinding(controllerDeliveryRoot, controllerDeliveryRoot,
          controllerShopHelpError, controllerShopHelpLoad, controllerShopHelpToolbar,
          controllerShopHelpWebview);
    }
    // Converts the ID to its resource name for the message. The missing view is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
