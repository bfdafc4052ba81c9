/*
 * Holds typed references to the three views of the onboarding_item_controller layout under a
 * LinearLayout root. The holder comes either from inflate, which delegates to bind, or from
 * binding an existing root directly. bind stops at the first required ID it cannot find and throws
 * an exception naming it.
 */
package com.selsalix.ui_scan_and_go.databinding;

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

import com.selsalix.ui_scan_and_go.R;

public final class OnboardingItemControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onboardingDescriptionText;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingMainText;

  /**
   * Stores references only. All validation lives in bind.
   */
  public OnboardingItemControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingDescriptionText, @NonNull ImageView onboardingImage,
      @NonNull TextView onboardingMainText) {
    this.rootView = rootView;
    this.onboardingDescriptionText = onboardingDescriptionText;
    this.onboardingImage = onboardingImage;
    this.onboardingMainText = onboardingMainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view manually. Parent-based layout params still apply,
    // while bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.onboarding_item_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding_description_text;
      TextView onboardingDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescriptionText == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_main_text;
      TextView onboardingMainText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMainText == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups succeed. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new OnboardingItemControllerBinding((LinearLayout) rootView,
          onboardingDescriptionText, onboardingImage, onboardingMainText);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
