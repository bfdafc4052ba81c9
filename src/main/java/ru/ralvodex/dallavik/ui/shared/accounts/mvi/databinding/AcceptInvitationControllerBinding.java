/*
 * Holds typed references to the views of the accept_invitation_controller layout: a progress
 * button, three text views, an image view and a toolbar under a ConstraintLayout root. Both
 * inflate overloads funnel into bind, which looks up each child by ID and either returns a fully
 * populated binding or throws naming the first ID it could not find. Callers get the root through
 * getRoot and reach the children through the public final fields.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class AcceptInvitationControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton acceptInvitationAccept;

  @NonNull
  public final TextView acceptInvitationHeader;

  @NonNull
  public final ImageView acceptInvitationPlaceholder;

  @NonNull
  public final TextView acceptInvitationSender;

  @NonNull
  public final TextView acceptInvitationTerms;

  @NonNull
  public final Toolbar acceptInvitationToolbar;

  public AcceptInvitationControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton acceptInvitationAccept, @NonNull TextView acceptInvitationHeader,
      @NonNull ImageView acceptInvitationPlaceholder, @NonNull TextView acceptInvitationSender,
      @NonNull TextView acceptInvitationTerms, @NonNull Toolbar acceptInvitationToolbar) {
    this.rootView = rootView;
    this.acceptInvitationAccept = acceptInvitationAccept;
    this.acceptInvitationHeader = acceptInvitationHeader;
    this.acceptInvitationPlaceholder = acceptInvitationPlaceholder;
    this.acceptInvitationSender = acceptInvitationSender;
    this.acceptInvitationTerms = acceptInvitationTerms;
    this.acceptInvitationToolbar = acceptInvitationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptInvitationControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptInvitationControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.accept_invitation_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptInvitationControllerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource ID of
    // the view that was missing.
    int id;
    // Each lookup breaks out of missingId on the first null, skipping the remaining lookups and
    // the constructor; for example, if the header is absent, id ends as accept_invitation_header
    // and sender, terms and toolbar are never searched.
    missingId: {
      id = R.IdResources.accept_invitation_accept;
      ProgressButton acceptInvitationAccept = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationAccept == null) {
        break missingId;
      }

      id = R.IdResources.accept_invitation_header;
      TextView acceptInvitationHeader = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationHeader == null) {
        break missingId;
      }

      id = R.IdResources.accept_invitation_placeholder;
      ImageView acceptInvitationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationPlaceholder == null) {
        break missingId;
      }

      id = R.IdResources.accept_invitation_sender;
      TextView acceptInvitationSender = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationSender == null) {
        break missingId;
      }

      id = R.IdResources.accept_invitation_terms;
      TextView acceptInvitationTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationTerms == null) {
        break missingId;
      }

      id = R.IdResources.accept_invitation_toolbar;
      Toolbar acceptInvitationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException rather than the missing-ID error.
      return new AcceptInvitationControllerBinding((ConstraintLayout) rootView,
          acceptInvitationAccept, acceptInvitationHeader, acceptInvitationPlaceholder,
          acceptInvitationSender, acceptInvitationTerms, acceptInvitationToolbar);
    }
    // Reached only through a break; the ID is turned into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
