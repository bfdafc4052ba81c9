/*
 * Binds the sale list item layout into a set of final view references. Unlike the other bindings,
 * inflate takes a required parent, inflates the layout straight into it, and binds the parent
 * itself. The binding's root is therefore the container the caller passed in, not a view of the
 * layout. bind then finds eight required children by id and throws on the first one absent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

public final class SaleItemBinding implements ViewBinding {
  /**
   * Declared as a plain View because bind accepts whatever view it is given, with no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView saleImageCard;

  @NonNull
  public final TextView saleItemDate;

  @NonNull
  public final TextView saleItemDescription;

  @NonNull
  public final ImageView saleItemFavorite;

  @NonNull
  public final View saleItemForegroundClick;

  @NonNull
  public final AppCompatImageView saleItemImage;

  @NonNull
  public final TextView saleItemTitle;

  @NonNull
  public final ImageView saleItemTypeIcon;

  /**
   * Stores the references without checking them; use bind to get a binding whose views are known
   * to be present.
   */
  public SaleItemBinding(@NonNull View rootView, @NonNull CardView saleImageCard,
      @NonNull TextView saleItemDate, @NonNull TextView saleItemDescription,
      @NonNull ImageView saleItemFavorite, @NonNull View saleItemForegroundClick,
      @NonNull AppCompatImageView saleItemImage, @NonNull TextView saleItemTitle,
      @NonNull ImageView saleItemTypeIcon) {
    this.rootView = rootView;
    this.saleImageCard = saleImageCard;
    this.saleItemDate = saleItemDate;
    this.saleItemDescription = saleItemDescription;
    this.saleItemFavorite = saleItemFavorite;
    this.saleItemForegroundClick = saleItemForegroundClick;
    this.saleItemImage = saleItemImage;
    this.saleItemTitle = saleItemTitle;
    this.saleItemTypeIcon = saleItemTypeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull is only an annotation; without a parent there would be
    // no container to hold the layout's views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so the return
    // value is not needed; the new views become children of parent.
    inflater.inflate(R.layout.sale_item, parent);
    // Lookups return the first match in child order, so views with the same ids already in parent
    // are found before the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static SaleItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error path after the labeled block can name the first
    // missing view.
    int id;
    missingId: {
      id = R.id.saleImageCard;
      CardView saleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (saleImageCard == null) {
        break missingId;
      }

      id = R.id.saleItemDate;
      TextView saleItemDate = ViewBindings.findChildViewById(rootView, id);
      if (saleItemDate == null) {
        break missingId;
      }

      id = R.id.sale_item_description;
      TextView saleItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (saleItemDescription == null) {
        break missingId;
      }

      id = R.id.sale_item_favorite;
      ImageView saleItemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (saleItemFavorite == null) {
        break missingId;
      }

      id = R.id.saleItemForegroundClick;
      View saleItemForegroundClick = ViewBindings.findChildViewById(rootView, id);
      if (saleItemForegroundClick == null) {
        break missingId;
      }

      id = R.id.saleItemImage;
      AppCompatImageView saleItemImage = ViewBindings.findChildViewById(rootView, id);
      if (saleItemImage == null) {
        break missingId;
      }

      id = R.id.saleItemTitle;
      TextView saleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleItemTitle == null) {
        break missingId;
      }

      id = R.id.sale_item_type_icon;
      ImageView saleItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (saleItemTypeIcon == null) {
        break missingId;
      }

      // No cast on rootView: any View is accepted as the root.
      return new SaleItemBinding(rootView, saleImageCard, saleItemDate, saleItemDescription,
          saleItemFavorite, saleItemForegroundClick, saleItemImage, saleItemTitle,
          saleItemTypeIcon);
    }
    // For example, if sale_item_favorite is the first missing id, the message ends with its
    // resource name, id/sale_item_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
