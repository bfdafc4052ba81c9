/*
 * Binds the upgrade-app layout to typed references: a CoordinatorLayout root, an action button, a
 * header text, an image, a body text and a toolbar. inflate creates the tree from the layout
 * resource, optionally adds it to a parent and then calls bind. bind resolves the five children by
 * ID in a fixed order and fails on the first one it cannot find. The completed binding exposes
 * every view as a final field, and getRoot returns the root.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.authorized.mvi.R;

public final class UpgradeAppControllerBinding implements ViewBinding {
  /**
   * This is the view getRoot returns; bind fills it by casting the inflated root, and the five
   * named children are found beneath it.
   */
  public final @NonNull CoordinatorLayout root;

  public final @NonNull Button upgradeAppAction;

  public final @NonNull TextView upgradeAppHeader;

  public final @NonNull ImageView upgradeAppImage;

  public final @NonNull TextView upgradeAppText;

  public final @NonNull Toolbar upgradeAppToolbar;

  public UpgradeAppControllerBinding(@NonNull CoordinatorLayout root,
      @NonNull Button upgradeAppAction, @NonNull TextView upgradeAppHeader,
      @NonNull ImageView upgradeAppImage, @NonNull TextView upgradeAppText,
      @NonNull Toolbar upgradeAppToolbar) {
    this.root = root;
    this.upgradeAppAction = upgradeAppAction;
    this.upgradeAppHeader = upgradeAppHeader;
    this.upgradeAppImage = upgradeAppImage;
    this.upgradeAppText = upgradeAppText;
    this.upgradeAppToolbar = upgradeAppToolbar;
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    return root;
  }

  public static @NonNull UpgradeAppControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with a null parent and no attaching, so the inflated root starts
    // detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static @NonNull UpgradeAppControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies layout parameters.
    // Attaching, if requested, happens through addView below, and bind still gets the inflated
    // root.
    View root = inflater.inflate(R.layout.upgrade_app_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull UpgradeAppControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared exit: a null result breaks out with id
    // still holding the ID that failed.
    missingId: {
      id = R.IdResources.upgrade_app_action;
      Button upgradeAppAction = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppAction == null) {
        break missingId;
      }

      id = R.IdResources.upgrade_app_header;
      TextView upgradeAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppHeader == null) {
        break missingId;
      }

      id = R.IdResources.upgrade_app_image;
      ImageView upgradeAppImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppImage == null) {
        break missingId;
      }

      id = R.IdResources.upgrade_app_text;
      TextView upgradeAppText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppText == null) {
        break missingId;
      }

      // The toolbar is the last of the five lookups, so a missing toolbar is reported only after
      // the other four views were found.
      id = R.IdResources.upgrade_app_toolbar;
      Toolbar upgradeAppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppToolbar == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root is cast to CoordinatorLayout, which
      // this binding expects the layout's root to be.
      return new UpgradeAppControllerBinding((CoordinatorLayout) rootView, upgradeAppAction,
          upgradeAppHeader, upgradeAppImage, upgradeAppText, upgradeAppToolbar);
    }
    // Converts the failing numeric ID to its resource name so the exception message says which
    // view is missing. For example, if the header lookup fails, the header's name is reported and
    // the image, body text and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
