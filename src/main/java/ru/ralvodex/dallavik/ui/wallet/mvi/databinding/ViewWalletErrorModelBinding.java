/*
 * Holds typed references to the icon, title and description views of a wallet error layout that is
 * inflated straight into a caller-supplied parent. inflate adds the layout's views to that parent,
 * and bind then looks each child up by id under it. The parent itself becomes the binding's root.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewWalletErrorModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView walletErrorDescription;

  @NonNull
  public final AppCompatImageView walletErrorIcon;

  @NonNull
  public final MaterialTextView walletErrorTitle;

  /**
   * Parameters come in the order icon, description, title, which differs from the field order.
   * Both text views share a type, so a swapped call still compiles and quietly binds the wrong
   * views.
   */
  public ViewWalletErrorModelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView walletErrorIcon, @NonNull MaterialTextView walletErrorDescription,
      @NonNull MaterialTextView walletErrorTitle) {
    this.rootView = rootView;
    this.walletErrorDescription = walletErrorDescription;
    this.walletErrorIcon = walletErrorIcon;
    this.walletErrorTitle = walletErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletErrorModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone enforces nothing at run time, so this check fails fast with an
    // exception naming "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_wallet_error_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWalletErrorModelBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and the labelled block is left,
    // the message names the first missing view. For example, a missing icon stops at
    // walletErrorIcon, and the title is never searched.
    int id;
    missingId: {
      id = R.id.walletErrorDescription;
      MaterialTextView walletErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorDescription == null) {
        break missingId;
      }

      id = R.id.walletErrorIcon;
      AppCompatImageView walletErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorIcon == null) {
        break missingId;
      }

      id = R.id.walletErrorTitle;
      MaterialTextView walletErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorTitle == null) {
        break missingId;
      }

      return new ViewWalletErrorModelBinding(rootView, walletErrorIcon, walletErrorDescription,
          walletErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
