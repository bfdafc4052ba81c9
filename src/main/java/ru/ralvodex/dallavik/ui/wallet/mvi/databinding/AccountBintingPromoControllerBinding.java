/*
 * Holds typed references to the eight child views of the account_binting_promo_controller layout
 * under a FrameLayout root. These are a next button, a close button, several text views, an image
 * and a FrameLayout named sbp. Both inflate methods create the view tree and pass its root to
 * bind. bind looks up each child by id in declaration order and throws on the first one it cannot
 * find. Callers that already own an inflated view can call bind directly.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class AccountBintingPromoControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton buttonNext;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView footer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout sbp;

  @NonNull
  public final MaterialTextView spbTitle;

  @NonNull
  public final MaterialTextView title;

  public AccountBintingPromoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton buttonNext, @NonNull AppCompatImageButton close,
      @NonNull MaterialTextView description, @NonNull MaterialTextView footer,
      @NonNull AppCompatImageView image, @NonNull FrameLayout sbp,
      @NonNull MaterialTextView spbTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.close = close;
    this.description = description;
    this.footer = footer;
    this.image = image;
    this.sbp = sbp;
    this.spbTitle = spbTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBintingPromoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root therefore gets no layout parameters
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBintingPromoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and attaching is done by addView below. That way the
    // returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.account_binting_promo_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBintingPromoControllerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and control breaks out, id
    // identifies the missing view. For example, a layout without spbTitle passes the first six
    // checks and the error reports spbTitle.
    missingId: {
      id = R.ViewId.buttonNext;
      ProgressButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.ViewId.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.ViewId.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewId.footer;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.ViewId.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewId.sbp;
      FrameLayout sbp = ViewBindings.findChildViewById(rootView, id);
      if (sbp == null) {
        break missingId;
      }

      id = R.ViewId.spbTitle;
      MaterialTextView spbTitle = ViewBindings.findChildViewById(rootView, id);
      if (spbTitle == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when bind receives a view of another
      // type.
      return new AccountBintingPromoControllerBinding((FrameLayout) rootView, buttonNext, close,
          description, footer, image, sbp, spbTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
