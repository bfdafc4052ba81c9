/*
 * Gives typed access to the amount, date and name text views and the transferType image of a
 * transfer history item layout. bind finds all four under the root or throws naming the first id
 * not found, then builds the holder. inflate attaches the layout to a parent and binds the parent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewTransferHistoryItemModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final AppCompatImageView transferType;

  /**
   * The constructor's order differs from both the field order and the lookup order: transferType
   * comes first, then amount, date and name. The three MaterialTextView arguments can be swapped
   * without a compile error, so callers must keep this order.
   */
  public ViewTransferHistoryItemModelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView transferType, @NonNull MaterialTextView amount,
      @NonNull MaterialTextView date, @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.name = name;
    this.transferType = transferType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferHistoryItemModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups go amount, date, name, transferType, so transferType is only reported missing when
      // all three text views exist.
      id = R.IdResources.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.IdResources.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.IdResources.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.IdResources.transferType;
      AppCompatImageView transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor, with transferType leading.
      return new ViewTransferHistoryItemModelBinding(rootView, transferType, amount, date, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTransferHistoryItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent fails before inflation, with the message parent.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_transfer_history_item_model, parent);
    return ViewTransferHistoryItemModelBinding.bind(parent);
  }
}
