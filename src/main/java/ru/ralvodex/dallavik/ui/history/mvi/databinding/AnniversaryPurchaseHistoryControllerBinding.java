/*
 * Holds typed references to the views of the anniversary purchase history controller layout: a
 * LinearLayout list, an included no-profile banner, a SpinKit progress view, an EpoxyRecyclerView,
 * an AnniversaryBanner and the FrameLayout root. inflate creates the layout without attaching it,
 * optionally adds it to a parent and passes its root to bind. bind looks the children up by id in
 * a fixed order and stops at the first one it cannot find, throwing NullPointerException with that
 * id's resource name. The included banner is wrapped in its own binding class, so its inner views
 * are reached through that field.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.history.mvi.R;
import ru.ralvodex.dallavik.ui.history.mvi.banner.AnniversaryBanner;

public final class AnniversaryPurchaseHistoryControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout anniversaryPurchaseHistoryControllerList;

  /**
   * Binding of the included banner, not the banner view itself; its root and children are read
   * through this object.
   */
  @NonNull
  public final PurchaseHistoryEmptyAnniversaryBannerBinding anniversaryPurchaseHistoryControllerNoProfileBanner;

  @NonNull
  public final SpinKitView anniversaryPurchaseHistoryControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView anniversaryPurchaseHistoryControllerRecyclerView;

  @NonNull
  public final AnniversaryBanner purchaseHistoryAnniversaryBanner;

  /**
   * Same object as root, since bind casts rootView for both.
   */
  @NonNull
  public final FrameLayout purchaseHistoryControllerContainer;

  public AnniversaryPurchaseHistoryControllerBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout anniversaryPurchaseHistoryControllerList,
      @NonNull PurchaseHistoryEmptyAnniversaryBannerBinding anniversaryPurchaseHistoryControllerNoProfileBanner,
      @NonNull SpinKitView anniversaryPurchaseHistoryControllerProgressBar,
      @NonNull EpoxyRecyclerView anniversaryPurchaseHistoryControllerRecyclerView,
      @NonNull AnniversaryBanner purchaseHistoryAnniversaryBanner,
      @NonNull FrameLayout purchaseHistoryControllerContainer) {
    this.root = root;
    this.anniversaryPurchaseHistoryControllerList = anniversaryPurchaseHistoryControllerList;
    this.anniversaryPurchaseHistoryControllerNoProfileBanner = anniversaryPurchaseHistoryControllerNoProfileBanner;
    this.anniversaryPurchaseHistoryControllerProgressBar = anniversaryPurchaseHistoryControllerProgressBar;
    this.anniversaryPurchaseHistoryControllerRecyclerView = anniversaryPurchaseHistoryControllerRecyclerView;
    this.purchaseHistoryAnniversaryBanner = purchaseHistoryAnniversaryBanner;
    this.purchaseHistoryControllerContainer = purchaseHistoryControllerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnniversaryPurchaseHistoryControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnniversaryPurchaseHistoryControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent.
    View root = inflater.inflate(R.layout.anniversary_purchase_history_controller, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnniversaryPurchaseHistoryControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.IdResources.anniversary_purchase_history_controller_list;
      LinearLayout anniversaryPurchaseHistoryControllerList = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryControllerList == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_history_controller_no_profile_banner;
      // Found as a plain View because it is only handed to the banner's own bind below.
      View anniversaryPurchaseHistoryControllerNoProfileBanner = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryControllerNoProfileBanner == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the banner is wrapped even if a later view
      // turns out to be missing.
      PurchaseHistoryEmptyAnniversaryBannerBinding binding_anniversaryPurchaseHistoryControllerNoProfileBanner = PurchaseHistoryEmptyAnniversaryBannerBinding.bind(anniversaryPurchaseHistoryControllerNoProfileBanner);

      id = R.IdResources.anniversary_purchase_history_controller_progress_bar;
      SpinKitView anniversaryPurchaseHistoryControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryControllerProgressBar == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_history_controller_recycler_view;
      EpoxyRecyclerView anniversaryPurchaseHistoryControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryControllerRecyclerView == null) {
        break missingId;
      }

      id = R.IdResources.purchase_history_anniversary_banner;
      AnniversaryBanner purchaseHistoryAnniversaryBanner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAnniversaryBanner == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded; a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout purchaseHistoryControllerContainer = (FrameLayout) rootView;

      return new AnniversaryPurchaseHistoryControllerBinding((FrameLayout) rootView,
          anniversaryPurchaseHistoryControllerList,
          binding_anniversaryPurchaseHistoryControllerNoProfileBanner,
          anniversaryPurchaseHistoryControllerProgressBar,
          anniversaryPurchaseHistoryControllerRecyclerView, purchaseHistoryAnniversaryBanner,
          purchaseHistoryControllerContainer);
    }
    // For example, if the progress view is missing, id still holds
    // anniversary_purchase_history_controller_progress_bar and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
