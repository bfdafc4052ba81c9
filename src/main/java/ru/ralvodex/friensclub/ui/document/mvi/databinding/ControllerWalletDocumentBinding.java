/*
 * View binding for the wallet document layout: inflate builds the view hierarchy, and bind finds
 * each required child by id and holds them in final fields. bind either returns a binding with
 * every child present or throws NullPointerException naming the first id it could not find.
 * rootLayout and root refer to the same ConstraintLayout, the layout's root view.
 */
package ru.ralvodex.friensclub.ui.document.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.friensclub.ui.document.mvi.R;

public final class ControllerWalletDocumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressButton agreeButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final WebView controllerContent;

  @NonNull
  public final ErrorView controllerError;

  @NonNull
  public final ProgressBar controllerLoad;

  @NonNull
  public final ConstraintLayout root;

  public ControllerWalletDocumentBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ProgressButton agreeButton, @NonNull final AppCompatImageView closeButton,
      @NonNull final WebView controllerContent, @NonNull final ErrorView controllerError,
      @NonNull final ProgressBar controllerLoad, @NonNull final ConstraintLayout root) {
    this.rootLayout = rootLayout;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.controllerContent = controllerContent;
    this.controllerError = controllerError;
    this.controllerLoad = controllerLoad;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, the same object as the root field.
    return rootLayout;
  }

  @NonNull
  public static ControllerWalletDocumentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWalletDocumentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // attachToRoot is always passed to inflate as false and handled by addView below, so rootView
    // is the layout's own root, not the parent. When attachToRoot is true, root must be non-null
    // or addView throws.
    final View rootView = inflater.inflate(R.layout.controller_wallet_document, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ControllerWalletDocumentBinding bind(@NonNull final View view) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view for the error below. Lookups stop at the first miss.
    missingId: {
      id = R.id.agreeButton;
      final ProgressButton agreeButton = ViewBindings.findChildViewById(view, id);
      if (agreeButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      final AppCompatImageView closeButton = ViewBindings.findChildViewById(view, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.controller_content;
      final WebView controllerContent = ViewBindings.findChildViewById(view, id);
      if (controllerContent == null) {
        break missingId;
      }
      id = R.id.controller_error;
      final ErrorView controllerError = ViewBindings.findChildViewById(view, id);
      if (controllerError == null) {
        break missingId;
      }
      id = R.id.controller_load;
      final ProgressBar controllerLoad = ViewBindings.findChildViewById(view, id);
      if (controllerLoad == null) {
        break missingId;
      }
      // The given view itself is cast, so bind fails with ClassCastException if it is not a
      // ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) view;
      return new ControllerWalletDocumentBinding((ConstraintLayout) view, agreeButton,
          closeButton, controllerContent, controllerError, controllerLoad, root);
    }
    // Reached only by break; getResourceName turns the numeric id into its resource name for the
    // message.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
