/*
 * Holds typed references to the views of the biometric_controller layout: a back image, three text
 * views, a numeric board and a PIN view under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up every child by id and builds the
 * binding only once all six are found; otherwise it throws with the first missing id. Callers then
 * reach the views through the public fields and getRoot.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.biometric.mvi.R;
import ru.ralvodex.dallavik.ui.biometric.mvi.pinview.PinView;
import ru.ralvodex.dallavik.ui.core.views.NumericBoardView;

public final class BiometricControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView biometricErrorMessage;

  @NonNull
  public final TextView biometricNormalMessage;

  @NonNull
  public final TextView biometricTitle;

  @NonNull
  public final NumericBoardView numberBoardView;

  @NonNull
  public final PinView pinView;

  public BiometricControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView biometricErrorMessage,
      @NonNull TextView biometricNormalMessage, @NonNull TextView biometricTitle,
      @NonNull NumericBoardView numberBoardView, @NonNull PinView pinView) {
    this.rootView = rootView;
    this.back = back;
    this.biometricErrorMessage = biometricErrorMessage;
    this.biometricNormalMessage = biometricNormalMessage;
    this.biometricTitle = biometricTitle;
    this.numberBoardView = numberBoardView;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached by addView below, so root is the
    // layout's own root view rather than parent, which lets bind cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.biometric_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves the block with id holding exactly that id; the checks run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.IdResources.biometricErrorMessage;
      TextView biometricErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (biometricErrorMessage == null) {
        break missingId;
      }

      id = R.IdResources.biometricNormalMessage;
      TextView biometricNormalMessage = ViewBindings.findChildViewById(rootView, id);
      if (biometricNormalMessage == null) {
        break missingId;
      }

      id = R.IdResources.biometricTitle;
      TextView biometricTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricTitle == null) {
        break missingId;
      }

      id = R.IdResources.numberBoardView;
      NumericBoardView numberBoardView = ViewBindings.findChildViewById(rootView, id);
      if (numberBoardView == null) {
        break missingId;
      }

      id = R.IdResources.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new BiometricControllerBinding((ConstraintLayout) rootView, back,
          biometricErrorMessage, biometricNormalMessage, biometricTitle, numberBoardView, pinView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing pinView
    // is reported by its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
