/*
 * Holds typed references to the onboarding_controller layout: a LinearLayout root, an icon
 * ImageView and a text view. inflate creates the tree and passes it to bind. bind looks up both
 * children by id and either builds the binding or throws naming the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.authentication.mvi.R;

@SuppressWarnings("ALL")
public final class OnboardingControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView onBoardingControllerIcon;

  @NonNull
  public final TextView onBoardingControllerText;

  /**
   * Field assignment only; bind is the path that checks both children exist.
   */
  public OnboardingControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onBoardingControllerIcon, @NonNull TextView onBoardingControllerText) {
    this.rootView = rootView;
    this.onBoardingControllerIcon = onBoardingControllerIcon;
    this.onBoardingControllerText = onBoardingControllerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.onboarding_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id already
    // set to the missing view.
    missingId: {
      id = R.id.on_boarding_controller_icon;
      ImageView onBoardingControllerIcon = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingControllerIcon == null) {
        break missingId;
      }

      id = R.id.on_boarding_controller_text;
      TextView onBoardingControllerText = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingControllerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException even
      // when both children exist.
      return new OnboardingControllerBinding((LinearLayout) rootView, onBoardingControllerIcon,
          onBoardingControllerText);
    }
    // For example, if only the text view is missing, id still holds its id and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
