/*
 * Holds typed references to views that inflate places directly into the caller's parent; that
 * parent is then bound, so the holder's root is the container itself. bind resolves eleven child
 * views by ID: two image buttons, two image views, an EllipsizingTextView, five MaterialTextViews
 * and a LinearLayout. It fails on the first one that is absent, so a holder from bind has every
 * field set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewProductItemBinding implements ViewBinding {
  /**
   * The container passed to inflate, or whatever view was passed to bind; it is not cast to any
   * narrower type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton decrement;

  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageButton increment;

  @NonNull
  public final EllipsizingTextView name;

  @NonNull
  public final MaterialTextView priceForUnit;

  @NonNull
  public final MaterialTextView productButton;

  @NonNull
  public final MaterialTextView quantity;

  @NonNull
  public final LinearLayout quantityWidget;

  @NonNull
  public final MaterialTextView tag;

  @NonNull
  public final MaterialTextView unit;

  /**
   * Takes references as given with no checks; bind is the path that guarantees all are present.
   */
  public GoViewProductItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton decrement, @NonNull AppCompatImageView favorite,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageButton increment,
      @NonNull EllipsizingTextView name, @NonNull MaterialTextView priceForUnit,
      @NonNull MaterialTextView productButton, @NonNull MaterialTextView quantity,
      @NonNull LinearLayout quantityWidget, @NonNull MaterialTextView tag,
      @NonNull MaterialTextView unit) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.favorite = favorite;
    this.image = image;
    this.increment = increment;
    this.name = name;
    this.priceForUnit = priceForUnit;
    this.productButton = productButton;
    this.quantity = quantity;
    this.quantityWidget = quantityWidget;
    this.tag = tag;
    this.unit = unit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time so a null parent fails here, with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with attachToRoot true into parent; the return value is ignored because
    // bind(parent) below reaches the new children through the container.
    inflater.inflate(R.layout.go_view_product_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewProductItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // Each lookup casts the found view to the local's type, so if the layout declares a different
    // class under an ID, the assignment throws ClassCastException rather than the missing-view
    // NullPointerException.
    missingId: {
      id = R.id.decrement;
      AppCompatImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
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

      id = R.id.increment;
      AppCompatImageButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.name;
      EllipsizingTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Layout IDs use snake_case here (price_for_unit, product_button, quantity_widget) while the
      // fields are camelCase; the exception message reports the layout form.
      id = R.id.price_for_unit;
      MaterialTextView priceForUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceForUnit == null) {
        break missingId;
      }

      id = R.id.product_button;
      MaterialTextView productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      id = R.id.quantity;
      MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_widget;
      LinearLayout quantityWidget = ViewBindings.findChildViewById(rootView, id);
      if (quantityWidget == null) {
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

      // rootView is not cast, so any view that holds all eleven IDs among its descendants binds
      // successfully.
      return new GoViewProductItemBinding(rootView, decrement, favorite, image, increment, name,
          priceForUnit, productButton, quantity, quantityWidget, tag, unit);
    }
    // If only unit is missing, all ten earlier lookups succeed and the message ends with the entry
    // name unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
