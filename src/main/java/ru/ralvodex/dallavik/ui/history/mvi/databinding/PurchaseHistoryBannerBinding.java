/*
 * Gives typed access to the purchase history banner: a ConstraintLayout root with a card, header
 * and body text views, a button row, a fill-profile Button and a "more" TextView. Both inflate
 * overloads create the layout without attaching it, add it to parent only when asked, and pass the
 * new root to bind. bind requires the root to be a ConstraintLayout, exposes it twice, looks up
 * the six child views, and throws with the first missing id's resource name.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class PurchaseHistoryBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView; bind takes it from the root by a cast, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout purchaseHistoryBanner;

  @NonNull
  public final CardView purchaseHistoryBannerCard;

  @NonNull
  public final TextView purchaseHistoryBannerHeader;

  @NonNull
  public final TextView purchaseHistoryBannerText;

  @NonNull
  public final LinearLayout purchaseHistoryButtons;

  @NonNull
  public final Button purchaseHistoryFillProfileButton;

  /**
   * The field is typed as a TextView, so the view under this id needs only to be a TextView or a
   * subclass, and callers get only the TextView API.
   */
  @NonNull
  public final TextView purchaseHistoryMoreButton;

  public PurchaseHistoryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout purchaseHistoryBanner, @NonNull CardView purchaseHistoryBannerCard,
      @NonNull TextView purchaseHistoryBannerHeader, @NonNull TextView purchaseHistoryBannerText,
      @NonNull LinearLayout purchaseHistoryButtons,
      @NonNull Button purchaseHistoryFillProfileButton, @NonNull TextView purchaseHistoryMoreButton) {
    this.rootView = rootView;
    this.purchaseHistoryBanner = purchaseHistoryBanner;
    this.purchaseHistoryBannerCard = purchaseHistoryBannerCard;
    this.purchaseHistoryBannerHeader = purchaseHistoryBannerHeader;
    this.purchaseHistoryBannerText = purchaseHistoryBannerText;
    this.purchaseHistoryButtons = purchaseHistoryButtons;
    this.purchaseHistoryFillProfileButton = purchaseHistoryFillProfileButton;
    this.purchaseHistoryMoreButton = purchaseHistoryMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container layout params and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; root is the banner's own top
    // view.
    View root = inflater.inflate(R.layout.purchase_history_banner, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryBannerBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child id is tried.
    missingId: {
      // The root view itself is the banner layout.
      ConstraintLayout purchaseHistoryBanner = (ConstraintLayout) rootView;

      id = R.id.purchase_history_banner_card;
      CardView purchaseHistoryBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryBannerCard == null) {
        break missingId;
      }

      id = R.id.purchase_history_banner_header;
      TextView purchaseHistoryBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryBannerHeader == null) {
        break missingId;
      }

      id = R.id.purchase_history_banner_text;
      TextView purchaseHistoryBannerText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryBannerText == null) {
        break missingId;
      }

      id = R.id.purchase_history_buttons;
      LinearLayout purchaseHistoryButtons = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryButtons == null) {
        break missingId;
      }

      id = R.id.purchase_history_fill_profile_button;
      Button purchaseHistoryFillProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryFillProfileButton == null) {
        break missingId;
      }

      id = R.id.purchase_history_more_button;
      TextView purchaseHistoryMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryMoreButton == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and
      // purchaseHistoryBanner always refer to one view.
      return new PurchaseHistoryBannerBinding((ConstraintLayout) rootView, purchaseHistoryBanner,
          purchaseHistoryBannerCard, purchaseHistoryBannerHeader, purchaseHistoryBannerText,
          purchaseHistoryButtons, purchaseHistoryFillProfileButton, purchaseHistoryMoreButton);
    }
    // For example, if purchase_history_buttons is missing, the card, header and text were already
    // found, and id still holds R.id.purchase_history_buttons here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
