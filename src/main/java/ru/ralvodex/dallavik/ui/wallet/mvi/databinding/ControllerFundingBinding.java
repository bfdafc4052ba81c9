/*
 * Holds typed references to the confirm button, error view, funding list and toolbar of the
 * controller_funding layout, under a ConstraintLayout root. The single-argument inflate delegates
 * to the three-argument one. That one inflates detached, optionally adds the root to parent, and
 * passes the root to bind. bind looks up the four children in a fixed order and throws with the
 * name of the first missing id.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;

public final class ControllerFundingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final WalletMainErrorView errorView;

  @NonNull
  public final EpoxyRecyclerView fundingList;

  /**
   * This is the appcompat Toolbar type, so a toolbar id that resolves to a view of another class
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final Toolbar toolbar;

  public ControllerFundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton confirmButton, @NonNull WalletMainErrorView errorView,
      @NonNull EpoxyRecyclerView fundingList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.errorView = errorView;
    this.fundingList = fundingList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent stays false lets the XML root take layout parameters
    // from parent. The new root is still the returned view that goes to bind.
    View root = inflater.inflate(R.layout.controller_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerFundingBinding bind(@NonNull View rootView) {
    int id;
    // For example, if funding_list is absent, the first two lookups succeed and the third returns
    // null. Control breaks out with id still holding funding_list, and the toolbar is never looked
    // up.
    missingId: {
      id = R.ViewId.confirm_button;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewId.error_view;
      WalletMainErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewId.funding_list;
      EpoxyRecyclerView fundingList = ViewBindings.findChildViewById(rootView, id);
      if (fundingList == null) {
        break missingId;
      }

      id = R.ViewId.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ControllerFundingBinding((ConstraintLayout) rootView, confirmButton, errorView,
          fundingList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
