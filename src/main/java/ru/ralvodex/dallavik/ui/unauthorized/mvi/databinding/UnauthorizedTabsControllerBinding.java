/*
 * Binds the unauthorized_tabs_controller layout, exposing its CoordinatorLayout root, a
 * BottomNavigationView and a FrameLayout content container as typed fields. Both inflate overloads
 * end in bind, which looks up the two children in a fixed order. A binding is created only when
 * both children are found. The first missing view stops the lookup, and its id is reported in a
 * NullPointerException, so a layout lacking both reports only the navigation view.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.ralvodex.dallavik.ui.unauthorized.mvi.R;

public final class UnauthorizedTabsControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView unauthorizedMainBottomNavigation;

  @NonNull
  public final FrameLayout unauthorizedMainContentContainer;

  public UnauthorizedTabsControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView unauthorizedMainBottomNavigation,
      @NonNull FrameLayout unauthorizedMainContentContainer) {
    this.rootView = rootView;
    this.unauthorizedMainBottomNavigation = unauthorizedMainBottomNavigation;
    this.unauthorizedMainContentContainer = unauthorizedMainContentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnauthorizedTabsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthorizedTabsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the return value the layout root rather than the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.unauthorized_tabs_controller, parent, false);
    // Adding by hand keeps attaching separate from binding; attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthorizedTabsControllerBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // The navigation view is checked first, so its id is the one reported when both views are
      // absent.
      id = R.id.unauthorized_main_bottom_navigation;
      BottomNavigationView unauthorizedMainBottomNavigation =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedMainBottomNavigation == null) {
        break missingId;
      }

      // Overwriting id before the second lookup keeps it pointing at the view currently being
      // checked.
      id = R.id.unauthorized_main_content_container;
      FrameLayout unauthorizedMainContentContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedMainContentContainer == null) {
        break missingId;
      }

      // Both children were found; the cast still throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new UnauthorizedTabsControllerBinding((CoordinatorLayout) rootView,
          unauthorizedMainBottomNavigation, unauthorizedMainContentContainer);
    }
    // Only reached by a break, and id then holds the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
