/*
 * Holds typed references to the views of a purchase history item whose layout is inflated straight
 * into a given parent. inflate requires the parent, adds the layout's views to it and then binds
 * against the parent itself, so root is that parent rather than a view created here. bind looks up
 * six children by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.CompactErrorView;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class AnniversaryPurchaseHistoryItemBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was passed to bind, not a view the layout
   * created.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView anniversaryPurchaseBaloon;

  @NonNull
  public final TextView anniversaryPurchaseHistoryItemDate;

  @NonNull
  public final CompactErrorView anniversaryPurchaseHistoryItemError;

  @NonNull
  public final SpinKitView anniversaryPurchaseHistoryItemLoading;

  @NonNull
  public final TextView anniversaryPurchaseHistoryItemSum;

  @NonNull
  public final TextView anniversaryPurchaseNomer;

  public AnniversaryPurchaseHistoryItemBinding(@NonNull View root,
      @NonNull AppCompatImageView anniversaryPurchaseBaloon,
      @NonNull TextView anniversaryPurchaseHistoryItemDate,
      @NonNull CompactErrorView anniversaryPurchaseHistoryItemError,
      @NonNull SpinKitView anniversaryPurchaseHistoryItemLoading,
      @NonNull TextView anniversaryPurchaseHistoryItemSum,
      @NonNull TextView anniversaryPurchaseNomer) {
    this.root = root;
    this.anniversaryPurchaseBaloon = anniversaryPurchaseBaloon;
    this.anniversaryPurchaseHistoryItemDate = anniversaryPurchaseHistoryItemDate;
    this.anniversaryPurchaseHistoryItemError = anniversaryPurchaseHistoryItemError;
    this.anniversaryPurchaseHistoryItemLoading = anniversaryPurchaseHistoryItemLoading;
    this.anniversaryPurchaseHistoryItemSum = anniversaryPurchaseHistoryItemSum;
    this.anniversaryPurchaseNomer = anniversaryPurchaseNomer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AnniversaryPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the layout's views to that parent.
    inflater.inflate(R.layout.anniversary_purchase_history_item, parent);
    // Binds against parent, because the inflated views now live inside it.
    return bind(parent);
  }

  @NonNull
  public static AnniversaryPurchaseHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first view not found breaks out and the ones after it are
    // not searched.
    missingId: {
      id = R.IdResources.anniversary_purchase_baloon;
      AppCompatImageView anniversaryPurchaseBaloon = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseBaloon == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_history_item_date;
      TextView anniversaryPurchaseHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryItemDate == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_history_item_error;
      CompactErrorView anniversaryPurchaseHistoryItemError = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryItemError == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_history_item_loading;
      SpinKitView anniversaryPurchaseHistoryItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryItemLoading == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_history_item_sum;
      TextView anniversaryPurchaseHistoryItemSum = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseHistoryItemSum == null) {
        break missingId;
      }

      id = R.IdResources.anniversary_purchase_nomer;
      TextView anniversaryPurchaseNomer = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryPurchaseNomer == null) {
        break missingId;
      }

      // All six views were found, so the binding is built with rootView as its root.
      return new AnniversaryPurchaseHistoryItemBinding(rootView, anniversaryPurchaseBaloon,
          anniversaryPurchaseHistoryItemDate, anniversaryPurchaseHistoryItemError,
          anniversaryPurchaseHistoryItemLoading, anniversaryPurchaseHistoryItemSum,
          anniversaryPurchaseNomer);
    }
    // For example, if the date view is absent, id still holds
    // anniversary_purchase_history_item_date and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
