/*
 * Binds the activity_invitations layout, exposing its CoordinatorLayout root together with an
 * Epoxy list, a SpinKit progress view, a swipe-refresh container and a toolbar. inflate always
 * delegates to bind, which resolves the four children by ID in a fixed order and either builds the
 * binding or throws naming the first absent view.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class ActivityInvitationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView controllerInvitationsList;

  @NonNull
  public final SpinKitView controllerInvitationsProgress;

  @NonNull
  public final SwipeRefreshLayout controllerInvitationsSwipe;

  @NonNull
  public final Toolbar controllerInvitationsToolbar;

  public ActivityInvitationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView controllerInvitationsList,
      @NonNull SpinKitView controllerInvitationsProgress,
      @NonNull SwipeRefreshLayout controllerInvitationsSwipe,
      @NonNull Toolbar controllerInvitationsToolbar) {
    this.rootView = rootView;
    this.controllerInvitationsList = controllerInvitationsList;
    this.controllerInvitationsProgress = controllerInvitationsProgress;
    this.controllerInvitationsSwipe = controllerInvitationsSwipe;
    this.controllerInvitationsToolbar = controllerInvitationsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the layout parent's layout parameters
    // while attachment depends only on attachToParent; a true flag needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so the code after the labeled block can report which
    // view was absent.
    int id;
    // Lookups run list, progress, swipe, toolbar; the first null breaks out, so only the earliest
    // missing ID is reported even if several are absent.
    missingId: {
      id = R.IdResources.controller_invitations_list;
      EpoxyRecyclerView controllerInvitationsList = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationsList == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitations_progress;
      SpinKitView controllerInvitationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationsProgress == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitations_swipe;
      SwipeRefreshLayout controllerInvitationsSwipe = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationsSwipe == null) {
        break missingId;
      }

      id = R.IdResources.controller_invitations_toolbar;
      Toolbar controllerInvitationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerInvitationsToolbar == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root itself must be a
      // CoordinatorLayout or the cast throws.
      return new ActivityInvitationsBinding((CoordinatorLayout) rootView,
          controllerInvitationsList, controllerInvitationsProgress, controllerInvitationsSwipe,
          controllerInvitationsToolbar);
    }
    // Converts the numeric ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
