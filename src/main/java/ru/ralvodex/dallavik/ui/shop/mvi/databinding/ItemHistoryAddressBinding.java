/*
 * Holds typed references to the image and the text view of the item_history_address layout, so
 * callers reach them without repeating lookups. inflate attaches the layout to a given parent and
 * then binds that parent. bind can also be called directly on an existing view tree. Either way,
 * bind looks up each child by ID and builds the holder only if both are present. Otherwise it
 * throws with the resource name of the first ID it could not find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemHistoryAddressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemHistoryAddressImg;

  @NonNull
  public final MaterialTextView itemHistoryAddressName;

  public ItemHistoryAddressBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemHistoryAddressImg,
      @NonNull MaterialTextView itemHistoryAddressName) {
    this.rootView = rootView;
    this.itemHistoryAddressImg = itemHistoryAddressImg;
    this.itemHistoryAddressName = itemHistoryAddressName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked @NonNull but is also checked at run time, so a null parent fails
    // here with a short message and not somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and parent is then bound as the
    // root, so getRoot returns the caller's ViewGroup rather than a newly created view.
    inflater.inflate(R.layout.item_history_address, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHistoryAddressBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; reaching
    // the return means both views were found.
    missingId: {
      id = R.id.item_history_address_img;
      // findChildViewById is generic, so this assignment casts the result; a view with this ID but
      // of another class throws ClassCastException instead of returning null.
      AppCompatImageView itemHistoryAddressImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryAddressImg == null) {
        break missingId;
      }

      id = R.id.item_history_address_name;
      MaterialTextView itemHistoryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryAddressName == null) {
        break missingId;
      }

      return new ItemHistoryAddressBinding(rootView, itemHistoryAddressImg, itemHistoryAddressName);
    }
    // getResourceName turns the numeric ID into a name of the form
    // <package>:id/item_history_address_name, so the message points at the layout entry and not at
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
