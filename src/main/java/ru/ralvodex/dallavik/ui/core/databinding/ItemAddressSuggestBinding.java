/*
 * Holds typed references to the two text views of the item_address_suggest layout, an address line
 * and a region. inflate adds the layout's views to the given parent and binds against it. bind
 * looks up the address line first, then the region, and throws on the first one absent, so a
 * returned binding always has both.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ItemAddressSuggestBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView itemAddressSuggestAddressLine1;

  @NonNull
  public final MaterialTextView itemAddressSuggestRegion;

  public ItemAddressSuggestBinding(@NonNull View rootView,
      @NonNull MaterialTextView itemAddressSuggestAddressLine1,
      @NonNull MaterialTextView itemAddressSuggestRegion) {
    this.rootView = rootView;
    this.itemAddressSuggestAddressLine1 = itemAddressSuggestAddressLine1;
    this.itemAddressSuggestRegion = itemAddressSuggestRegion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSuggestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search everything under rootView, so a view with the same id elsewhere in that tree
    // can be picked up instead of the one from this layout.
    missingId: {
      id = R.id.item_address_suggest_address_line_1;
      MaterialTextView itemAddressSuggestAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressSuggestAddressLine1 == null) {
        break missingId;
      }

      id = R.id.item_address_suggest_region;
      MaterialTextView itemAddressSuggestRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressSuggestRegion == null) {
        break missingId;
      }

      return new ItemAddressSuggestBinding(rootView, itemAddressSuggestAddressLine1,
          itemAddressSuggestRegion);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAddressSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_address_suggest, parent);
    return bind(parent);
  }
}
