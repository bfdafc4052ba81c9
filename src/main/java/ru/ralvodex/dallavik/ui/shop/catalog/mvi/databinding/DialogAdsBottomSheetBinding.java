/*
 * Binds the ads bottom sheet layout, whose CardView root holds a title, body text, an image, an
 * error view, a content LinearLayout and an included placeholder layout. inflate builds the tree
 * from dialog_ads_bottom_sheet and hands its root to bind. bind resolves each child by id in a
 * fixed order and binds the included placeholder through its own binding class. It then returns a
 * filled instance or throws, naming the first missing id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class DialogAdsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView adsContent;

  @NonNull
  public final ErrorModernView adsError;

  @NonNull
  public final AppCompatImageView adsImage;

  @NonNull
  public final ViewAdsTextPlaceholderBinding adsPlaceholder;

  @NonNull
  public final MaterialTextView adsTitle;

  /**
   * The same object as rootView, since bind sets both from one cast, so either field reaches the
   * card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout content;

  public DialogAdsBottomSheetBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView adsContent, @NonNull ErrorModernView adsError,
      @NonNull AppCompatImageView adsImage, @NonNull ViewAdsTextPlaceholderBinding adsPlaceholder,
      @NonNull MaterialTextView adsTitle, @NonNull CardView card, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.adsContent = adsContent;
    this.adsError = adsError;
    this.adsImage = adsImage;
    this.adsPlaceholder = adsPlaceholder;
    this.adsTitle = adsTitle;
    this.card = card;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the new card rather than the
    // parent. Attaching happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ads_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.adsContent;
      MaterialTextView adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.ViewIds.adsError;
      ErrorModernView adsError = ViewBindings.findChildViewById(rootView, id);
      if (adsError == null) {
        break missingId;
      }

      id = R.ViewIds.adsImage;
      AppCompatImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      id = R.ViewIds.adsPlaceholder;
      View adsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adsPlaceholder == null) {
        break missingId;
      }
      // A view missing inside the placeholder layout is reported by that binding's bind, not by
      // the throw at the end of this method.
      ViewAdsTextPlaceholderBinding binding_adsPlaceholder = ViewAdsTextPlaceholderBinding.bind(adsPlaceholder);

      id = R.ViewIds.adsTitle;
      MaterialTextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      // The card is the root itself, taken by cast, because findChildViewById searches only below
      // the root. id is not changed here, so this step can never be the one reported missing. A
      // root that is not a CardView fails the cast with ClassCastException.
      CardView card = (CardView) rootView;

      id = R.ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogAdsBottomSheetBinding((CardView) rootView, adsContent, adsError, adsImage,
          binding_adsPlaceholder, adsTitle, card, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
