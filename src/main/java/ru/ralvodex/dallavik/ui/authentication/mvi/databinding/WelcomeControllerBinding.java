/*
 * Binds the welcome layout's four children, a TabLayout, a Button, a SwipeConfigurableViewPager
 * and a FrameLayout, under a LinearLayout root. bind looks them up in a fixed order and throws on
 * the first missing id, and inflate creates the layout and routes it through bind, so every
 * instance has all four views set.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.authentication.mvi.R;
import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;

public final class WelcomeControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout welcomeControllerDots;

  @NonNull
  public final Button welcomeControllerPhoneButton;

  @NonNull
  public final SwipeConfigurableViewPager welcomeControllerViewPager;

  @NonNull
  public final FrameLayout welcomeControllerVkButton;

  /**
   * Assigns the views as passed; null checks exist only in bind.
   */
  public WelcomeControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout welcomeControllerDots, @NonNull Button welcomeControllerPhoneButton,
      @NonNull SwipeConfigurableViewPager welcomeControllerViewPager,
      @NonNull FrameLayout welcomeControllerVkButton) {
    this.rootView = rootView;
    this.welcomeControllerDots = welcomeControllerDots;
    this.welcomeControllerPhoneButton = welcomeControllerPhoneButton;
    this.welcomeControllerViewPager = welcomeControllerViewPager;
    this.welcomeControllerVkButton = welcomeControllerVkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own top view; attaching
    // happens next, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Order of lookup is dots, phone button, pager, then the FrameLayout button; the first absent
    // view breaks out with id still set to its id.
    missingId: {
      id = R.id.welcome_controller_dots;
      TabLayout welcomeControllerDots = ViewBindings.findChildViewById(rootView, id);
      if (welcomeControllerDots == null) {
        break missingId;
      }

      id = R.id.welcome_controller_phone_button;
      Button welcomeControllerPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeControllerPhoneButton == null) {
        break missingId;
      }

      id = R.id.welcome_controller_view_pager;
      SwipeConfigurableViewPager welcomeControllerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeControllerViewPager == null) {
        break missingId;
      }

      id = R.id.welcome_controller_vk_button;
      FrameLayout welcomeControllerVkButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeControllerVkButton == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; a root that is not a LinearLayout makes the
      // cast throw.
      return new WelcomeControllerBinding((LinearLayout) rootView, welcomeControllerDots,
          welcomeControllerPhoneButton, welcomeControllerViewPager, welcomeControllerVkButton);
    }
    // The failing id is resolved to its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
