/*
 * Holds typed references to the six views of the item_inextinguishable_ticket layout: two
 * background images, a date text, an image, a ConstraintLayout and a separator image. inflate adds
 * the layout's views to a given parent and binds against that parent, so getRoot returns the
 * caller's container. bind resolves the ids in field order and builds the binding only when all
 * six are present; otherwise it throws, naming the first absent id. Four of its id constants are
 * the same ones ItemPositionalTicketBinding uses.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ItemInextinguishableTicketBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemTickerBgImg1;

  @NonNull
  public final AppCompatImageView itemTickerBgImg2;

  @NonNull
  public final MaterialTextView itemTicketDate;

  @NonNull
  public final AppCompatImageView itemTicketImage;

  /**
   * Located by id under rootView, unlike rootView itself, which is simply the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout itemTicketLayout;

  @NonNull
  public final AppCompatImageView itemTicketSeparateImage;

  public ItemInextinguishableTicketBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemTickerBgImg1, @NonNull AppCompatImageView itemTickerBgImg2,
      @NonNull MaterialTextView itemTicketDate, @NonNull AppCompatImageView itemTicketImage,
      @NonNull ConstraintLayout itemTicketLayout,
      @NonNull AppCompatImageView itemTicketSeparateImage) {
    this.rootView = rootView;
    this.itemTickerBgImg1 = itemTickerBgImg1;
    this.itemTickerBgImg2 = itemTickerBgImg2;
    this.itemTicketDate = itemTicketDate;
    this.itemTicketImage = itemTicketImage;
    this.itemTicketLayout = itemTicketLayout;
    this.itemTicketSeparateImage = itemTicketSeparateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInextinguishableTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so the exception after the block names
    // exactly the view whose lookup returned null, e.g. itemTicketDate when both background images
    // were found but the date was not.
    missingId: {
      id = R.id.itemTickerBgImg1;
      AppCompatImageView itemTickerBgImg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTickerBgImg1 == null) {
        break missingId;
      }

      id = R.id.itemTickerBgImg2;
      AppCompatImageView itemTickerBgImg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTickerBgImg2 == null) {
        break missingId;
      }

      id = R.id.itemTicketDate;
      MaterialTextView itemTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDate == null) {
        break missingId;
      }

      id = R.id.itemTicketImage;
      AppCompatImageView itemTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketImage == null) {
        break missingId;
      }

      id = R.id.itemTicketLayout;
      ConstraintLayout itemTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketLayout == null) {
        break missingId;
      }

      id = R.id.itemTicketSeparateImage;
      AppCompatImageView itemTicketSeparateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketSeparateImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above.
      return new ItemInextinguishableTicketBinding(rootView, itemTickerBgImg1, itemTickerBgImg2,
          itemTicketDate, itemTicketImage, itemTicketLayout, itemTicketSeparateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemInextinguishableTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a named exception, since the annotation is not enforced at run
    // time and the inflater needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_inextinguishable_ticket, parent);
    return bind(parent);
  }
}
