/*
 * Binds the thirteen views of the shipping address section to typed fields, so callers reach them
 * without repeated id lookups. inflate adds the layout to a caller-supplied container and passes
 * that container to bind. bind checks every id in a fixed order and builds the binding only when
 * all of them are found. The first id that is not found ends the search and is reported by
 * resource name in a NullPointerException. The object only keeps references set once in the
 * constructor and shares no other state.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.CustomTextInputEditText;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Every public field is final and set once, so a binding always points at the same views for its
 * lifetime; binding a freshly inflated layout needs a new instance.
 */
public final class LayoutShippingAddressBinding implements ViewBinding {
  /**
   * Holds the view that bind received, so after inflate this is the caller's parent container and
   * not a view declared in the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton shippingAddressChooserBtn;

  @NonNull
  public final SpinKitView shippingAddressChooserProgressBar;

  @NonNull
  public final TextInputEditText shippingAddressInput;

  @NonNull
  public final TextInputLayout shippingAddressLayout;

  @NonNull
  public final LinearLayout shippingAddressLayoutHeader;

  @NonNull
  public final MaterialTextView shippingAddressTitle;

  /**
   * Entrance, flat and floor use CustomTextInputEditText while the address input above is a plain
   * TextInputEditText, so the layout must declare these exact classes for bind to succeed.
   */
  @NonNull
  public final CustomTextInputEditText shippingEntranceInput;

  @NonNull
  public final TextInputLayout shippingEntranceLayout;

  @NonNull
  public final CustomTextInputEditText shippingFlatInput;

  @NonNull
  public final TextInputLayout shippingFlatLayout;

  @NonNull
  public final CustomTextInputEditText shippingFloorInput;

  @NonNull
  public final TextInputLayout shippingFloorLayout;

  @NonNull
  public final LinearLayout shippingHouseZone;

  /**
   * Stores its arguments without checking them; only bind verifies that each view exists, so code
   * calling this constructor directly must supply non-null views itself.
   */
  public LayoutShippingAddressBinding(@NonNull View rootView,
      @NonNull MaterialButton shippingAddressChooserBtn,
      @NonNull SpinKitView shippingAddressChooserProgressBar,
      @NonNull TextInputEditText shippingAddressInput, @NonNull TextInputLayout shippingAddressLayout,
      @NonNull LinearLayout shippingAddressLayoutHeader,
      @NonNull MaterialTextView shippingAddressTitle,
      @NonNull CustomTextInputEditText shippingEntranceInput,
      @NonNull TextInputLayout shippingEntranceLayout,
      @NonNull CustomTextInputEditText shippingFlatInput, @NonNull TextInputLayout shippingFlatLayout,
      @NonNull CustomTextInputEditText shippingFloorInput,
      @NonNull TextInputLayout shippingFloorLayout, @NonNull LinearLayout shippingHouseZone) {
    this.rootView = rootView;
    this.shippingAddressChooserBtn = shippingAddressChooserBtn;
    this.shippingAddressChooserProgressBar = shippingAddressChooserProgressBar;
    this.shippingAddressInput = shippingAddressInput;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingAddressLayoutHeader = shippingAddressLayoutHeader;
    this.shippingAddressTitle = shippingAddressTitle;
    this.shippingEntranceInput = shippingEntranceInput;
    this.shippingEntranceLayout = shippingEntranceLayout;
    this.shippingFlatInput = shippingFlatInput;
    this.shippingFlatLayout = shippingFlatLayout;
    this.shippingFloorInput = shippingFloorInput;
    this.shippingFloorLayout = shippingFloorLayout;
    this.shippingHouseZone = shippingHouseZone;
  }

  /**
   * Returns the stored root unchanged; for a binding made by inflate it is the parent passed
   * there.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * LayoutInflater.inflate with a non-null root and no attach flag adds the inflated views to that
   * root, so the layout's views become children of parent before the lookups run.
   */
  @NonNull
  public static LayoutShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected before inflation instead
    // of failing later inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_shipping_address, parent);
    // Binding against parent searches everything under the container, so views it already held
    // with the same ids could be found in place of the newly added ones.
    return bind(parent);
  }

  /**
   * Succeeds only if all thirteen ids resolve under rootView; it never creates views, it only
   * finds existing ones.
   */
  @NonNull
  public static LayoutShippingAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, so falling off
    // the end of the block always means a view was missing.
    missingId: {
      id = R.id.shipping_address_chooser_btn;
      // findChildViewById is generic and its result is cast to the declared type, so a view with
      // this id but of another class throws ClassCastException here, not the missing-view
      // exception.
      MaterialButton shippingAddressChooserBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChooserBtn == null) {
        break missingId;
      }

      id = R.id.shipping_address_chooser_progress_bar;
      SpinKitView shippingAddressChooserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChooserProgressBar == null) {
        break missingId;
      }

      id = R.id.shipping_address_input;
      TextInputEditText shippingAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressInput == null) {
        break missingId;
      }

      id = R.id.shipping_address_layout;
      TextInputLayout shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.shipping_address_layout_header;
      LinearLayout shippingAddressLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayoutHeader == null) {
        break missingId;
      }

      id = R.id.shipping_address_title;
      MaterialTextView shippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.shipping_entrance_input;
      CustomTextInputEditText shippingEntranceInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingEntranceInput == null) {
        break missingId;
      }

      id = R.id.shipping_entrance_layout;
      TextInputLayout shippingEntranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingEntranceLayout == null) {
        break missingId;
      }

      id = R.id.shipping_flat_input;
      CustomTextInputEditText shippingFlatInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingFlatInput == null) {
        break missingId;
      }

      id = R.id.shipping_flat_layout;
      TextInputLayout shippingFlatLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingFlatLayout == null) {
        break missingId;
      }

      id = R.id.shipping_floor_input;
      CustomTextInputEditText shippingFloorInput = ViewBindings.findChildViewById(rootView, id);
      if (shippingFloorInput == null) {
        break missingId;
      }

      id = R.id.shipping_floor_layout;
      TextInputLayout shippingFloorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingFloorLayout == null) {
        break missingId;
      }

      id = R.id.shipping_house_zone;
      LinearLayout shippingHouseZone = ViewBindings.findChildViewById(rootView, id);
      if (shippingHouseZone == null) {
        break missingId;
      }

      // Reached only when every one of the thirteen lookups returned a non-null view.
      return new LayoutShippingAddressBinding((View) rootView, shippingAddressChooserBtn,
          shippingAddressChooserProgressBar, shippingAddressInput, shippingAddressLayout,
          shippingAddressLayoutHeader, shippingAddressTitle, shippingEntranceInput,
          shippingEntranceLayout, shippingFlatInput, shippingFlatLayout, shippingFloorInput,
          shippingFloorLayout, shippingHouseZone);
    }
    // Turns the numeric id into its full resource name; if only the house zone, checked last, were
    // absent, twelve lookups would have succeeded and the message would still name just that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in check order is reported, so a layout lacking several views
    // shows them one per failed run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
