/*
 * Holds the views of one payment-method entry found beneath a root view. These are the checkbox
 * and icon images, a name text, a trash button inside its container, a spinner for the trash
 * progress and a shimmer placeholder. bind resolves all seven by ID in a fixed order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first ID it could
 * not find, so no field is ever left null. inflate adds the payment method layout's views into the
 * given parent before binding against it, which makes the parent the root. The same bind path
 * serves a root that was inflated elsewhere.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewOrderCreationPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemPaymentMethodCheckbox;

  @NonNull
  public final AppCompatImageView itemPaymentMethodIcon;

  @NonNull
  public final MaterialTextView itemPaymentMethodName;

  @NonNull
  public final AppCompatImageView itemPaymentMethodTrashBtn;

  @NonNull
  public final FrameLayout itemPaymentMethodTrashContainer;

  @NonNull
  public final SpinKitView itemPaymentMethodTrashProgress;

  @NonNull
  public final ShimmerFrameLayout placeholder;

  /**
   * Three parameters share the type AppCompatImageView: checkbox, icon and trash button. Passing
   * them in a different order still compiles but binds the wrong views, so direct callers must
   * follow this order exactly, as bind does.
   */
  public ViewOrderCreationPaymentMethodBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemPaymentMethodCheckbox,
      @NonNull AppCompatImageView itemPaymentMethodIcon,
      @NonNull MaterialTextView itemPaymentMethodName,
      @NonNull AppCompatImageView itemPaymentMethodTrashBtn,
      @NonNull FrameLayout itemPaymentMethodTrashContainer,
      @NonNull SpinKitView itemPaymentMethodTrashProgress,
      @NonNull ShimmerFrameLayout placeholder) {
    this.rootView = rootView;
    this.itemPaymentMethodCheckbox = itemPaymentMethodCheckbox;
    this.itemPaymentMethodIcon = itemPaymentMethodIcon;
    this.itemPaymentMethodName = itemPaymentMethodName;
    this.itemPaymentMethodTrashBtn = itemPaymentMethodTrashBtn;
    this.itemPaymentMethodTrashContainer = itemPaymentMethodTrashContainer;
    this.itemPaymentMethodTrashProgress = itemPaymentMethodTrashProgress;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCreationPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // The order here is checkbox, icon, name, trash button, container, progress, placeholder. It
    // decides which ID is reported when several are missing: with both the icon and the
    // placeholder absent, the message names the icon.
    missingId: {
      id = R.id.item_payment_method_checkbox;
      AppCompatImageView itemPaymentMethodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCheckbox == null) {
        break missingId;
      }

      id = R.id.item_payment_method_icon;
      AppCompatImageView itemPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.item_payment_method_name;
      MaterialTextView itemPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.item_payment_method_trash_btn;
      AppCompatImageView itemPaymentMethodTrashBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodTrashBtn == null) {
        break missingId;
      }

      id = R.id.item_payment_method_trash_container;
      FrameLayout itemPaymentMethodTrashContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodTrashContainer == null) {
        break missingId;
      }

      id = R.id.item_payment_method_trash_progress;
      SpinKitView itemPaymentMethodTrashProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodTrashProgress == null) {
        break missingId;
      }

      // IDs are resolved only among rootView's descendants, so the placeholder ID used by other
      // layouts does not clash with this one unless those views share the same tree.
      id = R.id.placeholder;
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ViewOrderCreationPaymentMethodBinding(rootView, itemPaymentMethodCheckbox,
          itemPaymentMethodIcon, itemPaymentMethodName, itemPaymentMethodTrashBtn,
          itemPaymentMethodTrashContainer, itemPaymentMethodTrashProgress, placeholder);
    }
    // This point is reached only through a break, with id holding the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderCreationPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but that is not enforced at run time, so a null parent
    // is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the parent means the returned binding cannot be inflated detached. Code that
    // needs a standalone item view would have to inflate the layout itself and call bind on the
    // result.
    inflater.inflate(R.layout.view_order_creation_payment_method, parent);
    return bind(parent);
  }
}
