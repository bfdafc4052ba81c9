/*
 * Binds the controller_members layout to typed fields: a CoordinatorLayout root holding a back
 * ImageView, two TextViews, an Epoxy list, a SpinKit progress view and a Toolbar. Callers either
 * inflate the layout, optionally attaching it to a parent, or bind a view that already exists;
 * both paths end in bind. bind fetches the six children one at a time and keeps the current id in
 * a variable that the code after the labelled block also reads. So the first failed lookup decides
 * which id is reported in the thrown exception. A returned binding therefore holds a non-null
 * reference for every child field.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class ControllerMembersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView accountMembersControllerBack;

  @NonNull
  public final TextView accountMembersControllerCount;

  @NonNull
  public final EpoxyRecyclerView accountMembersControllerList;

  @NonNull
  public final SpinKitView accountMembersControllerProgress;

  @NonNull
  public final TextView accountMembersControllerTitle;

  @NonNull
  public final Toolbar accountMembersControllerToolbar;

  public ControllerMembersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView accountMembersControllerBack,
      @NonNull TextView accountMembersControllerCount,
      @NonNull EpoxyRecyclerView accountMembersControllerList,
      @NonNull SpinKitView accountMembersControllerProgress,
      @NonNull TextView accountMembersControllerTitle,
      @NonNull Toolbar accountMembersControllerToolbar) {
    this.rootView = rootView;
    this.accountMembersControllerBack = accountMembersControllerBack;
    this.accountMembersControllerCount = accountMembersControllerCount;
    this.accountMembersControllerList = accountMembersControllerList;
    this.accountMembersControllerProgress = accountMembersControllerProgress;
    this.accountMembersControllerTitle = accountMembersControllerTitle;
    this.accountMembersControllerToolbar = accountMembersControllerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received; this is the view a caller adds to a
    // container or sets as content.
    return rootView;
  }

  @NonNull
  public static ControllerMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means the returned view is the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.controller_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_members_controller_back;
      ImageView accountMembersControllerBack = ViewBindings.findChildViewById(rootView, id);
      if (accountMembersControllerBack == null) {
        break missingId;
      }

      id = R.id.account_members_controller_count;
      TextView accountMembersControllerCount = ViewBindings.findChildViewById(rootView, id);
      if (accountMembersControllerCount == null) {
        break missingId;
      }

      id = R.id.account_members_controller_list;
      EpoxyRecyclerView accountMembersControllerList = ViewBindings.findChildViewById(rootView, id);
      if (accountMembersControllerList == null) {
        break missingId;
      }

      // For example, if back, count and list resolve but progress does not, the break runs after
      // id is set to account_members_controller_progress, and title and toolbar are never looked
      // up.
      id = R.id.account_members_controller_progress;
      SpinKitView accountMembersControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (accountMembersControllerProgress == null) {
        break missingId;
      }

      id = R.id.account_members_controller_title;
      TextView accountMembersControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountMembersControllerTitle == null) {
        break missingId;
      }

      id = R.id.account_members_controller_toolbar;
      Toolbar accountMembersControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountMembersControllerToolbar == null) {
        break missingId;
      }

      return new ControllerMembersBinding((CoordinatorLayout) rootView,
          accountMembersControllerBack, accountMembersControllerCount,
          accountMembersControllerList, accountMembersControllerProgress,
          accountMembersControllerTitle, accountMembersControllerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is an absent view, so
    // callers catching by type must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
