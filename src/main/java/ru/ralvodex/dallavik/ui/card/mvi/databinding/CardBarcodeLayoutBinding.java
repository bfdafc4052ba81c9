/*
 * Binds the card barcode layout: a barcode image and a logo, a title and a description, two
 * LinearLayouts and five numbered text views. inflate puts the layout directly into a required
 * parent and binds against that parent, so the parent is the root. bind looks up all eleven child
 * views in order and throws, naming the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class CardBarcodeLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final AppCompatImageView barcodeImage;

  /**
   * barcodeText is the LinearLayout with ID barcode_text, not a text view; the individual text
   * fields are barcodeText1 to barcodeText5.
   */
  @NonNull
  public final LinearLayout barcodeText;

  /**
   * The five numbered fields are bound from barcode_text1 through barcode_text5. They are separate
   * fields rather than a list or array, so code that fills them must address each one by name.
   */
  @NonNull
  public final MaterialTextView barcodeText1;

  @NonNull
  public final MaterialTextView barcodeText2;

  @NonNull
  public final MaterialTextView barcodeText3;

  @NonNull
  public final MaterialTextView barcodeText4;

  @NonNull
  public final MaterialTextView barcodeText5;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialTextView title;

  public CardBarcodeLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout barcodeContainer, @NonNull AppCompatImageView barcodeImage,
      @NonNull LinearLayout barcodeText, @NonNull MaterialTextView barcodeText1,
      @NonNull MaterialTextView barcodeText2, @NonNull MaterialTextView barcodeText3,
      @NonNull MaterialTextView barcodeText4, @NonNull MaterialTextView barcodeText5,
      @NonNull MaterialTextView description, @NonNull AppCompatImageView logo,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.barcodeContainer = barcodeContainer;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.barcodeText1 = barcodeText1;
    this.barcodeText2 = barcodeText2;
    this.barcodeText3 = barcodeText3;
    this.barcodeText4 = barcodeText4;
    this.barcodeText5 = barcodeText5;
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the layout's views to parent, which is
    // why bind is called on parent rather than on a returned view.
    inflater.inflate(R.layout.card_barcode_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardBarcodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below; the first one that returns null breaks out of the
    // block, leaving id set to that view's ID for the error message.
    missingId: {
      id = R.IdResources.barcode_container;
      LinearLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.IdResources.barcode_image;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.IdResources.barcode_text;
      LinearLayout barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.IdResources.barcode_text1;
      MaterialTextView barcodeText1 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText1 == null) {
        break missingId;
      }

      id = R.IdResources.barcode_text2;
      MaterialTextView barcodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText2 == null) {
        break missingId;
      }

      id = R.IdResources.barcode_text3;
      MaterialTextView barcodeText3 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText3 == null) {
        break missingId;
      }

      id = R.IdResources.barcode_text4;
      MaterialTextView barcodeText4 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText4 == null) {
        break missingId;
      }

      id = R.IdResources.barcode_text5;
      MaterialTextView barcodeText5 = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText5 == null) {
        break missingId;
      }

      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardBarcodeLayoutBinding(rootView, barcodeContainer, barcodeImage, barcodeText,
          barcodeText1, barcodeText2, barcodeText3, barcodeText4, barcodeText5, description, logo,
          title);
    }
    // Reached only when a lookup has failed. For example, if logo is absent, id equals
    // R.IdResources.logo and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
