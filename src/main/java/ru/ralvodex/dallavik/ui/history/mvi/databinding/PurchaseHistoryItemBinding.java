/*
 * Holds typed references to the views of one purchase history entry: header, title, date, address,
 * sum, two bonus texts, card number, owner name, two images, a sale flag, an evaluation view with
 * its progress button, a loading spinner and a compact error view. inflate adds the layout's views
 * straight into a caller-given parent and binds that parent, so the binding's root is the parent,
 * not a view the layout defines. bind finds sixteen required children in a fixed order and throws
 * on the first one absent; unlike the frame- and constraint-rooted bindings, it never casts the
 * root.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.CompactErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.history.mvi.R;
import ru.ralvodex.dallavik.ui.history.mvi.purchases.model.PurchaseEvaluationModelView;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; it may hold other children besides
   * this layout's views.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout purchaseHistoryHeader;

  @NonNull
  public final TextView purchaseHistoryItemAddress;

  @NonNull
  public final TextView purchaseHistoryItemDate;

  /**
   * bind requires the view under this id to be a CompactErrorView; another class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final CompactErrorView purchaseHistoryItemError;

  /**
   * Same rule for this custom evaluation view and the ProgressButton below: a layout entry with
   * the id but another class makes bind throw.
   */
  @NonNull
  public final PurchaseEvaluationModelView purchaseHistoryItemEvaluation;

  @NonNull
  public final ProgressButton purchaseHistoryItemEvaluationBtn;

  @NonNull
  public final SpinKitView purchaseHistoryItemLoading;

  /**
   * The two bonus text views are separate required lookups; removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextView purchaseHistoryItemMinusBonuses;

  @NonNull
  public final TextView purchaseHistoryItemPlusBonuses;

  @NonNull
  public final TextView purchaseHistoryItemSum;

  @NonNull
  public final TextView purchaseHistoryItemTitle;

  @NonNull
  public final TextView purchaseHistoryMyPurchaseCardNumber;

  @NonNull
  public final ImageView purchaseHistoryMyPurchaseGotoImage;

  @NonNull
  public final ImageView purchaseHistoryMyPurchaseImage;

  @NonNull
  public final TextView purchaseHistoryOwnerName;

  @NonNull
  public final AppCompatImageView purchaseHistorySaleFlag;

  /**
   * Parameters follow the field order, rootView first, matching the argument order bind uses.
   */
  public PurchaseHistoryItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout purchaseHistoryHeader,
      @NonNull TextView purchaseHistoryItemAddress, @NonNull TextView purchaseHistoryItemDate,
      @NonNull CompactErrorView purchaseHistoryItemError,
      @NonNull PurchaseEvaluationModelView purchaseHistoryItemEvaluation,
      @NonNull ProgressButton purchaseHistoryItemEvaluationBtn,
      @NonNull SpinKitView purchaseHistoryItemLoading,
      @NonNull TextView purchaseHistoryItemMinusBonuses,
      @NonNull TextView purchaseHistoryItemPlusBonuses, @NonNull TextView purchaseHistoryItemSum,
      @NonNull TextView purchaseHistoryItemTitle,
      @NonNull TextView purchaseHistoryMyPurchaseCardNumber,
      @NonNull ImageView purchaseHistoryMyPurchaseGotoImage,
      @NonNull ImageView purchaseHistoryMyPurchaseImage, @NonNull TextView purchaseHistoryOwnerName,
      @NonNull AppCompatImageView purchaseHistorySaleFlag) {
    this.rootView = rootView;
    this.purchaseHistoryHeader = purchaseHistoryHeader;
    this.purchaseHistoryItemAddress = purchaseHistoryItemAddress;
    this.purchaseHistoryItemDate = purchaseHistoryItemDate;
    this.purchaseHistoryItemError = purchaseHistoryItemError;
    this.purchaseHistoryItemEvaluation = purchaseHistoryItemEvaluation;
    this.purchaseHistoryItemEvaluationBtn = purchaseHistoryItemEvaluationBtn;
    this.purchaseHistoryItemLoading = purchaseHistoryItemLoading;
    this.purchaseHistoryItemMinusBonuses = purchaseHistoryItemMinusBonuses;
    this.purchaseHistoryItemPlusBonuses = purchaseHistoryItemPlusBonuses;
    this.purchaseHistoryItemSum = purchaseHistoryItemSum;
    this.purchaseHistoryItemTitle = purchaseHistoryItemTitle;
    this.purchaseHistoryMyPurchaseCardNumber = purchaseHistoryMyPurchaseCardNumber;
    this.purchaseHistoryMyPurchaseGotoImage = purchaseHistoryMyPurchaseGotoImage;
    this.purchaseHistoryMyPurchaseImage = purchaseHistoryMyPurchaseImage;
    this.purchaseHistoryOwnerName = purchaseHistoryOwnerName;
    this.purchaseHistorySaleFlag = purchaseHistorySaleFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both parameters are required because the layout is inflated directly into parent; this class
   * offers no way to get a detached copy.
   */
  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, which is not enforced at runtime; a null parent
    // would leave bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches, so each call appends another copy of the
    // layout's views; its return value is ignored because bind works on parent.
    inflater.inflate(R.layout.purchase_history_item, parent);
    // Binding the parent rather than an inflated root means lookups search all of parent's
    // children, not only those added by this call.
    return bind(parent);
  }

  /**
   * Returns only when all sixteen children are found; a missing one throws NullPointerException
   * naming its id, and a view of another class than declared throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed check breaks past the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.purchase_history_header;
      ConstraintLayout purchaseHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryHeader == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_address;
      TextView purchaseHistoryItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemAddress == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_date;
      TextView purchaseHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemDate == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_error;
      CompactErrorView purchaseHistoryItemError = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemError == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_evaluation;
      PurchaseEvaluationModelView purchaseHistoryItemEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemEvaluation == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_evaluation_btn;
      ProgressButton purchaseHistoryItemEvaluationBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemEvaluationBtn == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_loading;
      SpinKitView purchaseHistoryItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemLoading == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_minus_bonuses;
      TextView purchaseHistoryItemMinusBonuses = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemMinusBonuses == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_plus_bonuses;
      TextView purchaseHistoryItemPlusBonuses = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemPlusBonuses == null) {
        break missingId;
      }

      // Trace: if purchase_history_item_sum is absent, the nine lookups before it pass, id becomes
      // its id, the break skips the last six, and the message ends in
      // id/purchase_history_item_sum.
      id = R.id.purchase_history_item_sum;
      TextView purchaseHistoryItemSum = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemSum == null) {
        break missingId;
      }

      id = R.id.purchase_history_item_title;
      TextView purchaseHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryItemTitle == null) {
        break missingId;
      }

      id = R.id.purchase_history_my_purchase_card_number;
      TextView purchaseHistoryMyPurchaseCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryMyPurchaseCardNumber == null) {
        break missingId;
      }

      id = R.id.purchase_history_my_purchase_goto_image;
      ImageView purchaseHistoryMyPurchaseGotoImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryMyPurchaseGotoImage == null) {
        break missingId;
      }

      id = R.id.purchase_history_my_purchase_image;
      ImageView purchaseHistoryMyPurchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryMyPurchaseImage == null) {
        break missingId;
      }

      id = R.id.purchase_history_owner_name;
      TextView purchaseHistoryOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryOwnerName == null) {
        break missingId;
      }

      id = R.id.purchase_history_sale_flag;
      AppCompatImageView purchaseHistorySaleFlag = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistorySaleFlag == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the exact view bind received.
      return new PurchaseHistoryItemBinding(rootView, purchaseHistoryHeader,
          purchaseHistoryItemAddress, purchaseHistoryItemDate, purchaseHistoryItemError,
          purchaseHistoryItemEvaluation, purchaseHistoryItemEvaluationBtn,
          purchaseHistoryItemLoading, purchaseHistoryItemMinusBonuses,
          purchaseHistoryItemPlusBonuses, purchaseHistoryItemSum, purchaseHistoryItemTitle,
          purchaseHistoryMyPurchaseCardNumber, purchaseHistoryMyPurchaseGotoImage,
          purchaseHistoryMyPurchaseImage, purchaseHistoryOwnerName, purchaseHistorySaleFlag);
    }
    // getResourceName produces the package:type/entry form used in the message; only the first
    // missing view is named per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
