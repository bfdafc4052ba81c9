/*
 * Wraps the controller_invitee layout: a CoordinatorLayout root holding three header texts, a
 * submit control and a toolbar. inflate creates the tree and delegates to bind, which looks the
 * five children up by id in order and either builds a fully populated binding or throws naming the
 * first missing id. After construction the references never change.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class ControllerInviteeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView controllerInviteeHeader1;

  @NonNull
  public final TextView controllerInviteeHeader2;

  @NonNull
  public final TextView controllerInviteeHeader3;

  /**
   * Field of the app's ProgressButton type; bind resolves it by id like the text views.
   */
  @NonNull
  public final ProgressButton controllerInviteeSubmit;

  @NonNull
  public final Toolbar controllerInviteeToolbar;

  /**
   * Takes the views already resolved and stores them without any null checks of its own.
   */
  public ControllerInviteeBinding(@NonNull CoordinatorLayout root,
      @NonNull TextView controllerInviteeHeader1, @NonNull TextView controllerInviteeHeader2,
      @NonNull TextView controllerInviteeHeader3, @NonNull ProgressButton controllerInviteeSubmit,
      @NonNull Toolbar controllerInviteeToolbar) {
    this.root = root;
    this.controllerInviteeHeader1 = controllerInviteeHeader1;
    this.controllerInviteeHeader2 = controllerInviteeHeader2;
    this.controllerInviteeHeader3 = controllerInviteeHeader3;
    this.controllerInviteeSubmit = controllerInviteeSubmit;
    this.controllerInviteeToolbar = controllerInviteeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerInviteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerInviteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attachment happens on the next
    // lines if requested.
    View root = inflater.inflate(R.layout.controller_invitee, parent, false);
    // Passing true with a null parent fails at addView, so the flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerInviteeBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // The return at the bottom of this block is reached only when every lookup found its view; any
    // break falls through to the exception below.
    missingId: {
      id = R.IdResources.controller_invitee_header_1;
      TextView controllerInviteeHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteeHeader1 == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitee_header_2;
      TextView controllerInviteeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteeHeader2 == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitee_header_3;
      TextView controllerInviteeHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteeHeader3 == null) {
        break missingId;
      }

      // The submit view is checked after all three headers, so with several views missing the
      // headers are reported first.
      id = R.IdResources.controller_invitee_submit;
      ProgressButton controllerInviteeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteeSubmit == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitee_toolbar;
      Toolbar controllerInviteeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteeToolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a CoordinatorLayout; any other view
      // type raises ClassCastException.
      return new ControllerInviteeBinding((CoordinatorLayout) rootView, controllerInviteeHeader1,
          controllerInviteeHeader2, controllerInviteeHeader3, controllerInviteeSubmit,
          controllerInviteeToolbar);
    }
    // The message carries the resource name, not the raw integer, so the missing view can be
    // matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
