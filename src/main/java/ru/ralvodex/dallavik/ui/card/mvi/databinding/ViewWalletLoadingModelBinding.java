/*
 * Gives typed access to the loading placeholder of a wallet row: a ShimmerFrameLayout and three
 * plain views named walletBalance, walletIcon and walletTitle. bind finds all four under the root
 * or throws naming the first missing id. inflate attaches the layout to a parent and binds that
 * parent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewWalletLoadingModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Kept as plain View, so the layout may use any widget type for these ids.
   */
  @NonNull
  public final View walletBalance;

  @NonNull
  public final View walletIcon;

  @NonNull
  public final View walletTitle;

  /**
   * Parameters run walletBalance, walletIcon, walletTitle, then shimmer last, even though bind
   * looks shimmer up first. The three View arguments share one type and can be swapped without a
   * compile error.
   */
  public ViewWalletLoadingModelBinding(@NonNull View rootView, @NonNull View walletBalance,
      @NonNull View walletIcon, @NonNull View walletTitle,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.walletBalance = walletBalance;
    this.walletIcon = walletIcon;
    this.walletTitle = walletTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletLoadingModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // shimmer is searched first, so a layout missing it is reported as shimmer before the wallet
      // ids are checked.
      id = R.IdResources.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.IdResources.walletBalance;
      View walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.IdResources.walletIcon;
      View walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.IdResources.walletTitle;
      View walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor, with shimmer moved to the end.
      return new ViewWalletLoadingModelBinding(rootView, walletBalance, walletIcon, walletTitle,
          shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWalletLoadingModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent, and parent becomes the returned root.
    inflater.inflate(R.layout.view_wallet_loading_model, parent);
    return ViewWalletLoadingModelBinding.bind(parent);
  }
}
