/*
 * Binds the account_settings_controller layout to typed final fields: a CoordinatorLayout root
 * holding an Epoxy list, a SpinKit progress view, a SwipeRefreshLayout and a Toolbar. Either
 * inflate overload produces a root view, detached or attached, and passes it to bind. bind finds
 * the four children by id in a fixed order. The binding is built only if all four are found; the
 * first absent one ends the lookup, and its resource name goes into the thrown exception.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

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

import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class AccountSettingsControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView accountSettingsControllerList;

  @NonNull
  public final SpinKitView accountSettingsControllerProgress;

  @NonNull
  public final SwipeRefreshLayout accountSettingsControllerSwipe;

  @NonNull
  public final Toolbar accountSettingsControllerToolbar;

  public AccountSettingsControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView accountSettingsControllerList,
      @NonNull SpinKitView accountSettingsControllerProgress,
      @NonNull SwipeRefreshLayout accountSettingsControllerSwipe,
      @NonNull Toolbar accountSettingsControllerToolbar) {
    this.rootView = rootView;
    this.accountSettingsControllerList = accountSettingsControllerList;
    this.accountSettingsControllerProgress = accountSettingsControllerProgress;
    this.accountSettingsControllerSwipe = accountSettingsControllerSwipe;
    this.accountSettingsControllerToolbar = accountSettingsControllerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, so inflate returns the layout root rather than the
    // parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.account_settings_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null the break leaves id
      // naming that view. For example, if the list and progress views exist but the swipe view
      // does not, id ends as account_settings_controller_swipe and the toolbar is never searched
      // for.
      id = R.id.account_settings_controller_list;
      EpoxyRecyclerView accountSettingsControllerList = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsControllerList == null) {
        break missingId;
      }

      id = R.id.account_settings_controller_progress;
      SpinKitView accountSettingsControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsControllerProgress == null) {
        break missingId;
      }

      id = R.id.account_settings_controller_swipe;
      SwipeRefreshLayout accountSettingsControllerSwipe = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsControllerSwipe == null) {
        break missingId;
      }

      id = R.id.account_settings_controller_toolbar;
      Toolbar accountSettingsControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsControllerToolbar == null) {
        break missingId;
      }

      return new AccountSettingsControllerBinding((CoordinatorLayout) rootView,
          accountSettingsControllerList, accountSettingsControllerProgress,
          accountSettingsControllerSwipe, accountSettingsControllerToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
