/*
 * Binds the view_purchase_rating layout's three children (the purchase_history_service text view,
 * a count text view and an icon image view) to typed fields under a shared root. inflate attaches
 * the layout to a given parent and passes that parent to bind, which resolves the children in
 * order and throws on the first missing one.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ViewPurchaseRatingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Declared as a plain TextView while the other two children use AppCompat types;
   * findChildViewById takes its result type from the variable it is assigned to.
   */
  @NonNull
  public final TextView purchaseHistoryService;

  @NonNull
  public final AppCompatTextView ratingCount;

  @NonNull
  public final AppCompatImageView ratingIcon;

  public ViewPurchaseRatingBinding(@NonNull View rootView, @NonNull TextView purchaseHistoryService,
      @NonNull AppCompatTextView ratingCount, @NonNull AppCompatImageView ratingIcon) {
    this.rootView = rootView;
    this.purchaseHistoryService = purchaseHistoryService;
    this.ratingCount = ratingCount;
    this.ratingIcon = ratingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseRatingBinding bind(@NonNull View rootView) {
    // Left holding the ID of the lookup that failed, which the code after the block turns into a
    // resource name; rating_icon is checked only once both text views are found.
    int id;
    missingId: {
      id = R.id.purchase_history_service;
      TextView purchaseHistoryService = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryService == null) {
        break missingId;
      }

      id = R.id.rating_count;
      AppCompatTextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      return new ViewPurchaseRatingBinding(rootView, purchaseHistoryService, ratingCount,
          ratingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPurchaseRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, making parent the root for bind
    // and getRoot.
    inflater.inflate(R.layout.view_purchase_rating, parent);
    return bind(parent);
  }
}
