/*
 * Binds the bad-link layout to typed references: a LinearLayout root, an action button and a
 * toolbar. inflate builds the tree from the layout resource, optionally attaches it to a parent
 * and passes it to bind. bind looks up both children by ID and throws, naming the ID, as soon as
 * one is absent.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.authorized.mvi.R;

public final class BadlinkControllerBinding implements ViewBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull Button badlinkControllerAction;

  public final @NonNull Toolbar badlinkControllerToolbar;

  public BadlinkControllerBinding(@NonNull LinearLayout root,
      @NonNull Button badlinkControllerAction, @NonNull Toolbar badlinkControllerToolbar) {
    this.root = root;
    this.badlinkControllerAction = badlinkControllerAction;
    this.badlinkControllerToolbar = badlinkControllerToolbar;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull BadlinkControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the inflated root without a parent and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  public static @NonNull BadlinkControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout parameters, and the addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.badlink_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull BadlinkControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left on the missing view, which
    // the error path then reports.
    missingId: {
      id = R.IdResources.badlink_controller_action;
      Button badlinkControllerAction = ViewBindings.findChildViewById(rootView, id);
      if (badlinkControllerAction == null) {
        break missingId;
      }

      id = R.IdResources.badlink_controller_toolbar;
      Toolbar badlinkControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (badlinkControllerToolbar == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, the root type this binding expects.
      return new BadlinkControllerBinding((LinearLayout) rootView, badlinkControllerAction,
          badlinkControllerToolbar);
    }
    // The numeric ID is resolved to its resource name so the exception names the view. If the
    // action button is missing, its ID is reported and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
