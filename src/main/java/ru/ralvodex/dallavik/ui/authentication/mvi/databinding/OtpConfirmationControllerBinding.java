/*
 * Maps the otp_confirmation_controller layout to twelve typed fields: a LinearLayout root, a
 * content ConstraintLayout, a NumericBoardView, a SpinKitView, a toolbar and seven text views,
 * four of them numbered. inflate creates the view tree and, when asked, adds it to a parent before
 * calling bind. bind looks up the eleven children in a fixed order, each by its own id. It builds
 * the binding only if every child is found; otherwise it throws with the resource name of the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.authentication.mvi.R;
import ru.ralvodex.dallavik.ui.core.views.NumericBoardView;

@SuppressWarnings("ALL")
public final class OtpConfirmationControllerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout otpConfirmationControllerContent;

  @NonNull
  public final NumericBoardView otpConfirmationControllerKeyboard;

  @NonNull
  public final SpinKitView otpConfirmationControllerLoading;

  @NonNull
  public final TextView otpConfirmationControllerMessage;

  /**
   * The four numbered text views are separate fields, each bound to its own id, so code that
   * addresses them by position must pick the matching field.
   */
  @NonNull
  public final TextView otpConfirmationControllerNumber1;

  @NonNull
  public final TextView otpConfirmationControllerNumber2;

  @NonNull
  public final TextView otpConfirmationControllerNumber3;

  @NonNull
  public final TextView otpConfirmationControllerNumber4;

  @NonNull
  public final TextView otpConfirmationControllerPhoneNumber;

  @NonNull
  public final Toolbar otpConfirmationControllerToolbar;

  @NonNull
  public final TextView otpConfirmationError;

  /**
   * Performs no null checks of its own; bind is the route that ensures all twelve arguments exist.
   */
  public OtpConfirmationControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout otpConfirmationControllerContent,
      @NonNull NumericBoardView otpConfirmationControllerKeyboard,
      @NonNull SpinKitView otpConfirmationControllerLoading,
      @NonNull TextView otpConfirmationControllerMessage,
      @NonNull TextView otpConfirmationControllerNumber1,
      @NonNull TextView otpConfirmationControllerNumber2,
      @NonNull TextView otpConfirmationControllerNumber3,
      @NonNull TextView otpConfirmationControllerNumber4,
      @NonNull TextView otpConfirmationControllerPhoneNumber,
      @NonNull Toolbar otpConfirmationControllerToolbar,
      @NonNull TextView otpConfirmationError) {
    this.rootView = rootView;
    this.otpConfirmationControllerContent = otpConfirmationControllerContent;
    this.otpConfirmationControllerKeyboard = otpConfirmationControllerKeyboard;
    this.otpConfirmationControllerLoading = otpConfirmationControllerLoading;
    this.otpConfirmationControllerMessage = otpConfirmationControllerMessage;
    this.otpConfirmationControllerNumber1 = otpConfirmationControllerNumber1;
    this.otpConfirmationControllerNumber2 = otpConfirmationControllerNumber2;
    this.otpConfirmationControllerNumber3 = otpConfirmationControllerNumber3;
    this.otpConfirmationControllerNumber4 = otpConfirmationControllerNumber4;
    this.otpConfirmationControllerPhoneNumber = otpConfirmationControllerPhoneNumber;
    this.otpConfirmationControllerToolbar = otpConfirmationControllerToolbar;
    this.otpConfirmationError = otpConfirmationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpConfirmationControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is free to be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpConfirmationControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; passing false keeps the inflater
    // from adding the view, which happens next if requested.
    View root = inflater.inflate(R.layout.otp_confirmation_controller, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. addView runs before bind, so if a
      // child is missing the root stays attached even though bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpConfirmationControllerBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, which the error path reuses.
    int id;
    // Any break leaves this block before the constructor, so a partly filled binding is never
    // created.
    missingId: {
      id = R.id.otp_confirmation_controller_content;
      // Each lookup uses ViewBindings.findChildViewById on rootView, and its result is checked for
      // null before the next lookup starts.
      ConstraintLayout otpConfirmationControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerContent == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_keyboard;
      NumericBoardView otpConfirmationControllerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerKeyboard == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_loading;
      SpinKitView otpConfirmationControllerLoading = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerLoading == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_message;
      TextView otpConfirmationControllerMessage = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerMessage == null) {
        break missingId;
      }

      // Number views are checked one to four in order; if the second and third are both missing,
      // the error names the second.
      id = R.id.otp_confirmation_controller_number_1;
      TextView otpConfirmationControllerNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerNumber1 == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_number_2;
      TextView otpConfirmationControllerNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerNumber2 == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_number_3;
      TextView otpConfirmationControllerNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerNumber3 == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_number_4;
      TextView otpConfirmationControllerNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerNumber4 == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_phone_number;
      TextView otpConfirmationControllerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.otp_confirmation_controller_toolbar;
      Toolbar otpConfirmationControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationControllerToolbar == null) {
        break missingId;
      }

      // This is the last required child, so passing this check means all eleven were found.
      id = R.id.otp_confirmation_error;
      TextView otpConfirmationError = ViewBindings.findChildViewById(rootView, id);
      if (otpConfirmationError == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException here,
      // after all lookups have succeeded.
      return new OtpConfirmationControllerBinding((LinearLayout) rootView,
          otpConfirmationControllerContent, otpConfirmationControllerKeyboard,
          otpConfirmationControllerLoading, otpConfirmationControllerMessage,
          otpConfirmationControllerNumber1, otpConfirmationControllerNumber2,
          otpConfirmationControllerNumber3, otpConfirmationControllerNumber4,
          otpConfirmationControllerPhoneNumber, otpConfirmationControllerToolbar,
          otpConfirmationError);
    }
    // getResourceName turns the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that name appended; for example, a
    // missing toolbar is reported under the toolbar's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
