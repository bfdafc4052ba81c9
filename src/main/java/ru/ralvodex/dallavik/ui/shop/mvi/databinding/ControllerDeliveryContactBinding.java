/*
 * Holds typed references to the widgets of the delivery contact layout, so callers use fields
 * instead of repeated lookups. Both inflate methods end in bind, and a caller can also hand an
 * already inflated view straight to bind. bind resolves fifteen ids under the root in a fixed
 * order. It builds the instance only when every one is found, and otherwise throws a
 * NullPointerException naming the first id that failed. Once built, the instance only exposes
 * these views and keeps no other state.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.views.CustomTextInputEditText;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Implements ViewBinding, so code that accepts any ViewBinding can reach this screen's root
 * through getRoot.
 */
public final class ControllerDeliveryContactBinding implements ViewBinding {
  /**
   * The root must really be a CoordinatorLayout: bind casts the passed view to that type, and a
   * different root type raises ClassCastException once all lookups have succeeded.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout deliveryContactControllerAppbar;

  @NonNull
  public final MaterialButton deliveryContactControllerChooserBtn;

  /**
   * A second SpinKitView, distinct from deliveryContactControllerProgressBar and resolved by its
   * own id, so the layout has to declare both.
   */
  @NonNull
  public final SpinKitView deliveryContactControllerChooserProgressBar;

  @NonNull
  public final NestedScrollView deliveryContactControllerContent;

  /**
   * Each input field is resolved by its own id, separately from the TextInputLayout with the same
   * name prefix, so the layout must give an id to both the input and its layout.
   */
  @NonNull
  public final CustomTextInputEditText deliveryContactControllerEmailInput;

  @NonNull
  public final TextInputLayout deliveryContactControllerEmailLayout;

  @NonNull
  public final ErrorView deliveryContactControllerError;

  @NonNull
  public final CustomTextInputEditText deliveryContactControllerFullNameInput;

  @NonNull
  public final TextInputLayout deliveryContactControllerFullNameLayout;

  @NonNull
  public final ProgressButton deliveryContactControllerNextBtn;

  @NonNull
  public final CustomTextInputEditText deliveryContactControllerPhoneInput;

  @NonNull
  public final TextInputLayout deliveryContactControllerPhoneLayout;

  @NonNull
  public final SpinKitView deliveryContactControllerProgressBar;

  @NonNull
  public final MaterialTextView deliveryContactControllerTitle;

  @NonNull
  public final Toolbar deliveryContactControllerToolbar;

  public ControllerDeliveryContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout deliveryContactControllerAppbar,
      @NonNull MaterialButton deliveryContactControllerChooserBtn,
      @NonNull SpinKitView deliveryContactControllerChooserProgressBar,
      @NonNull NestedScrollView deliveryContactControllerContent,
      @NonNull CustomTextInputEditText deliveryContactControllerEmailInput,
      @NonNull TextInputLayout deliveryContactControllerEmailLayout,
      @NonNull ErrorView deliveryContactControllerError,
      @NonNull CustomTextInputEditText deliveryContactControllerFullNameInput,
      @NonNull TextInputLayout deliveryContactControllerFullNameLayout,
      @NonNull ProgressButton deliveryContactControllerNextBtn,
      @NonNull CustomTextInputEditText deliveryContactControllerPhoneInput,
      @NonNull TextInputLayout deliveryContactControllerPhoneLayout,
      @NonNull SpinKitView deliveryContactControllerProgressBar,
      @NonNull MaterialTextView deliveryContactControllerTitle,
      @NonNull Toolbar deliveryContactControllerToolbar) {
    this.rootView = rootView;
    this.deliveryContactControllerAppbar = deliveryContactControllerAppbar;
    this.deliveryContactControllerChooserBtn = deliveryContactControllerChooserBtn;
    this.deliveryContactControllerChooserProgressBar = deliveryContactControllerChooserProgressBar;
    this.deliveryContactControllerContent = deliveryContactControllerContent;
    this.deliveryContactControllerEmailInput = deliveryContactControllerEmailInput;
    this.deliveryContactControllerEmailLayout = deliveryContactControllerEmailLayout;
    this.deliveryContactControllerError = deliveryContactControllerError;
    this.deliveryContactControllerFullNameInput = deliveryContactControllerFullNameInput;
    this.deliveryContactControllerFullNameLayout = deliveryContactControllerFullNameLayout;
    this.deliveryContactControllerNextBtn = deliveryContactControllerNextBtn;
    this.deliveryContactControllerPhoneInput = deliveryContactControllerPhoneInput;
    this.deliveryContactControllerPhoneLayout = deliveryContactControllerPhoneLayout;
    this.deliveryContactControllerProgressBar = deliveryContactControllerProgressBar;
    this.deliveryContactControllerTitle = deliveryContactControllerTitle;
    this.deliveryContactControllerToolbar = deliveryContactControllerToolbar;
  }

  /**
   * Returns the same object that bind received, typed as CoordinatorLayout, which narrows
   * ViewBinding's View return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. With a null parent the inflater ignores the root's
   * layout_ attributes, so the caller must supply layout params when adding the view later.
   */
  @NonNull
  public static ControllerDeliveryContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDeliveryContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams suited to it, but passes
    // false so the inflater does not attach. With true the inflater would return the parent rather
    // than the layout root.
    View root = inflater.inflate(R.layout.controller_delivery_contact, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDeliveryContactBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below the block, and only the path
    // where all fifteen succeed reaches the return inside it.
    missingId: {
      id = R.id.delivery_contact_controller_appbar;
      // findChildViewById returns null when no view under rootView has the id. If the view found
      // is not an AppBarLayout, the assignment throws ClassCastException.
      AppBarLayout deliveryContactControllerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerAppbar == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_chooser_btn;
      MaterialButton deliveryContactControllerChooserBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerChooserBtn == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_chooser_progress_bar;
      SpinKitView deliveryContactControllerChooserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerChooserProgressBar == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_content;
      NestedScrollView deliveryContactControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerContent == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_email_input;
      CustomTextInputEditText deliveryContactControllerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerEmailInput == null) {
        break missingId;
      }

      // Example: if the layout lacks delivery_contact_controller_email_layout, the first five
      // lookups succeed and this sixth one returns null. id still holds this id, so the exception
      // message ends with its resource name.
      id = R.id.delivery_contact_controller_email_layout;
      TextInputLayout deliveryContactControllerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerEmailLayout == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_error;
      ErrorView deliveryContactControllerError = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerError == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_full_name_input;
      CustomTextInputEditText deliveryContactControllerFullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerFullNameInput == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_full_name_layout;
      TextInputLayout deliveryContactControllerFullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerFullNameLayout == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_next_btn;
      ProgressButton deliveryContactControllerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerNextBtn == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_phone_input;
      CustomTextInputEditText deliveryContactControllerPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerPhoneInput == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_phone_layout;
      TextInputLayout deliveryContactControllerPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_progress_bar;
      SpinKitView deliveryContactControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerProgressBar == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_title;
      MaterialTextView deliveryContactControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerTitle == null) {
        break missingId;
      }

      id = R.id.delivery_contact_controller_toolbar;
      Toolbar deliveryContactControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactControllerToolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share a type (three
      // CustomTextInputEditText, three TextInputLayout, two SpinKitView), so a swap would still
      // compile but put views in the wrong fields.
      return new ControllerDeliveryContactBinding((CoordinatorLayout) rootView,
          deliveryContactControllerAppbar, deliveryContactControllerChooserBtn,
          deliveryContactControllerChooserProgressBar, deliveryContactControllerContent,
          deliveryContactControllerEmailInput, deliveryContactControllerEmailLayout,
          deliveryContactControllerError, deliveryContactControllerFullNameInput,
          deliveryContactControllerFullNameLayout, deliveryContactControllerNextBtn,
          deliveryContactControllerPhoneInput, deliveryContactControllerPhoneLayout,
          deliveryContactControllerProgressBar, deliveryContactControllerTitle,
          deliveryContactControllerToolbar);
    }
    // getResourceName gives the full package:type/entry name, which tells the reader exactly which
    // view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
