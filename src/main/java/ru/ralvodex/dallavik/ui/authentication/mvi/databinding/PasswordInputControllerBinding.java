/*
 * Holds typed references to the views of the password input layout so callers can reach them
 * without repeated id lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a view tree they already have. bind looks
 * up each required child by id in a fixed order and either constructs the binding with all eight
 * views or throws on the first id it cannot find, so a returned instance never holds a null field.
 * getRoot exposes the top view for placing on screen.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.ralvodex.dallavik.ui.authentication.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class PasswordInputControllerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText passwordInputControllerEditText;

  @NonNull
  public final TextInputLayout passwordInputControllerEditTextLayout;

  @NonNull
  public final TextView passwordInputControllerRestorePasswordButton;

  @NonNull
  public final ProgressButton passwordInputControllerSaveButton;

  @NonNull
  public final TextView passwordInputControllerSubtitle;

  @NonNull
  public final TextView passwordInputControllerTitle;

  @NonNull
  public final Toolbar passwordInputControllerToolbar;

  @NonNull
  public final TextView passwordInputForgetPasswordButton;

  /**
   * Only stores the views as given; no lookup or null check happens here, so a caller bypassing
   * bind must supply matching, non-null views itself.
   */
  public PasswordInputControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText passwordInputControllerEditText,
      @NonNull TextInputLayout passwordInputControllerEditTextLayout,
      @NonNull TextView passwordInputControllerRestorePasswordButton,
      @NonNull ProgressButton passwordInputControllerSaveButton,
      @NonNull TextView passwordInputControllerSubtitle, @NonNull TextView passwordInputControllerTitle,
      @NonNull Toolbar passwordInputControllerToolbar,
      @NonNull TextView passwordInputForgetPasswordButton) {
    this.rootView = rootView;
    this.passwordInputControllerEditText = passwordInputControllerEditText;
    this.passwordInputControllerEditTextLayout = passwordInputControllerEditTextLayout;
    this.passwordInputControllerRestorePasswordButton = passwordInputControllerRestorePasswordButton;
    this.passwordInputControllerSaveButton = passwordInputControllerSaveButton;
    this.passwordInputControllerSubtitle = passwordInputControllerSubtitle;
    this.passwordInputControllerTitle = passwordInputControllerTitle;
    this.passwordInputControllerToolbar = passwordInputControllerToolbar;
    this.passwordInputForgetPasswordButton = passwordInputForgetPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view the inflated root itself
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.password_input_controller, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // absent; for example, if the edit text is found but its layout is not, id holds
    // password_input_controller_edit_text_layout when control reaches the throw.
    missingId: {
      id = R.id.password_input_controller_edit_text;
      TextInputEditText passwordInputControllerEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerEditText == null) {
        break missingId;
      }

      id = R.id.password_input_controller_edit_text_layout;
      TextInputLayout passwordInputControllerEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerEditTextLayout == null) {
        break missingId;
      }

      id = R.id.password_input_controller_restore_password_button;
      TextView passwordInputControllerRestorePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerRestorePasswordButton == null) {
        break missingId;
      }

      id = R.id.password_input_controller_save_button;
      ProgressButton passwordInputControllerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerSaveButton == null) {
        break missingId;
      }

      id = R.id.password_input_controller_subtitle;
      TextView passwordInputControllerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerSubtitle == null) {
        break missingId;
      }

      id = R.id.password_input_controller_title;
      TextView passwordInputControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerTitle == null) {
        break missingId;
      }

      id = R.id.password_input_controller_toolbar;
      Toolbar passwordInputControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputControllerToolbar == null) {
        break missingId;
      }

      id = R.id.password_input_forget_password_button;
      TextView passwordInputForgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputForgetPasswordButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new PasswordInputControllerBinding((LinearLayout) rootView,
          passwordInputControllerEditText, passwordInputControllerEditTextLayout,
          passwordInputControllerRestorePasswordButton, passwordInputControllerSaveButton,
          passwordInputControllerSubtitle, passwordInputControllerTitle,
          passwordInputControllerToolbar, passwordInputForgetPasswordButton);
    }
    // Runs only after a break; the id is resolved to its resource name so the message identifies
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
