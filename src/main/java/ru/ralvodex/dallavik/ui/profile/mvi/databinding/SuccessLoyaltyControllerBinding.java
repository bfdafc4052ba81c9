/*
 * Creates SuccessLoyaltyControllerBinding either by inflating R.layout.success_loyalty_controller
 * or by wrapping a view that is already inflated. Both inflate overloads end in bind, which looks
 * up the four children in a fixed order and stores them with the root. If any child is missing,
 * the first absent id is reported by its resource name in a NullPointerException, and no binding
 * is created.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.profile.mvi.R;

/**
 * Typed view handles for the success_loyalty_controller layout: close button, header and
 * subheader texts and the OK button. The root must be a ConstraintLayout.
 */
public final class SuccessLoyaltyControllerBinding implements ViewBinding {
  /**
   * The layout root after bind has cast it to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView successControllerCloseButton;

  @NonNull
  public final TextView successControllerHeaderText;

  @NonNull
  public final Button successControllerOkButton;

  @NonNull
  public final TextView successControllerSubheaderText;

  /**
   * Only stores the handles and checks nothing. Callers normally get an instance from bind, which
   * has already found every view.
   */
  public SuccessLoyaltyControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView successControllerCloseButton,
      @NonNull TextView successControllerHeaderText, @NonNull Button successControllerOkButton,
      @NonNull TextView successControllerSubheaderText) {
    this.rootView = rootView;
    this.successControllerCloseButton = successControllerCloseButton;
    this.successControllerHeaderText = successControllerHeaderText;
    this.successControllerOkButton = successControllerOkButton;
    this.successControllerSubheaderText = successControllerSubheaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML have nothing to be generated against,
   * and the view is not attached.
   */
  @NonNull
  public static SuccessLoyaltyControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessLoyaltyControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and only then added by hand. With attachToParent true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.success_loyalty_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs on the inflated root, not on parent.
    return bind(root);
  }

  @NonNull
  public static SuccessLoyaltyControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup sets id before searching. The first null breaks out with id naming that view,
    // and the constructor is reached only when all four are found.
    missingId: {
      id = R.id.success_controller_close_button;
      ImageView successControllerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (successControllerCloseButton == null) {
        break missingId;
      }

      id = R.id.success_controller_header_text;
      TextView successControllerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (successControllerHeaderText == null) {
        break missingId;
      }

      id = R.id.success_controller_ok_button;
      Button successControllerOkButton = ViewBindings.findChildViewById(rootView, id);
      if (successControllerOkButton == null) {
        break missingId;
      }

      id = R.id.success_controller_subheader_text;
      TextView successControllerSubheaderText = ViewBindings.findChildViewById(rootView, id);
      if (successControllerSubheaderText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new SuccessLoyaltyControllerBinding((ConstraintLayout) rootView,
          successControllerCloseButton, successControllerHeaderText, successControllerOkButton,
          successControllerSubheaderText);
    }
    // The resource name is written in the package:type/entry form, so the message names the absent
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
