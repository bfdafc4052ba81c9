/*
 * Gives typed access to the views of the calsalio_onboarding_controller layout: a TabLayout, a
 * TextView, a SwipeConfigurableViewPager and an AppCompatButton. inflate builds the layout and
 * hands its root to bind, and bind can also wrap a root inflated elsewhere. Each lookup must
 * succeed before the constructor runs, so bind only returns an instance once all four views are
 * found.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selsalix.ui_scan_and_go.R;

import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;

/**
 * Binds the four views of calsalio_onboarding_controller. Each one is required, and the root must
 * be a ConstraintLayout.
 */
public final class ScanGoOnboardingControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout onboardingControllerDots;

  @NonNull
  public final TextView onboardingControllerSkipButton;

  /**
   * Typed as the SwipeConfigurableViewPager class, so the view under this id must be that class or
   * a subclass; otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeConfigurableViewPager onboardingControllerViewPager;

  @NonNull
  public final AppCompatButton onboardingExitButton;

  public ScanGoOnboardingControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout onboardingControllerDots,
      @NonNull TextView onboardingControllerSkipButton,
      @NonNull SwipeConfigurableViewPager onboardingControllerViewPager,
      @NonNull AppCompatButton onboardingExitButton) {
    this.rootView = rootView;
    this.onboardingControllerDots = onboardingControllerDots;
    this.onboardingControllerSkipButton = onboardingControllerSkipButton;
    this.onboardingControllerViewPager = onboardingControllerViewPager;
    this.onboardingExitButton = onboardingExitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanGoOnboardingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanGoOnboardingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. A given
    // parent only provides layout params here.
    View root = inflater.inflate(R.layout.calsalio_onboarding_controller, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. This
    // happens before bind, so a view that bind rejects is still attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanGoOnboardingControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if the dots and skip
    // button are found but the view pager is absent, id holds onboarding_controller_view_pager and
    // onboarding_exit_button is never looked up.
    missingId: {
      id = R.ViewIds.onboarding_controller_dots;
      TabLayout onboardingControllerDots = ViewBindings.findChildViewById(rootView, id);
      if (onboardingControllerDots == null) {
        break missingId;
      }

      id = R.ViewIds.onboarding_controller_skip_button;
      TextView onboardingControllerSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingControllerSkipButton == null) {
        break missingId;
      }

      id = R.ViewIds.onboarding_controller_view_pager;
      // A view under this id that is not a SwipeConfigurableViewPager fails here with
      // ClassCastException, not through the missing-view path below.
      SwipeConfigurableViewPager onboardingControllerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingControllerViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.onboarding_exit_button;
      AppCompatButton onboardingExitButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExitButton == null) {
        break missingId;
      }

      return new ScanGoOnboardingControllerBinding((ConstraintLayout) rootView,
          onboardingControllerDots, onboardingControllerSkipButton, onboardingControllerViewPager,
          onboardingExitButton);
    }
    // getResourceName converts the recorded id into its package:type/name text, so the exception
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
