/*
 * Binds the two text views of the item_hidden_header layout to typed fields. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the parent itself
 * becomes the binding's root. bind looks each view up by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.purchases.mvi.R;

public final class ItemHiddenHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView hiddenGoods;

  @NonNull
  public final TextView purchaseHiddenItemsCloseBtn;

  public ItemHiddenHeaderBinding(@NonNull View rootView, @NonNull TextView hiddenGoods,
      @NonNull TextView purchaseHiddenItemsCloseBtn) {
    this.rootView = rootView;
    this.hiddenGoods = hiddenGoods;
    this.purchaseHiddenItemsCloseBtn = purchaseHiddenItemsCloseBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiddenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate root of the layout.
    inflater.inflate(R.layout.item_hidden_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHiddenHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block; falling through to
    // the return means both views were found.
    missingId: {
      TextView hiddenGoods = ViewBindings.findChildViewById(rootView, R.id.hiddenGoods);
      if (hiddenGoods == null) {
        id = R.id.hiddenGoods;
        break missingId;
      }

      TextView purchaseHiddenItemsCloseBtn = ViewBindings.findChildViewById(rootView, R.id.purchase_hidden_items_close_btn);
      if (purchaseHiddenItemsCloseBtn == null) {
        id = R.id.purchase_hidden_items_close_btn;
        break missingId;
      }

      return new ItemHiddenHeaderBinding(rootView, hiddenGoods, purchaseHiddenItemsCloseBtn);
    }
    // getResourceName turns the numeric ID into its full "package:id/name" form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
