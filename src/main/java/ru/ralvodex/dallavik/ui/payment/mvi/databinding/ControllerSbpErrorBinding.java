/*
 * Wraps the controller_sbp_error layout in typed references to its close and logo images, its
 * message and title texts and the ProgressButton okBtn, held in final fields next to the
 * ConstraintLayout root. Both inflate variants delegate to bind. bind resolves the short ids
 * closeBtn, logoImage, message, okBtn and title in that order and throws for the first one
 * missing.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.payment.mvi.R;

public final class ControllerSbpErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final ProgressButton okBtn;

  @NonNull
  public final MaterialTextView title;

  public ControllerSbpErrorBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatImageView logoImage,
      @NonNull MaterialTextView message, @NonNull ProgressButton okBtn,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.logoImage = logoImage;
    this.message = message;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerSbpErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSbpErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_sbp_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSbpErrorBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent lookup, so after a break it names the view that was missing. For
    // example, an absent okBtn leaves id equal to R.id.okBtn.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okBtn;
      ProgressButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all five views present; rootView must be a ConstraintLayout for the cast
      // to pass.
      return new ControllerSbpErrorBinding((ConstraintLayout) rootView, closeBtn, logoImage,
          message, okBtn, title);
    }
    // The exception message carries the resource name of the missing id rather than its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
