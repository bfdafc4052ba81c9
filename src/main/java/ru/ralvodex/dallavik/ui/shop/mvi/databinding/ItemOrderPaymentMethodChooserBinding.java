/*
 * Binds the payment method chooser row: an icon, a name, a ConstraintLayout Group, and a nested
 * holder for an sbp sub-tree. inflate attaches the layout to the given parent and hands that
 * parent to bind. bind checks the four IDs in field order and wraps the sbp view in its own
 * binding. If any ID is missing, it throws NullPointerException naming the first one it cannot
 * find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemOrderPaymentMethodChooserBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field can show or hide several views together.
   */
  @NonNull
  public final Group iconNameGroup;

  @NonNull
  public final MaterialTextView name;

  /**
   * Holds a binding object for the sbp sub-tree instead of a plain view; the nested children are
   * reached through it.
   */
  @NonNull
  public final LayoutSbpPayHolderBinding sbp;

  public ItemOrderPaymentMethodChooserBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull Group iconNameGroup,
      @NonNull MaterialTextView name, @NonNull LayoutSbpPayHolderBinding sbp) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconNameGroup = iconNameGroup;
    this.name = name;
    this.sbp = sbp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentMethodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and the same parent becomes rootView of the returned
    // binding.
    inflater.inflate(R.layout.item_order_payment_method_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOrderPaymentMethodChooserBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconNameGroup;
      Group iconNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconNameGroup == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sbp;
      // Looked up as a plain View because its typed wrapper is built on the next step from this
      // view.
      View sbp = ViewBindings.findChildViewById(rootView, id);
      if (sbp == null) {
        break missingId;
      }
      // The nested bind runs only after all four top-level lookups succeed, so a missing sbp root
      // is reported below under its own ID and never reaches this call.
      LayoutSbpPayHolderBinding binding_sbp = LayoutSbpPayHolderBinding.bind(sbp);

      return new ItemOrderPaymentMethodChooserBinding(rootView, icon, iconNameGroup, name,
          binding_sbp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
