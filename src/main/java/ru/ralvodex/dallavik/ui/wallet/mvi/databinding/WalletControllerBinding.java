/*
 * Binds the main wallet screen: a CoordinatorLayout root with a toolbar that shows a balance title
 * and value, a settings button, a swipe-to-refresh wrapper, an Epoxy wallet list, an add-bank
 * progress button, a server message view, a footer, a blackout loader and the shared main error
 * view. inflate produces a detached root, attaches it to a parent only when asked, and hands it to
 * bind. bind resolves all twelve children by id in a fixed order, fails on the first one absent,
 * and only then casts the root.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.LoaderBlackoutModelView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.dialogs.MessageServerModelView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationsFooterModelView;

public final class WalletControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LoaderBlackoutModelView accountScreenLoader;

  @NonNull
  public final ProgressButton addNewBank;

  @NonNull
  public final MessageServerModelView badServerMessage;

  /**
   * This uses the same view type and id name, error_view, as the wallet actions binding, so code
   * that drives one error view applies to the other.
   */
  @NonNull
  public final WalletMainErrorView errorView;

  @NonNull
  public final OperationsFooterModelView sbpFooter;

  @NonNull
  public final AppCompatImageButton settings;

  /**
   * Views nested inside the refresh wrapper are still found from rootView, because every lookup in
   * bind starts there.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarBalance;

  @NonNull
  public final MaterialTextView toolbarBalanceTitle;

  /**
   * The container is looked up separately from toolbarBalance and toolbarBalanceTitle. bind does
   * not check that those two actually sit inside it.
   */
  @NonNull
  public final LinearLayout toolbarBalanceView;

  @NonNull
  public final EpoxyRecyclerView walletList;

  /**
   * Arguments follow the alphabetical order bind uses. toolbarBalance and toolbarBalanceTitle are
   * both MaterialTextView, so swapping them would compile and silently show the balance in the
   * title slot.
   */
  public WalletControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderBlackoutModelView accountScreenLoader, @NonNull ProgressButton addNewBank,
      @NonNull MessageServerModelView badServerMessage, @NonNull WalletMainErrorView errorView,
      @NonNull OperationsFooterModelView sbpFooter, @NonNull AppCompatImageButton settings,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView toolbarBalance, @NonNull MaterialTextView toolbarBalanceTitle,
      @NonNull LinearLayout toolbarBalanceView, @NonNull EpoxyRecyclerView walletList) {
    this.rootView = rootView;
    this.accountScreenLoader = accountScreenLoader;
    this.addNewBank = addNewBank;
    this.badServerMessage = badServerMessage;
    this.errorView = errorView;
    this.sbpFooter = sbpFooter;
    this.settings = settings;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBalance = toolbarBalance;
    this.toolbarBalanceTitle = toolbarBalanceTitle;
    this.toolbarBalanceView = toolbarBalanceView;
    this.walletList = walletList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root carries no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params without adding the view, so
    // attachment happens at most once, through addView. Passing true for attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.wallet_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletControllerBinding bind(@NonNull View rootView) {
    // id records which of the twelve lookups is running. If swipe_refresh is missing, the first
    // six lookups succeed, id is R.id.swipe_refresh at the break, the last five views are never
    // searched, and the message names swipe_refresh.
    int id;
    missingId: {
      id = R.id.accountScreenLoader;
      LoaderBlackoutModelView accountScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (accountScreenLoader == null) {
        break missingId;
      }

      id = R.id.addNewBank;
      ProgressButton addNewBank = ViewBindings.findChildViewById(rootView, id);
      if (addNewBank == null) {
        break missingId;
      }

      id = R.id.badServerMessage;
      MessageServerModelView badServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (badServerMessage == null) {
        break missingId;
      }

      id = R.id.error_view;
      WalletMainErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.sbp_footer;
      OperationsFooterModelView sbpFooter = ViewBindings.findChildViewById(rootView, id);
      if (sbpFooter == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_balance;
      MaterialTextView toolbarBalance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBalance == null) {
        break missingId;
      }

      id = R.id.toolbar_balance_title;
      MaterialTextView toolbarBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBalanceTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_balance_view;
      LinearLayout toolbarBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBalanceView == null) {
        break missingId;
      }

      id = R.id.wallet_list;
      EpoxyRecyclerView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      // Casting only after all lookups means a missing child is reported before a wrong root type.
      // A root that is not a CoordinatorLayout throws a ClassCastException here.
      return new WalletControllerBinding((CoordinatorLayout) rootView, accountScreenLoader,
          addNewBank, badServerMessage, errorView, sbpFooter, settings, swipeRefresh, toolbar,
          toolbarBalance, toolbarBalanceTitle, toolbarBalanceView, walletList);
    }
    // The resource name replaces the raw integer id, so the failure points to a concrete view name
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
