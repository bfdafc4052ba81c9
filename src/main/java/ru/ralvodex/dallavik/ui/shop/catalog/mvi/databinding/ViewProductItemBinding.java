/*
 * Binds the text, image and step-button child views of the product tile layout after the layout is
 * added to a parent. inflate attaches the layout's children to the parent. bind looks up each id
 * under the parent in a fixed order and returns a binding only when all twelve views exist.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/**
 * Binding of view_product_item, the catalogue product tile, inflated straight into the given
 * parent (the product item view), so getRoot is that parent.
 */
public final class ViewProductItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; no layout root of its
   * own is kept.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ageRestrictionIcon;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageButton minus;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final AppCompatImageButton plus;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView priceWithoutDiscount;

  @NonNull
  public final MaterialTextView productRating;

  @NonNull
  public final MaterialTextView quantity;

  @NonNull
  public final MaterialTextView tag;

  @NonNull
  public final MaterialTextView unit;

  /**
   * Private: a binding only comes from bind, after all twelve lookups succeed.
   */
  private ViewProductItemBinding(@NonNull View rootView, @NonNull AppCompatImageView ageRestrictionIcon, @NonNull AppCompatImageView favorite, @NonNull AppCompatImageView image, @NonNull AppCompatImageButton minus, @NonNull MaterialTextView name, @NonNull AppCompatImageButton plus, @NonNull MaterialTextView price, @NonNull MaterialTextView priceWithoutDiscount, @NonNull MaterialTextView productRating, @NonNull MaterialTextView quantity, @NonNull MaterialTextView tag, @NonNull MaterialTextView unit) {
    this.rootView = rootView;
    this.ageRestrictionIcon = ageRestrictionIcon;
    this.favorite = favorite;
    this.image = image;
    this.minus = minus;
    this.name = name;
    this.plus = plus;
    this.price = price;
    this.priceWithoutDiscount = priceWithoutDiscount;
    this.productRating = productRating;
    this.quantity = quantity;
    this.tag = tag;
    this.unit = unit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added to it; a null one throws
    // NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag the inflater adds the layout to parent. bind therefore searches
    // parent, and getRoot returns parent.
    inflater.inflate(R.layout.view_product_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a miss it names the absent view in the
    // exception.
    int id;
    missingId: {
      // Checks run in alphabetical order of the ids. Example: with image absent,
      // ageRestrictionIcon and favorite are found first, and the message names the image id.
      id = R.id.age_restriction_icon;
      AppCompatImageView ageRestrictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionIcon == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The step buttons are typed AppCompatImageButton, so a view with this id of another type
      // makes the assignment throw ClassCastException.
      id = R.id.minus;
      AppCompatImageButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plus;
      AppCompatImageButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_without_discount;
      MaterialTextView priceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.product_rating;
      MaterialTextView productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.quantity;
      MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.tag;
      MaterialTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.unit;
      MaterialTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ViewProductItemBinding(rootView, ageRestrictionIcon, favorite, image, minus, name, plus, price, priceWithoutDiscount, productRating, quantity, tag, unit);
    }
    // getResourceName turns the id into its full resource name for the message; the exception type
    // is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
