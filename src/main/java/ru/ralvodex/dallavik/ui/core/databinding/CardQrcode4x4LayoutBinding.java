/*
 * Binds the card_qrcode_4x4_layout view tree and gives typed access to ten children: the QR image
 * and its ConstraintLayout, title and description, a barcode container, a loader, an invalid-state
 * banner and button, a dark foreground frame and a LinearLayout with id view. inflate places the
 * content into the caller's parent and binds that parent, which becomes the root. bind resolves
 * the children one at a time and constructs the holder only after all ten are found.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class CardQrcode4x4LayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final FrameLayout darkForeground;

  @NonNull
  public final TextView invalidBanner;

  @NonNull
  public final TextView invalidButton;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final MaterialTextView qrDescription;

  @NonNull
  public final MaterialTextView qrTitle;

  @NonNull
  public final AppCompatImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final LinearLayout view;

  /**
   * Stores the views as given, without checks; it is bind that ensures none of them is null.
   */
  public CardQrcode4x4LayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout barcodeContainer, @NonNull FrameLayout darkForeground,
      @NonNull TextView invalidBanner, @NonNull TextView invalidButton, @NonNull ImageView loader,
      @NonNull MaterialTextView qrDescription, @NonNull MaterialTextView qrTitle,
      @NonNull AppCompatImageView qrcodeImage, @NonNull ConstraintLayout qrcodeLayout,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.barcodeContainer = barcodeContainer;
    this.darkForeground = darkForeground;
    this.invalidBanner = invalidBanner;
    this.invalidButton = invalidButton;
    this.loader = loader;
    this.qrDescription = qrDescription;
    this.qrTitle = qrTitle;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQrcode4x4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because the content is added into parent and parent then serves as
    // the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the content and returns parent, so parent
    // itself is bound next.
    inflater.inflate(R.layout.card_qrcode_4x4_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardQrcode4x4LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from barcode_container through to view, and id always holds
    // the one just tried. For example, if loader is missing but the first four exist, the message
    // names loader and the later ids are never searched.
    missingId: {
      id = R.id.barcode_container;
      LinearLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.darkForeground;
      FrameLayout darkForeground = ViewBindings.findChildViewById(rootView, id);
      if (darkForeground == null) {
        break missingId;
      }

      id = R.id.invalid_banner;
      TextView invalidBanner = ViewBindings.findChildViewById(rootView, id);
      if (invalidBanner == null) {
        break missingId;
      }

      id = R.id.invalid_button;
      TextView invalidButton = ViewBindings.findChildViewById(rootView, id);
      if (invalidButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.qrDescription;
      MaterialTextView qrDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrDescription == null) {
        break missingId;
      }

      id = R.id.qrTitle;
      MaterialTextView qrTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      AppCompatImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      ConstraintLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for. If the view with this id
      // is not a LinearLayout, the assignment throws ClassCastException.
      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CardQrcode4x4LayoutBinding(rootView, barcodeContainer, darkForeground,
          invalidBanner, invalidButton, loader, qrDescription, qrTitle, qrcodeImage, qrcodeLayout,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
