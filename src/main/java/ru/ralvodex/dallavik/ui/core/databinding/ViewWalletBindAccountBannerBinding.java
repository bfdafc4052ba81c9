/*
 * Gives typed access to the ten views of the wallet account banner layout: a card wrapper,
 * background and right-side images, title and body text, and several footer-named text views plus
 * a Lottie animation. bind searches an existing root for every child and either returns a fully
 * populated binding or throws naming the first absent id; inflate attaches the layout to a parent
 * and then binds that parent.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ViewWalletBindAccountBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final MaterialTextView footer;

  @NonNull
  public final LottieAnimationView footerAnimated;

  @NonNull
  public final MaterialTextView footerButton;

  @NonNull
  public final MaterialTextView footerPersonalStyle;

  @NonNull
  public final MaterialTextView footerTitle;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView title;

  /**
   * The public constructor performs no lookup or checks; it stores the views it is handed, which
   * arrive in the same order as the fields.
   */
  public ViewWalletBindAccountBannerBinding(@NonNull View rootView,
      @NonNull ImageView backgroundImage, @NonNull CardView cardWrapper,
      @NonNull MaterialTextView footer, @NonNull LottieAnimationView footerAnimated,
      @NonNull MaterialTextView footerButton, @NonNull MaterialTextView footerPersonalStyle,
      @NonNull MaterialTextView footerTitle, @NonNull ImageView rightImage,
      @NonNull MaterialTextView text, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardWrapper = cardWrapper;
    this.footer = footer;
    this.footerAnimated = footerAnimated;
    this.footerButton = footerButton;
    this.footerPersonalStyle = footerPersonalStyle;
    this.footerTitle = footerTitle;
    this.rightImage = rightImage;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks the ten ids in field order, stopping at the first null lookup; if footerAnimated is
   * missing, backgroundImage, cardWrapper and footer were found but the exception names
   * footerAnimated and nothing later is searched.
   */
  @NonNull
  public static ViewWalletBindAccountBannerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The card's layout id is card_wrapper, unlike the other ids, which match their field names.
      id = R.id.card_wrapper;
      CardView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerAnimated;
      // findChildViewById is generic, so a view under this id of an incompatible type is not
      // caught by the null check; the cast fails at this assignment instead.
      LottieAnimationView footerAnimated = ViewBindings.findChildViewById(rootView, id);
      if (footerAnimated == null) {
        break missingId;
      }

      id = R.id.footerButton;
      MaterialTextView footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.footerPersonalStyle;
      MaterialTextView footerPersonalStyle = ViewBindings.findChildViewById(rootView, id);
      if (footerPersonalStyle == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      MaterialTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewWalletBindAccountBannerBinding(rootView, backgroundImage, cardWrapper, footer,
          footerAnimated, footerButton, footerPersonalStyle, footerTitle, rightImage, text, title);
    }
    // Reached only by breaking out of the block; getResourceName gives the package-qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWalletBindAccountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly despite the annotation, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the banner's views to it, so bind then
    // searches the parent and getRoot returns the parent.
    inflater.inflate(R.layout.view_wallet_bind_account_banner, parent);
    return bind(parent);
  }
}
