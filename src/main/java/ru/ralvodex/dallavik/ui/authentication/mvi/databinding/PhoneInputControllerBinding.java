/*
 * Binds the six child views of the phone input layout to typed fields under a CoordinatorLayout
 * root. inflate builds the layout detached and delegates to bind, which finds each child by id and
 * either returns a fully populated instance or throws naming the first missing id. Because every
 * field is final and set once, a binding reflects the view tree it was built from and is not
 * refreshed if that tree changes.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.authentication.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class PhoneInputControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Toolbar phoneInputControllerToolbar;

  @NonNull
  public final EditText phoneInputEditText;

  @NonNull
  public final TextView phoneInputPolicy;

  @NonNull
  public final ProgressButton phoneInputSendButton;

  @NonNull
  public final TextView title;

  /**
   * Assigns the fields directly; only bind checks that none of them is null.
   */
  public PhoneInputControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull Toolbar phoneInputControllerToolbar,
      @NonNull EditText phoneInputEditText, @NonNull TextView phoneInputPolicy,
      @NonNull ProgressButton phoneInputSendButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.phoneInputControllerToolbar = phoneInputControllerToolbar;
    this.phoneInputEditText = phoneInputEditText;
    this.phoneInputPolicy = phoneInputPolicy;
    this.phoneInputSendButton = phoneInputSendButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own top view;
    // attaching happens afterwards, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_input_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run in field order: description, toolbar, edit text, policy, send button, title; the
    // first one that is absent skips the rest, and id still holds its id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.phone_input_controller_toolbar;
      Toolbar phoneInputControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputControllerToolbar == null) {
        break missingId;
      }

      id = R.id.phone_input_edit_text;
      // Generic lookup result is cast to the declared type on assignment, so a view of an
      // unrelated class under this id throws ClassCastException rather than returning null.
      EditText phoneInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_policy;
      TextView phoneInputPolicy = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputPolicy == null) {
        break missingId;
      }

      id = R.id.phone_input_send_button;
      ProgressButton phoneInputSendButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputSendButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Root must be a CoordinatorLayout or the cast throws.
      return new PhoneInputControllerBinding((CoordinatorLayout) rootView, description,
          phoneInputControllerToolbar, phoneInputEditText, phoneInputPolicy, phoneInputSendButton,
          title);
    }
    // Builds the message from the resource name of the id that failed, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
