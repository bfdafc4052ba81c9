/*
 * Binds the authorized-tabs layout to typed references: a CoordinatorLayout root, a bottom
 * navigation view, a catalog image button and a content container. inflate builds the view tree
 * from the layout resource and, when asked, attaches it to a parent. It then hands the tree to
 * bind, which finds each child by ID and stops at the first missing one with an error that names
 * it. The finished binding exposes the views as final fields.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.ralvodex.dallavik.ui.authorized.mvi.R;

public final class AuthorizedTabsControllerBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind sets it by casting the inflated root view.
   */
  public final @NonNull CoordinatorLayout root;

  public final @NonNull BottomNavigationView authorizedMainBottomNavigation;

  public final @NonNull AppCompatImageButton authorizedMainCatalogButton;

  public final @NonNull ChangeHandlerFrameLayout authorizedMainContentContainer;

  public AuthorizedTabsControllerBinding(@NonNull CoordinatorLayout root,
      @NonNull BottomNavigationView authorizedMainBottomNavigation,
      @NonNull AppCompatImageButton authorizedMainCatalogButton,
      @NonNull ChangeHandlerFrameLayout authorizedMainContentContainer) {
    this.root = root;
    this.authorizedMainBottomNavigation = authorizedMainBottomNavigation;
    this.authorizedMainCatalogButton = authorizedMainCatalogButton;
    this.authorizedMainContentContainer = authorizedMainContentContainer;
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    return root;
  }

  public static @NonNull AuthorizedTabsControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  public static @NonNull AuthorizedTabsControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters. The optional attach is done by addView below, and bind still receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.authorized_tabs_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AuthorizedTabsControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one is
      // reported.
      id = R.IdResources.authorized_main_bottom_navigation;
      BottomNavigationView authorizedMainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (authorizedMainBottomNavigation == null) {
        break missingId;
      }

      id = R.IdResources.authorized_main_catalog_button;
      AppCompatImageButton authorizedMainCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizedMainCatalogButton == null) {
        break missingId;
      }

      id = R.IdResources.authorized_main_content_container;
      ChangeHandlerFrameLayout authorizedMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizedMainContentContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast expects the layout's root to be a
      // CoordinatorLayout.
      return new AuthorizedTabsControllerBinding((CoordinatorLayout) rootView,
          authorizedMainBottomNavigation, authorizedMainCatalogButton,
          authorizedMainContentContainer);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the catalog
    // button lookup returned null, the message names that button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
