/*
 * Binds the controller_delivery layout: inflate creates the view tree under a CoordinatorLayout
 * root, and bind looks up its eight child views by id. These run from the app bar and toolbar to
 * the scroll content, progress bar, error view, next button and welcome texts. The binding keeps
 * the views in final fields and returns the root from getRoot. A missing id stops bind at the
 * first absent view and throws with that view's resource name.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerDeliveryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView welcomeText;

  @NonNull
  public final MaterialTextView welcomeTitle;

  /**
   * Fields are assigned straight from the arguments, in the order bind passes them.
   */
  public ControllerDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull NestedScrollView content,
      @NonNull ErrorView errorView, @NonNull ProgressButton nextButton,
      @NonNull SpinKitView progressBar, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView welcomeText, @NonNull MaterialTextView welcomeTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.errorView = errorView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself. Passing
    // parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.controller_delivery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom, and id is updated before each one, so it names whichever view
      // was absent when the block is left.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      MaterialTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      MaterialTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the layout root to be
      // a CoordinatorLayout.
      return new ControllerDeliveryBinding((CoordinatorLayout) rootView, appBar, content,
          errorView, nextButton, progressBar, toolbar, welcomeText, welcomeTitle);
    }
    // For example, an absent nextButton yields a message ending in id/nextButton, built from the
    // resource name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
