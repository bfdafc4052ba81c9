/*
 * Binds the replacement-options screen's layout to typed, final references for its app bar,
 * toolbar, scrolling content, packaging section, package dialog view, next button, error view and
 * spinner. The inflate overloads build the view tree and pass it to bind. bind fetches each of the
 * eight required children by ID in a fixed order and throws on the first one missing. bind can
 * also be called on a tree inflated elsewhere. The finished binding holds those views and nothing
 * else.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.dialogs.MessageServerModelView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerReplacementOptionsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to CoordinatorLayout, and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout replacementOptionsControllerAppbar;

  @NonNull
  public final NestedScrollView replacementOptionsControllerContent;

  @NonNull
  public final ErrorView replacementOptionsControllerError;

  @NonNull
  public final ProgressButton replacementOptionsControllerNextBtn;

  @NonNull
  public final SpinKitView replacementOptionsControllerProgressBar;

  @NonNull
  public final Toolbar replacementOptionsControllerToolbar;

  /**
   * A custom dialog view from the core dialogs package, looked up like any other child, so the
   * layout must include it for bind to succeed.
   */
  @NonNull
  public final MessageServerModelView replacementOptionsPackageDialog;

  @NonNull
  public final LinearLayout replacementOptionsPackagingSection;

  /**
   * Assigns fields without validation. The non-null guarantee comes from bind, which calls this
   * only after every lookup has succeeded.
   */
  public ControllerReplacementOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout replacementOptionsControllerAppbar,
      @NonNull NestedScrollView replacementOptionsControllerContent,
      @NonNull ErrorView replacementOptionsControllerError,
      @NonNull ProgressButton replacementOptionsControllerNextBtn,
      @NonNull SpinKitView replacementOptionsControllerProgressBar,
      @NonNull Toolbar replacementOptionsControllerToolbar,
      @NonNull MessageServerModelView replacementOptionsPackageDialog,
      @NonNull LinearLayout replacementOptionsPackagingSection) {
    this.root = rootView;
    this.replacementOptionsControllerAppbar = replacementOptionsControllerAppbar;
    this.replacementOptionsControllerContent = replacementOptionsControllerContent;
    this.replacementOptionsControllerError = replacementOptionsControllerError;
    this.replacementOptionsControllerNextBtn = replacementOptionsControllerNextBtn;
    this.replacementOptionsControllerProgressBar = replacementOptionsControllerProgressBar;
    this.replacementOptionsControllerToolbar = replacementOptionsControllerToolbar;
    this.replacementOptionsPackageDialog = replacementOptionsPackageDialog;
    this.replacementOptionsPackagingSection = replacementOptionsPackagingSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerReplacementOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerReplacementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, not the parent. When
    // attachToParent is set, the parent still supplies layout params and the root is added to it
    // next.
    View root = inflater.inflate(R.layout.controller_replacement_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after attaching, so a layout missing a required child throws even though the
    // root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ControllerReplacementOptionsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the ID that came back
    // empty. If both the content view and the next button were missing, content is reported
    // because it is looked up first.
    int id;
    // Leaving this labeled block early skips the return and lands on the exception below.
    missingId: {
      id = R.Id.replacement_options_controller_appbar;
      AppBarLayout replacementOptionsControllerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsControllerAppbar == null) {
        break missingId;
      }

      id = R.Id.replacement_options_controller_content;
      NestedScrollView replacementOptionsControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsControllerContent == null) {
        break missingId;
      }

      id = R.Id.replacement_options_controller_error;
      ErrorView replacementOptionsControllerError = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsControllerError == null) {
        break missingId;
      }

      id = R.Id.replacement_options_controller_next_btn;
      ProgressButton replacementOptionsControllerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsControllerNextBtn == null) {
        break missingId;
      }

      id = R.Id.replacement_options_controller_progress_bar;
      SpinKitView replacementOptionsControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsControllerProgressBar == null) {
        break missingId;
      }

      id = R.Id.replacement_options_controller_toolbar;
      Toolbar replacementOptionsControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsControllerToolbar == null) {
        break missingId;
      }

      id = R.Id.replacement_options_package_dialog;
      MessageServerModelView replacementOptionsPackageDialog = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsPackageDialog == null) {
        break missingId;
      }

      id = R.Id.replacement_options_packaging_section;
      LinearLayout replacementOptionsPackagingSection = ViewBindings.findChildViewById(rootView, id);
      if (replacementOptionsPackagingSection == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException
      // instead of the missing-view message.
      return new ControllerReplacementOptionsBinding((CoordinatorLayout) rootView,
          replacementOptionsControllerAppbar, replacementOptionsControllerContent,
          replacementOptionsControllerError, replacementOptionsControllerNextBtn,
          replacementOptionsControllerProgressBar, replacementOptionsControllerToolbar,
          replacementOptionsPackageDialog, replacementOptionsPackagingSection);
    }
    // getResourceName gives the ID in package:type/name form, so the message names the view. The
    // error surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
