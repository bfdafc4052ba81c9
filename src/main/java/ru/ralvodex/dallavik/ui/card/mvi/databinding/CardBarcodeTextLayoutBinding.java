/*
 * Binds the card barcode text layout, which has a single title TextView. inflate adds the layout
 * into a required parent and binds against that parent, making it the root. bind throws with the
 * ID name if the title view cannot be found under the given root.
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

public final class CardBarcodeTextLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  public CardBarcodeTextLayoutBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBarcodeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the title is then looked
    // up under parent.
    inflater.inflate(R.layout.card_barcode_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardBarcodeTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.title;
      // A null result means no view with this ID exists under rootView, which leads to the
      // exception below.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardBarcodeTextLayoutBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
