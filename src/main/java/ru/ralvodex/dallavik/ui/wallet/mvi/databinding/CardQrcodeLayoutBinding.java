/*
 * Binds the views of the card_qrcode_layout layout, which is inflated straight into a required
 * parent. That parent then becomes the binding root. bind checks five children in order: the
 * barcode container, the two invalid-state text views, the QR image and the qrcode layout. It
 * throws with the resource name of the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class CardQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final TextView invalidBanner;

  @NonNull
  public final TextView invalidButton;

  @NonNull
  public final AppCompatImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  public CardQrcodeLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout barcodeContainer, @NonNull TextView invalidBanner,
      @NonNull TextView invalidButton, @NonNull AppCompatImageView qrcodeImage,
      @NonNull ConstraintLayout qrcodeLayout) {
    this.rootView = rootView;
    this.barcodeContainer = barcodeContainer;
    this.invalidBanner = invalidBanner;
    this.invalidButton = invalidButton;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the argument name, since there would be nowhere to inflate
    // the layout into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout to parent and returns parent. bind is
    // therefore given parent and looks for the children beneath it.
    inflater.inflate(R.layout.card_qrcode_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardQrcodeLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read after the block, so the error message names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.ViewId.barcode_container;
      LinearLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.ViewId.invalid_banner;
      TextView invalidBanner = ViewBindings.findChildViewById(rootView, id);
      if (invalidBanner == null) {
        break missingId;
      }

      id = R.ViewId.invalid_button;
      TextView invalidButton = ViewBindings.findChildViewById(rootView, id);
      if (invalidButton == null) {
        break missingId;
      }

      id = R.ViewId.qrcode_image;
      AppCompatImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.ViewId.qrcode_layout;
      ConstraintLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. rootView is stored as a plain View
      // without a cast.
      return new CardQrcodeLayoutBinding(rootView, barcodeContainer, invalidBanner, invalidButton,
          qrcodeImage, qrcodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
