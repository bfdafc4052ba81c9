/*
 * Holds typed references to the views of the empty-history anniversary banner: a ConstraintLayout
 * root with two images, a text view and three clickable-looking text views. inflate builds the
 * layout and hands its root to bind, which finds six required children in a fixed order and throws
 * on the first one absent, so a returned binding has every field set. The root is stored twice, as
 * rootView and as purchaseHistoryEmptyAnniversaryBanner.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class PurchaseHistoryEmptyAnniversaryBannerBinding implements ViewBinding {
  /**
   * Same object as purchaseHistoryEmptyAnniversaryBanner; both come from casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView anniversaryPurchaseHistoryBaloonBottom;

  @NonNull
  public final ImageView purchaseHistoryAnniversaryBanner;

  @NonNull
  public final TextView purchaseHistoryAnniversaryBannerMoreButton;

  @NonNull
  public final TextView purchaseHistoryAnniversaryBannerNoProfileFillProfile;

  @NonNull
  public final TextView purchaseHistoryAnniversaryBannerNoProfileMoreButton;

  @NonNull
  public final AppCompatTextView purchaseHistoryAnniversaryBannerText;

  @NonNull
  public final ConstraintLayout purchaseHistoryEmptyAnniversaryBanner;

  /**
   * Unlike the controller binding, parameters here follow the field order, with the root first and
   * the banner container last.
   */
  public PurchaseHistoryEmptyAnniversaryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anniversaryPurchaseHistoryBaloonBottom,
      @NonNull ImageView purchaseHistoryAnniversaryBanner,
      @NonNull TextView purchaseHistoryAnniversaryBannerMoreButton,
      @NonNull TextView purchaseHistoryAnniversaryBannerNoProfileFillProfile,
      @NonNull TextView purchaseHistoryAnniversaryBannerNoProfileMoreButton,
      @NonNull AppCompatTextView purchaseHistoryAnniversaryBannerText,
      @NonNull ConstraintLayout purchaseHistoryEmptyAnniversaryBanner) {
    this.rootView = rootView;
    this.anniversaryPurchaseHistoryBaloonBottom = anniversaryPurchaseHistoryBaloonBottom;
    this.purchaseHistoryAnniversaryBanner = purchaseHistoryAnniversaryBanner;
    this.purchaseHistoryAnniversaryBannerMoreButton = purchaseHistoryAnniversaryBannerMoreButton;
    this.purchaseHistoryAnniversaryBannerNoProfileFillProfile = purchaseHistoryAnniversaryBannerNoProfileFillProfile;
    this.purchaseHistoryAnniversaryBannerNoProfileMoreButton = purchaseHistoryAnniversaryBannerNoProfileMoreButton;
    this.purchaseHistoryAnniversaryBannerText = purchaseHistoryAnniversaryBannerText;
    this.purchaseHistoryEmptyAnniversaryBanner = purchaseHistoryEmptyAnniversaryBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent layout params; the caller adds it to a container.
   */
  @NonNull
  public static PurchaseHistoryEmptyAnniversaryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryEmptyAnniversaryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the banner root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.purchase_history_empty_anniversary_banner, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if a found view
   * or the root has another class than declared.
   */
  @NonNull
  public static PurchaseHistoryEmptyAnniversaryBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed check breaks out of this block past the return, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.anniversary_purchase_history_baloon_bottom;
      ImageView anniversaryPurchaseHistoryBaloonBottom = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryBaloonBottom == null) {
        break missingId;
      }

      id = R.id.purchase_history_anniversary_banner;
      ImageView purchaseHistoryAnniversaryBanner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAnniversaryBanner == null) {
        break missingId;
      }

      id = R.id.purchase_history_anniversary_banner_more_button;
      TextView purchaseHistoryAnniversaryBannerMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAnniversaryBannerMoreButton == null) {
        break missingId;
      }

      id = R.id.purchase_history_anniversary_banner_no_profile_fill_profile;
      TextView purchaseHistoryAnniversaryBannerNoProfileFillProfile = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAnniversaryBannerNoProfileFillProfile == null) {
        break missingId;
      }

      id = R.id.purchase_history_anniversary_banner_no_profile_more_button;
      TextView purchaseHistoryAnniversaryBannerNoProfileMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAnniversaryBannerNoProfileMoreButton == null) {
        break missingId;
      }

      id = R.id.purchase_history_anniversary_banner_text;
      AppCompatTextView purchaseHistoryAnniversaryBannerText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAnniversaryBannerText == null) {
        break missingId;
      }

      // The root itself is the banner container and must be a ConstraintLayout; this cast runs
      // only after all six lookups succeed.
      ConstraintLayout purchaseHistoryEmptyAnniversaryBanner = (ConstraintLayout) rootView;

      // The root is cast a second time for the rootView argument, so both fields reference the
      // same view.
      return new PurchaseHistoryEmptyAnniversaryBannerBinding((ConstraintLayout) rootView,
          anniversaryPurchaseHistoryBaloonBottom, purchaseHistoryAnniversaryBanner,
          purchaseHistoryAnniversaryBannerMoreButton,
          purchaseHistoryAnniversaryBannerNoProfileFillProfile,
          purchaseHistoryAnniversaryBannerNoProfileMoreButton, purchaseHistoryAnniversaryBannerText,
          purchaseHistoryEmptyAnniversaryBanner);
    }
    // For example, with purchase_history_anniversary_banner_more_button absent, the two image
    // lookups pass, id is set to that text view's id, the break skips the last three lookups, and
    // the message ends in id/purchase_history_anniversary_banner_more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
