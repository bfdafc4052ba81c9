/*
 * Holds typed references to the views of the ticket item layout: two text views, two images and an
 * inner ConstraintLayout, plus the root. bind looks up each child by id under a given root and
 * fails on the first one it cannot find. inflate adds the layout into a parent and then binds that
 * same parent. getRoot returns whatever view the binding was built on.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView itemTicketDate;

  @NonNull
  public final ImageView itemTicketImage;

  @NonNull
  public final ConstraintLayout itemTicketLayout;

  @NonNull
  public final TextView itemTicketName;

  @NonNull
  public final ImageView itemTicketSeparateImage;

  public ItemTicketBinding(@NonNull View rootView, @NonNull TextView itemTicketDate,
      @NonNull ImageView itemTicketImage, @NonNull ConstraintLayout itemTicketLayout,
      @NonNull TextView itemTicketName, @NonNull ImageView itemTicketSeparateImage) {
    this.rootView = rootView;
    this.itemTicketDate = itemTicketDate;
    this.itemTicketImage = itemTicketImage;
    this.itemTicketLayout = itemTicketLayout;
    this.itemTicketName = itemTicketName;
    this.itemTicketSeparateImage = itemTicketSeparateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // whose lookup just failed, which the error below reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if the date is
      // found but the image is not, id is left at R.id.item_ticket_image and the later three are
      // never searched.
      id = R.id.item_ticket_date;
      TextView itemTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDate == null) {
        break missingId;
      }

      id = R.id.item_ticket_image;
      ImageView itemTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketImage == null) {
        break missingId;
      }

      id = R.id.item_ticket_layout;
      ConstraintLayout itemTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketLayout == null) {
        break missingId;
      }

      id = R.id.item_ticket_name;
      TextView itemTicketName = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketName == null) {
        break missingId;
      }

      id = R.id.item_ticket_separate_image;
      ImageView itemTicketSeparateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketSeparateImage == null) {
        break missingId;
      }

      return new ItemTicketBinding(rootView, itemTicketDate, itemTicketImage, itemTicketLayout,
          itemTicketName, itemTicketSeparateImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and a
    // missing view is reported by throwing rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a named exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent, so the binding is built on parent
    // and bind searches parent's children rather than a separate root.
    inflater.inflate(R.layout.item_ticket, parent);
    return bind(parent);
  }
}
