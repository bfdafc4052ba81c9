/*
 * Holds typed references to the views of the account_binging_controller layout. Callers reach the
 * toolbar, search field, bank list, loaders, no-bank button and error view without repeating
 * lookups. Both inflate methods build the view tree and hand its root to bind, and a caller that
 * already has an inflated view can call bind directly. bind resolves ten children by id in a fixed
 * order and throws with the name of the first id it cannot find. It returns only when every child
 * was found and the root is a CoordinatorLayout, and the final fields are then set once by the
 * constructor.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.LoaderBlackoutModelView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;

public final class AccountBingingControllerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, so getRoot returns
   * the same object that was passed to bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WalletMainErrorView accountBindingError;

  @NonNull
  public final LoaderBlackoutModelView accountScreenLoader;

  @NonNull
  public final EpoxyRecyclerView banksEpoxyList;

  @NonNull
  public final SpinKitView banksLoadingIndicator;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final ProgressButton noBankButton;

  @NonNull
  public final MaterialTextView searchDescription;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout searchWrapper;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the references as given and checks none of them; only bind guarantees that they are
   * present.
   */
  public AccountBingingControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WalletMainErrorView accountBindingError,
      @NonNull LoaderBlackoutModelView accountScreenLoader,
      @NonNull EpoxyRecyclerView banksEpoxyList, @NonNull SpinKitView banksLoadingIndicator,
      @NonNull AppCompatImageButton clearButton, @NonNull ProgressButton noBankButton,
      @NonNull MaterialTextView searchDescription, @NonNull AppCompatEditText searchInput,
      @NonNull FrameLayout searchWrapper, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accountBindingError = accountBindingError;
    this.accountScreenLoader = accountScreenLoader;
    this.banksEpoxyList = banksEpoxyList;
    this.banksLoadingIndicator = banksLoadingIndicator;
    this.clearButton = clearButton;
    this.noBankButton = noBankButton;
    this.searchDescription = searchDescription;
    this.searchInput = searchInput;
    this.searchWrapper = searchWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBingingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment the tree is detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBingingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the XML root can take layout parameters from it, but attachment
    // stays false here and is done below with addView. Inflating with true would return the parent
    // instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.account_binging_controller, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      // parent may be null only for the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBingingControllerBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. Reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.ViewId.account_binding_error;
      WalletMainErrorView accountBindingError = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingError == null) {
        break missingId;
      }

      id = R.ViewId.accountScreenLoader;
      LoaderBlackoutModelView accountScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (accountScreenLoader == null) {
        break missingId;
      }

      id = R.ViewId.banks_epoxy_list;
      EpoxyRecyclerView banksEpoxyList = ViewBindings.findChildViewById(rootView, id);
      if (banksEpoxyList == null) {
        break missingId;
      }

      id = R.ViewId.banks_loading_indicator;
      SpinKitView banksLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (banksLoadingIndicator == null) {
        break missingId;
      }

      id = R.ViewId.clear_button;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.ViewId.no_bank_button;
      ProgressButton noBankButton = ViewBindings.findChildViewById(rootView, id);
      if (noBankButton == null) {
        break missingId;
      }

      id = R.ViewId.search_description;
      MaterialTextView searchDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchDescription == null) {
        break missingId;
      }

      id = R.ViewId.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.ViewId.search_wrapper;
      FrameLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.ViewId.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // every child id was found.
      return new AccountBingingControllerBinding((CoordinatorLayout) rootView, accountBindingError,
          accountScreenLoader, banksEpoxyList, banksLoadingIndicator, clearButton, noBankButton,
          searchDescription, searchInput, searchWrapper, toolbar);
    }
    // Converts the numeric id to its resource name so the message names the missing view. Because
    // views are checked in order, only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
