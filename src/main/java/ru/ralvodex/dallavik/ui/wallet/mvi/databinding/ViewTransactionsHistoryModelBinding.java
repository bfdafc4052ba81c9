/*
 * Holds typed references for a layout made of a CardView, three ImageViews and four text views.
 * inflate places the layout's views into a caller's container and binds that container. bind then
 * resolves all eight children by ID in a fixed order and constructs the binding only when every
 * one is found. The first absent child stops the search, so a layout missing several views reports
 * only the earliest one in that order.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewTransactionsHistoryModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Looked up before the image views, so a missing card is reported ahead of any missing icon.
   */
  @NonNull
  public final CardView bankIconLayout;

  @NonNull
  public final ImageView historyBankIcon;

  @NonNull
  public final ImageView historyBankIconAdditional;

  @NonNull
  public final ImageView historyBankIconMultiple;

  @NonNull
  public final MaterialTextView historyBankName;

  @NonNull
  public final MaterialTextView historyBankTotal;

  @NonNull
  public final MaterialTextView historyOperationDate;

  @NonNull
  public final MaterialTextView historyOperationDescription;

  public ViewTransactionsHistoryModelBinding(@NonNull View rootView,
      @NonNull CardView bankIconLayout, @NonNull ImageView historyBankIcon,
      @NonNull ImageView historyBankIconAdditional, @NonNull ImageView historyBankIconMultiple,
      @NonNull MaterialTextView historyBankName, @NonNull MaterialTextView historyBankTotal,
      @NonNull MaterialTextView historyOperationDate,
      @NonNull MaterialTextView historyOperationDescription) {
    this.rootView = rootView;
    this.bankIconLayout = bankIconLayout;
    this.historyBankIcon = historyBankIcon;
    this.historyBankIconAdditional = historyBankIconAdditional;
    this.historyBankIconMultiple = historyBankIconMultiple;
    this.historyBankName = historyBankName;
    this.historyBankTotal = historyBankTotal;
    this.historyOperationDate = historyOperationDate;
    this.historyOperationDescription = historyOperationDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsHistoryModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check makes a null parent fail
    // at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which then stands as the root that bind searches.
    inflater.inflate(R.layout.view_transactions_history_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTransactionsHistoryModelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order the IDs are set below: if both the name and date views are absent,
    // the block exits at the name lookup and the exception names only that view.
    missingId: {
      id = R.ViewId.bank_icon_layout;
      CardView bankIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankIconLayout == null) {
        break missingId;
      }

      id = R.ViewId.history_bank_icon;
      ImageView historyBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyBankIcon == null) {
        break missingId;
      }

      id = R.ViewId.history_bank_icon_additional;
      ImageView historyBankIconAdditional = ViewBindings.findChildViewById(rootView, id);
      if (historyBankIconAdditional == null) {
        break missingId;
      }

      id = R.ViewId.history_bank_icon_multiple;
      ImageView historyBankIconMultiple = ViewBindings.findChildViewById(rootView, id);
      if (historyBankIconMultiple == null) {
        break missingId;
      }

      id = R.ViewId.history_bank_name;
      MaterialTextView historyBankName = ViewBindings.findChildViewById(rootView, id);
      if (historyBankName == null) {
        break missingId;
      }

      id = R.ViewId.history_bank_total;
      MaterialTextView historyBankTotal = ViewBindings.findChildViewById(rootView, id);
      if (historyBankTotal == null) {
        break missingId;
      }

      id = R.ViewId.history_operation_date;
      MaterialTextView historyOperationDate = ViewBindings.findChildViewById(rootView, id);
      if (historyOperationDate == null) {
        break missingId;
      }

      id = R.ViewId.history_operation_description;
      MaterialTextView historyOperationDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyOperationDescription == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what lets every field be
      // treated as non-null.
      return new ViewTransactionsHistoryModelBinding((View) rootView, bankIconLayout,
          historyBankIcon, historyBankIconAdditional, historyBankIconMultiple, historyBankName,
          historyBankTotal, historyOperationDate, historyOperationDescription);
    }
    // id still holds the last ID tried, which is the one that failed, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
