/*
 * Binds controller_apply_ticket_success: a ConstraintLayout root holding an AppCompatImageView
 * back button and a ProgressButton. inflate creates the tree and passes its root to bind. bind
 * finds the back button, then the button, by id, and throws naming the first one missing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ControllerApplyTicketSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressButton button;

  public ControllerApplyTicketSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ProgressButton button) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerApplyTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerApplyTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the root is added by addView only after
    // inflation completes; attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.controller_apply_ticket_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerApplyTicketSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.IdResources.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a ConstraintLayout.
      return new ControllerApplyTicketSuccessBinding((ConstraintLayout) rootView, backButton,
          button);
    }
    // This is reached only by a break, so id is that of backButton or button, whichever was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
