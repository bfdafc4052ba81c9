/*
 * Wraps the gallery item layout, whose root is itself a PhotoView, so both fields refer to that
 * one view. inflate builds the layout and forwards the root to bind, which only checks for null
 * and casts; it does no child lookup.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

public final class SaleGalleryItemControllerBinding implements ViewBinding {
  @NonNull
  public final PhotoView rootView;

  @NonNull
  public final PhotoView saleGalleryItemControllerImage;

  public SaleGalleryItemControllerBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView saleGalleryItemControllerImage) {
    this.rootView = rootView;
    this.saleGalleryItemControllerImage = saleGalleryItemControllerImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleGalleryItemControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleGalleryItemControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.sale_gallery_item_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleGalleryItemControllerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is caught here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the image is the root; the cast throws ClassCastException if
    // the given view is not a PhotoView.
    PhotoView saleGalleryItemControllerImage = (PhotoView) rootView;

    return new SaleGalleryItemControllerBinding((PhotoView) rootView,
        saleGalleryItemControllerImage);
  }
}
