/*
 * Holds the name, description and checked-image views of a delivery contact entry from
 * R.layout.item_delivery_contact. inflate adds the layout directly into the given parent and then
 * binds parent, so the binding's root is the caller's container. bind searches below the root for
 * the three ids in order: checked image, description, name. It throws a NullPointerException
 * naming the first one absent, and otherwise hands the found views to the constructor.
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

public final class ItemDeliveryContactBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemDeliveryContactCheckedImg;

  @NonNull
  public final MaterialTextView itemDeliveryContactDescription;

  @NonNull
  public final MaterialTextView itemDeliveryContactName;

  public ItemDeliveryContactBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemDeliveryContactCheckedImg,
      @NonNull MaterialTextView itemDeliveryContactDescription,
      @NonNull MaterialTextView itemDeliveryContactName) {
    this.rootView = rootView;
    this.itemDeliveryContactCheckedImg = itemDeliveryContactCheckedImg;
    this.itemDeliveryContactDescription = itemDeliveryContactDescription;
    this.itemDeliveryContactName = itemDeliveryContactName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryContactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind receives parent and treats it
    // as the root.
    inflater.inflate(R.layout.item_delivery_contact, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDeliveryContactBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.item_delivery_contact_checked_img;
      AppCompatImageView itemDeliveryContactCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryContactCheckedImg == null) {
        break missingId;
      }

      id = R.id.item_delivery_contact_description;
      MaterialTextView itemDeliveryContactDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryContactDescription == null) {
        break missingId;
      }

      id = R.id.item_delivery_contact_name;
      MaterialTextView itemDeliveryContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryContactName == null) {
        break missingId;
      }

      return new ItemDeliveryContactBinding(rootView, itemDeliveryContactCheckedImg,
          itemDeliveryContactDescription, itemDeliveryContactName);
    }
    // The missing id is resolved to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
