/*
 * Binds the four views of the shipping method section to typed fields. inflate adds the layout to
 * a parent and binds against that parent. bind resolves each id in sequence and fails on the first
 * one not found, naming it in a NullPointerException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Holds only final references set at construction, so one instance stays tied to one set of views.
 */
public final class LayoutShippingMethodBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView shippingMethodDescription;

  @NonNull
  public final TextInputEditText shippingMethodInput;

  @NonNull
  public final TextInputLayout shippingMethodLayout;

  @NonNull
  public final MaterialTextView shippingMethodTitle;

  /**
   * Assigns the views as given with no null checks; bind is what ensures each one exists.
   */
  public LayoutShippingMethodBinding(@NonNull View rootView,
      @NonNull MaterialTextView shippingMethodDescription,
      @NonNull TextInputEditText shippingMethodInput,
      @NonNull TextInputLayout shippingMethodLayout,
      @NonNull MaterialTextView shippingMethodTitle) {
    this.rootView = rootView;
    this.shippingMethodDescription = shippingMethodDescription;
    this.shippingMethodInput = shippingMethodInput;
    this.shippingMethodLayout = shippingMethodLayout;
    this.shippingMethodTitle = shippingMethodTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since @NonNull is not enforced at runtime and a null parent would
    // otherwise fail inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the new views to parent, which is why bind receives
    // parent and not an inflated view.
    inflater.inflate(R.layout.layout_shipping_method, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutShippingMethodBinding bind(@NonNull View rootView) {
    // Still holds the failing id after the break, so the exception can name it.
    int id;
    // Any null lookup leaves this block early; reaching its end without returning means a view was
    // missing.
    missingId: {
      id = R.id.shipping_method_description;
      MaterialTextView shippingMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodDescription == null) {
        break missingId;
      }

      id = R.id.shipping_method_input;
      TextInputEditText shippingMethodInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodInput == null) {
        break missingId;
      }

      id = R.id.shipping_method_layout;
      TextInputLayout shippingMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLayout == null) {
        break missingId;
      }

      id = R.id.shipping_method_title;
      MaterialTextView shippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed.
      return new LayoutShippingMethodBinding((View) rootView, shippingMethodDescription,
          shippingMethodInput, shippingMethodLayout, shippingMethodTitle);
    }
    // Only the first missing id in check order is named; later ones are not checked after a
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
