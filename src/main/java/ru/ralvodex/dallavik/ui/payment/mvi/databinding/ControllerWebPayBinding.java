/*
 * Binds the controller_web_pay layout to typed fields for its error view, progress bar, toolbar
 * and web view. Both inflate variants expand the layout unattached and, when asked, add it to the
 * parent before calling bind. bind finds each child by ID in the order error, progress, toolbar,
 * web view, and the first one missing ends the search. That ID is reported in a
 * NullPointerException instead of producing a partly filled binding.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.payment.mvi.R;

public final class ControllerWebPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorView controllerWebPayError;

  @NonNull
  public final ProgressBar controllerWebPayProgress;

  @NonNull
  public final Toolbar controllerWebPayToolbar;

  @NonNull
  public final WebView controllerWebPayWebView;

  public ControllerWebPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView controllerWebPayError, @NonNull ProgressBar controllerWebPayProgress,
      @NonNull Toolbar controllerWebPayToolbar, @NonNull WebView controllerWebPayWebView) {
    this.rootView = rootView;
    this.controllerWebPayError = controllerWebPayError;
    this.controllerWebPayProgress = controllerWebPayProgress;
    this.controllerWebPayToolbar = controllerWebPayToolbar;
    this.controllerWebPayWebView = controllerWebPayWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately makes bind always receive the
    // layout root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_web_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWebPayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.controller_web_pay_error;
      ErrorView controllerWebPayError = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (controllerWebPayError == null) {
        break missingId;
      }

      id = R.id.controller_web_pay_progress;
      ProgressBar controllerWebPayProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (controllerWebPayProgress == null) {
        break missingId;
      }

      id = R.id.controller_web_pay_toolbar;
      Toolbar controllerWebPayToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (controllerWebPayToolbar == null) {
        break missingId;
      }

      id = R.id.controller_web_pay_web_view;
      WebView controllerWebPayWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (controllerWebPayWebView == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ControllerWebPayBinding((ConstraintLayout) rootView, controllerWebPayError,
          controllerWebPayProgress, controllerWebPayToolbar, controllerWebPayWebView);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
