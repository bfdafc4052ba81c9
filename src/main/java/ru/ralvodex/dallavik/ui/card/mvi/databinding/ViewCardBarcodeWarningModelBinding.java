/*
 * Gives typed access to the single warning text view of the card barcode warning layout. inflate
 * attaches the layout's views to a given parent and binds that parent. bind looks for the
 * warning_text id among the given view's descendants and throws a NullPointerException naming that
 * id when it is absent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewCardBarcodeWarningModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A plain TextView, so any TextView subclass carrying this id passes the lookup.
   */
  @NonNull
  public final TextView warningText;

  public ViewCardBarcodeWarningModelBinding(@NonNull View rootView,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBarcodeWarningModelBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only mean warning_text was not found, and id still holds
    // that id for the message below.
    missingId: {
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new ViewCardBarcodeWarningModelBinding(rootView, warningText);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCardBarcodeWarningModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, and parent becomes the binding's root.
    inflater.inflate(R.layout.view_card_barcode_warning_model, parent);
    return ViewCardBarcodeWarningModelBinding.bind(parent);
  }
}
