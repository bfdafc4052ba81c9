/*
 * Holds ready references to the root and the eleven child views of the controller_invite_sms
 * layout, so callers reach them without repeated id lookups. An instance comes from inflate, which
 * builds the view tree from the layout resource and then calls bind, or from bind alone when a
 * tree already exists. bind resolves the children by id in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that id. All fields are final and set once
 * in the constructor, so a binding always points at the same views.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.views.NumericBoardView;
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot without
 * knowing this concrete type.
 */
public final class ControllerInviteSmsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind obtains it by casting the view it was given rather than by
   * an id lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout controllerInviteSmsContent;

  @NonNull
  public final TextView controllerInviteSmsError;

  @NonNull
  public final TextView controllerInviteSmsInvitee;

  /**
   * View of the app's own NumericBoardView type, found by id like the others; bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final NumericBoardView controllerInviteSmsKeyboard;

  @NonNull
  public final SpinKitView controllerInviteSmsLoading;

  @NonNull
  public final TextView controllerInviteSmsMessage;

  /**
   * The four number fields use four separate ids, number_1 to number_4, and each one must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView controllerInviteSmsNumber1;

  @NonNull
  public final TextView controllerInviteSmsNumber2;

  @NonNull
  public final TextView controllerInviteSmsNumber3;

  @NonNull
  public final TextView controllerInviteSmsNumber4;

  @NonNull
  public final Toolbar controllerInviteSmsToolbar;

  /**
   * Stores the given views exactly as passed and checks nothing; the non-null guarantee comes from
   * bind, so direct callers must supply real views themselves.
   */
  public ControllerInviteSmsBinding(@NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout controllerInviteSmsContent,
      @NonNull TextView controllerInviteSmsError, @NonNull TextView controllerInviteSmsInvitee,
      @NonNull NumericBoardView controllerInviteSmsKeyboard,
      @NonNull SpinKitView controllerInviteSmsLoading, @NonNull TextView controllerInviteSmsMessage,
      @NonNull TextView controllerInviteSmsNumber1, @NonNull TextView controllerInviteSmsNumber2,
      @NonNull TextView controllerInviteSmsNumber3, @NonNull TextView controllerInviteSmsNumber4,
      @NonNull Toolbar controllerInviteSmsToolbar) {
    this.root = root;
    this.controllerInviteSmsContent = controllerInviteSmsContent;
    this.controllerInviteSmsError = controllerInviteSmsError;
    this.controllerInviteSmsInvitee = controllerInviteSmsInvitee;
    this.controllerInviteSmsKeyboard = controllerInviteSmsKeyboard;
    this.controllerInviteSmsLoading = controllerInviteSmsLoading;
    this.controllerInviteSmsMessage = controllerInviteSmsMessage;
    this.controllerInviteSmsNumber1 = controllerInviteSmsNumber1;
    this.controllerInviteSmsNumber2 = controllerInviteSmsNumber2;
    this.controllerInviteSmsNumber3 = controllerInviteSmsNumber3;
    this.controllerInviteSmsNumber4 = controllerInviteSmsNumber4;
    this.controllerInviteSmsToolbar = controllerInviteSmsToolbar;
  }

  /**
   * Returns the same root passed to the constructor, which callers attach to a window or
   * container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerInviteSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerInviteSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added separately below, so a given parent still
    // supplies layout parameters while the caller's flag alone decides attachment.
    View root = inflater.inflate(R.layout.controller_invite_sms, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child surfaces as the exception from bind even
    // though the root was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ControllerInviteSmsBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // Reaching the end of this labeled block without returning means a lookup failed, and id still
    // holds the id of that lookup.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest one in the sequence, the content layout before the error text and so on.
      id = R.IdResources.controller_invite_sms_content;
      // Searches the tree below rootView for the id and yields null when nothing matches; null is
      // the only result that triggers the break.
      ConstraintLayout controllerInviteSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsContent == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_error;
      TextView controllerInviteSmsError = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsError == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_invitee;
      TextView controllerInviteSmsInvitee = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsInvitee == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_keyboard;
      NumericBoardView controllerInviteSmsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsKeyboard == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_loading;
      SpinKitView controllerInviteSmsLoading = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsLoading == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_message;
      TextView controllerInviteSmsMessage = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsMessage == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_number_1;
      TextView controllerInviteSmsNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsNumber1 == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_number_2;
      TextView controllerInviteSmsNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsNumber2 == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_number_3;
      TextView controllerInviteSmsNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsNumber3 == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_number_4;
      TextView controllerInviteSmsNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsNumber4 == null) {
        break missingId;
      }

      id = R.IdResources.controller_invite_sms_toolbar;
      Toolbar controllerInviteSmsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerInviteSmsToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a CoordinatorLayout, so bind expects
      // the layout's top-level view.
      return new ControllerInviteSmsBinding((CoordinatorLayout) rootView,
          controllerInviteSmsContent, controllerInviteSmsError, controllerInviteSmsInvitee,
          controllerInviteSmsKeyboard, controllerInviteSmsLoading, controllerInviteSmsMessage,
          controllerInviteSmsNumber1, controllerInviteSmsNumber2, controllerInviteSmsNumber3,
          controllerInviteSmsNumber4, controllerInviteSmsToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // toolbar gives a message ending in controller_invite_sms_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
