/*
 * Binds the controller_invitation layout: a CoordinatorLayout root holding description and header
 * texts, a contacts button, an input field, a progress submit button, tabs and a toolbar. inflate
 * hands the inflated root to bind, which finds each child by ID, stops at the first one missing
 * and throws with its resource name. Otherwise bind returns a binding whose public final fields
 * expose the views. The root is exposed twice, as rootView and as controllerInvitationRoot, both
 * pointing at the same object.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class ControllerInvitationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView controllerInvitationDescription;

  @NonNull
  public final Button controllerInvitationFromContacts;

  @NonNull
  public final TextView controllerInvitationHeader;

  @NonNull
  public final EditText controllerInvitationInput;

  @NonNull
  public final CoordinatorLayout controllerInvitationRoot;

  @NonNull
  public final ProgressButton controllerInvitationSubmit;

  @NonNull
  public final TabLayout controllerInvitationTabs;

  @NonNull
  public final Toolbar controllerInvitationToolbar;

  public ControllerInvitationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView controllerInvitationDescription,
      @NonNull Button controllerInvitationFromContacts,
      @NonNull TextView controllerInvitationHeader, @NonNull EditText controllerInvitationInput,
      @NonNull CoordinatorLayout controllerInvitationRoot,
      @NonNull ProgressButton controllerInvitationSubmit, @NonNull TabLayout controllerInvitationTabs,
      @NonNull Toolbar controllerInvitationToolbar) {
    this.rootView = rootView;
    this.controllerInvitationDescription = controllerInvitationDescription;
    this.controllerInvitationFromContacts = controllerInvitationFromContacts;
    this.controllerInvitationHeader = controllerInvitationHeader;
    this.controllerInvitationInput = controllerInvitationInput;
    this.controllerInvitationRoot = controllerInvitationRoot;
    this.controllerInvitationSubmit = controllerInvitationSubmit;
    this.controllerInvitationTabs = controllerInvitationTabs;
    this.controllerInvitationToolbar = controllerInvitationToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView runs only when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.controller_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerInvitationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value names the missing view after a
    // break.
    int id;
    // Seven children are searched in order: description, from_contacts, header, input, submit,
    // tabs, toolbar; for example, if input is missing, id stays controller_invitation_input and
    // submit, tabs and toolbar are never looked up.
    missingId: {
      id = R.IdResources.controller_invitation_description;
      TextView controllerInvitationDescription = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationDescription == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitation_from_contacts;
      Button controllerInvitationFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationFromContacts == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitation_header;
      TextView controllerInvitationHeader = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationHeader == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitation_input;
      EditText controllerInvitationInput = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationInput == null) {
        break missingId;
      }

      // No lookup is made for this view: the root is cast and reused, so there is no null check or
      // id update for it, and a ClassCastException arises if the root is not a CoordinatorLayout.
      CoordinatorLayout controllerInvitationRoot = (CoordinatorLayout) rootView;

      id = R.IdResources.controller_invitation_submit;
      ProgressButton controllerInvitationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationSubmit == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitation_tabs;
      TabLayout controllerInvitationTabs = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationTabs == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitation_toolbar;
      Toolbar controllerInvitationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is cast again here for the
      // rootView field.
      return new ControllerInvitationBinding((CoordinatorLayout) rootView,
          controllerInvitationDescription, controllerInvitationFromContacts,
          controllerInvitationHeader, controllerInvitationInput, controllerInvitationRoot,
          controllerInvitationSubmit, controllerInvitationTabs, controllerInvitationToolbar);
    }
    // Runs only after a break; the numeric ID is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
