/*
 * Binds the wallet main error layout: an image, a title, a description, a content frame, a close
 * button, and two progress buttons for trying again and writing to support. inflate adds the
 * layout's views directly into the given parent, and bind resolves all seven children by id under
 * it, stopping at the first one absent. The parent is kept as the root, so getRoot returns the
 * container the caller passed in rather than a separate view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewWalletMainErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressButton tryAgainButton;

  @NonNull
  public final AppCompatImageButton walletErrorClose;

  /**
   * Only the frame's presence is checked here. This binding exposes no references to anything
   * placed inside it.
   */
  @NonNull
  public final FrameLayout walletErrorContent;

  @NonNull
  public final MaterialTextView walletErrorDescription;

  @NonNull
  public final MaterialTextView walletErrorTitle;

  @NonNull
  public final ProgressButton writeToSupportButton;

  /**
   * Arguments follow the alphabetical order bind uses. walletErrorDescription and walletErrorTitle
   * share a type, so swapping them would still compile.
   */
  public ViewWalletMainErrorBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull ProgressButton tryAgainButton, @NonNull AppCompatImageButton walletErrorClose,
      @NonNull FrameLayout walletErrorContent, @NonNull MaterialTextView walletErrorDescription,
      @NonNull MaterialTextView walletErrorTitle, @NonNull ProgressButton writeToSupportButton) {
    this.rootView = rootView;
    this.image = image;
    this.tryAgainButton = tryAgainButton;
    this.walletErrorClose = walletErrorClose;
    this.walletErrorContent = walletErrorContent;
    this.walletErrorDescription = walletErrorDescription;
    this.walletErrorTitle = walletErrorTitle;
    this.writeToSupportButton = writeToSupportButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletMainErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the views are about to be attached to parent, and bind
    // searches under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the new views to parent and
    // returns parent, so the return value is not needed. bind(parent) then searches the views just
    // added.
    inflater.inflate(R.layout.view_wallet_main_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWalletMainErrorBinding bind(@NonNull View rootView) {
    // The labelled block exits early on the first null lookup, leaving id set to the id that
    // failed. For example, if try_again_button is absent, id still equals R.id.try_again_button at
    // the break, and the remaining five views are never looked up.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      ProgressButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.wallet_error_close;
      AppCompatImageButton walletErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorClose == null) {
        break missingId;
      }

      id = R.id.wallet_error_content;
      FrameLayout walletErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorContent == null) {
        break missingId;
      }

      id = R.id.wallet_error_description;
      MaterialTextView walletErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorDescription == null) {
        break missingId;
      }

      id = R.id.wallet_error_title;
      MaterialTextView walletErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletErrorTitle == null) {
        break missingId;
      }

      id = R.id.write_to_support_button;
      ProgressButton writeToSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (writeToSupportButton == null) {
        break missingId;
      }

      return new ViewWalletMainErrorBinding(rootView, image, tryAgainButton, walletErrorClose,
          walletErrorContent, walletErrorDescription, walletErrorTitle, writeToSupportButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
