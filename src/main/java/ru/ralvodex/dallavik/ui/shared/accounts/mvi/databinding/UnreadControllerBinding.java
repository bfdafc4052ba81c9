/*
 * Holds typed references to the views of the unread_controller layout so callers need no id
 * lookups of their own. Both inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind finds seven children by id and wraps them, with the root, in one
 * immutable holder. bind throws before construction if any child is absent, so every field of an
 * instance is non-null. The root is cast to CoordinatorLayout, so the layout's top element must be
 * that type.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

/**
 * Keeps no state beyond the final fields, each set once in the constructor, and creates no views
 * itself.
 */
public final class UnreadControllerBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; every other field is a descendant found under
   * it by id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button unreadControllerButton;

  @NonNull
  public final ConstraintLayout unreadControllerContent;

  @NonNull
  public final TextView unreadControllerHeader;

  @NonNull
  public final EpoxyRecyclerView unreadControllerList;

  @NonNull
  public final SpinKitView unreadControllerProgress;

  @NonNull
  public final TextView unreadControllerSub;

  @NonNull
  public final Toolbar unreadControllerToolbar;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that guarantees none
   * of them is null.
   */
  public UnreadControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button unreadControllerButton, @NonNull ConstraintLayout unreadControllerContent,
      @NonNull TextView unreadControllerHeader, @NonNull EpoxyRecyclerView unreadControllerList,
      @NonNull SpinKitView unreadControllerProgress, @NonNull TextView unreadControllerSub,
      @NonNull Toolbar unreadControllerToolbar) {
    this.rootView = rootView;
    this.unreadControllerButton = unreadControllerButton;
    this.unreadControllerContent = unreadControllerContent;
    this.unreadControllerHeader = unreadControllerHeader;
    this.unreadControllerList = unreadControllerList;
    this.unreadControllerProgress = unreadControllerProgress;
    this.unreadControllerSub = unreadControllerSub;
    this.unreadControllerToolbar = unreadControllerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnreadControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnreadControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind gets the layout's own
    // root; an inflater asked to attach would return the parent instead.
    View root = inflater.inflate(R.layout.unread_controller, parent, false);
    // Attaching needs a non-null parent; with a null parent the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnreadControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A missing view breaks out of this labelled block to the throw below, and finding all seven
    // returns from inside it. Lookups run in a fixed order, so if both header and list are absent
    // the error names unread_controller_header.
    missingId: {
      id = R.id.unread_controller_button;
      Button unreadControllerButton = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerButton == null) {
        break missingId;
      }

      id = R.id.unread_controller_content;
      ConstraintLayout unreadControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerContent == null) {
        break missingId;
      }

      id = R.id.unread_controller_header;
      TextView unreadControllerHeader = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerHeader == null) {
        break missingId;
      }

      id = R.id.unread_controller_list;
      EpoxyRecyclerView unreadControllerList = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerList == null) {
        break missingId;
      }

      id = R.id.unread_controller_progress;
      SpinKitView unreadControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerProgress == null) {
        break missingId;
      }

      id = R.id.unread_controller_sub;
      TextView unreadControllerSub = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerSub == null) {
        break missingId;
      }

      id = R.id.unread_controller_toolbar;
      Toolbar unreadControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (unreadControllerToolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, even when all seven
      // children were found.
      return new UnreadControllerBinding((CoordinatorLayout) rootView, unreadControllerButton,
          unreadControllerContent, unreadControllerHeader, unreadControllerList,
          unreadControllerProgress, unreadControllerSub, unreadControllerToolbar);
    }
    // Turns the integer id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
