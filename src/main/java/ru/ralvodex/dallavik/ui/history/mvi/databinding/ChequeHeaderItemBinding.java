/*
 * Binds a cheque header row made of a card number text, a name text and a ConstraintLayout that
 * the code calls the header. inflate adds the layout's views into the given parent and binds that
 * parent, so the binding's root is the caller's container. bind can also be called on an existing
 * view. It looks up the three children in order and throws with the first missing ID.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ChequeHeaderItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView chequeHeaderCardNumber;

  /**
   * A nested container found by ID like the two texts. It is not the binding's root.
   */
  @NonNull
  public final ConstraintLayout chequeHeaderItemHeader;

  @NonNull
  public final TextView chequeHeaderItemName;

  public ChequeHeaderItemBinding(@NonNull View rootView,
      @NonNull TextView chequeHeaderCardNumber,
      @NonNull ConstraintLayout chequeHeaderItemHeader, @NonNull TextView chequeHeaderItemName) {
    this.rootView = rootView;
    this.chequeHeaderCardNumber = chequeHeaderCardNumber;
    this.chequeHeaderItemHeader = chequeHeaderItemHeader;
    this.chequeHeaderItemName = chequeHeaderItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChequeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the word "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cheque_header_item, parent);
    // Binds the parent because the inflated views were added to it rather than wrapped in a new
    // root.
    return bind(parent);
  }

  @NonNull
  public static ChequeHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when more than one is absent: card number
      // first, then header, then name.
      id = R.IdResources.cheque_header_card_number;
      TextView chequeHeaderCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (chequeHeaderCardNumber == null) {
        break missingId;
      }

      id = R.IdResources.cheque_header_item_header;
      ConstraintLayout chequeHeaderItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chequeHeaderItemHeader == null) {
        break missingId;
      }

      id = R.IdResources.cheque_header_item_name;
      TextView chequeHeaderItemName = ViewBindings.findChildViewById(rootView, id);
      if (chequeHeaderItemName == null) {
        break missingId;
      }

      return new ChequeHeaderItemBinding(rootView, chequeHeaderCardNumber, chequeHeaderItemHeader,
          chequeHeaderItemName);
    }
    // Turns the failing integer ID into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
