/*
 * Binds a cheque footer row made of two texts, a title and a value. inflate does not create a
 * separate root: it adds the layout's views straight into the given parent and binds the parent
 * itself. As a result, rootView is the caller's container rather than a view built from the
 * layout.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ChequeFooterItemBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent that was passed in, not a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView chequeFooterItemTitle;

  @NonNull
  public final TextView chequeFooterItemValue;

  public ChequeFooterItemBinding(@NonNull View rootView,
      @NonNull TextView chequeFooterItemTitle, @NonNull TextView chequeFooterItemValue) {
    this.rootView = rootView;
    this.chequeFooterItemTitle = chequeFooterItemTitle;
    this.chequeFooterItemValue = chequeFooterItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChequeFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Its return value is not kept
    // because parent is bound directly below.
    inflater.inflate(R.layout.cheque_footer_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ChequeFooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.cheque_footer_item_title;
      TextView chequeFooterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chequeFooterItemTitle == null) {
        break missingId;
      }

      id = R.IdResources.cheque_footer_item_value;
      TextView chequeFooterItemValue = ViewBindings.findChildViewById(rootView, id);
      if (chequeFooterItemValue == null) {
        break missingId;
      }

      return new ChequeFooterItemBinding(rootView, chequeFooterItemTitle, chequeFooterItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
