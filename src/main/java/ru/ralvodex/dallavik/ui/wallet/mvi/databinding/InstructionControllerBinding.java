/*
 * Binds the close button, web content view, error page and loading spinner of the
 * instruction_controller layout under a CoordinatorLayout root. inflate builds the tree and hands
 * it to bind. bind resolves the four ids in the order close_button, content, error,
 * loading_indicator and stops at the first one not found, so the views after a missing one are
 * never looked up.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.ybq.android.spinkit.SpinKitView;
import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of instruction_controller; bind throws when one of them is missing, so every field is non-null.
 */
public final class InstructionControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * The generic lookup casts at the assignment, so a view with id content that is not a WebView
   * throws ClassCastException.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final SpinKitView loadingIndicator;

  public InstructionControllerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull WebView content, @NonNull ErrorPageView error, @NonNull SpinKitView loadingIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.error = error;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. With true, the inflater would return parent, so the
    // root is added by hand below and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.instruction_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionControllerBinding bind(@NonNull View rootView) {
    // Updated before each of the four lookups; on a break it holds the failing id.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      SpinKitView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new InstructionControllerBinding((CoordinatorLayout) rootView, closeButton, content, error, loadingIndicator);
    }
    // Resolves the id to its package:type/entry name, for example one ending in
    // id/loading_indicator when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
