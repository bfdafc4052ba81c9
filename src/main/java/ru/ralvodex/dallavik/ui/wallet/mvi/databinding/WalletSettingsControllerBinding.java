/*
 * Holds typed references to the wallet settings layout: a CoordinatorLayout root, an error page
 * view, a toolbar and the Epoxy list of settings. inflate always inflates without attaching,
 * optionally adds the root to the given parent, and then delegates to bind. bind resolves the
 * three children in order and throws on the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class WalletSettingsControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView walletSettingsList;

  public WalletSettingsControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorPageView errorView, @NonNull Toolbar toolbar,
      @NonNull EpoxyRecyclerView walletSettingsList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.walletSettingsList = walletSettingsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSettingsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSettingsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, as bind requires, while a non-null parent
    // still provides layout params for it.
    View root = inflater.inflate(R.layout.wallet_settings_controller, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSettingsControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any missing view jumps past the constructor call to the throw below, and id still holds that
    // view's id.
    missingId: {
      id = R.ViewId.error_view;
      ErrorPageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewId.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewId.walletSettingsList;
      EpoxyRecyclerView walletSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (walletSettingsList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new WalletSettingsControllerBinding((CoordinatorLayout) rootView, errorView, toolbar,
          walletSettingsList);
    }
    // The resource name turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
