/*
 * Binds the wallet actions screen, whose root is a CoordinatorLayout holding a toolbar, an Epoxy
 * list of wallet settings, a loading spinner and the shared main error view. Unlike the error
 * bindings, inflate builds a standalone root and adds it to a parent only on request. bind
 * confirms that all four children exist before casting the root.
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
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;

public final class WalletActionsControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WalletMainErrorView errorView;

  @NonNull
  public final SpinKitView loadingIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView walletSettingsList;

  public WalletActionsControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WalletMainErrorView errorView, @NonNull SpinKitView loadingIndicator,
      @NonNull Toolbar toolbar, @NonNull EpoxyRecyclerView walletSettingsList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
    this.walletSettingsList = walletSettingsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActionsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActionsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, and the addView
    // below attaches it only when asked. attachToParent set to true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.wallet_actions_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActionsControllerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. The first null result breaks out with id still naming that
    // view, for example R.id.toolbar if only the toolbar is absent, and later lookups are skipped.
    missingId: {
      id = R.id.error_view;
      WalletMainErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      SpinKitView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.walletSettingsList;
      EpoxyRecyclerView walletSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (walletSettingsList == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a CoordinatorLayout
      // fails with a ClassCastException rather than the missing-id message.
      return new WalletActionsControllerBinding((CoordinatorLayout) rootView, errorView,
          loadingIndicator, toolbar, walletSettingsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
