/*
 * Binds the controller_notification_center layout, a CoordinatorLayout root with an
 * EpoxyRecyclerView list, a placeholder text, a SpinKitView progress indicator, a
 * SwipeRefreshLayout and a toolbar. Callers either inflate the layout, which then calls bind, or
 * call bind on an existing tree. bind resolves the five children in a fixed sequence and throws a
 * NullPointerException naming the first id it cannot resolve, so a returned binding always has
 * every field set.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class ControllerNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Epoxy's RecyclerView subclass, typed as such so callers can use its Epoxy-specific methods
   * without casting.
   */
  @NonNull
  public final EpoxyRecyclerView controllerNotificationList;

  /**
   * Typed as AppCompatTextView rather than TextView, so bind needs the view with this id to be at
   * least that class.
   */
  @NonNull
  public final AppCompatTextView controllerNotificationNothingPlaceholder;

  @NonNull
  public final SpinKitView controllerNotificationProgress;

  /**
   * The swipe layout is a separate field from the root; the root is the CoordinatorLayout, not
   * this view.
   */
  @NonNull
  public final SwipeRefreshLayout controllerNotificationSwipe;

  @NonNull
  public final Toolbar controllerNotificationToolbar;

  /**
   * Plain assignment of the resolved views; nothing is validated, so this constructor relies on
   * bind to have found all of them.
   */
  public ControllerNotificationCenterBinding(@NonNull CoordinatorLayout root,
      @NonNull EpoxyRecyclerView controllerNotificationList,
      @NonNull AppCompatTextView controllerNotificationNothingPlaceholder,
      @NonNull SpinKitView controllerNotificationProgress,
      @NonNull SwipeRefreshLayout controllerNotificationSwipe,
      @NonNull Toolbar controllerNotificationToolbar) {
    this.root = root;
    this.controllerNotificationList = controllerNotificationList;
    this.controllerNotificationNothingPlaceholder = controllerNotificationNothingPlaceholder;
    this.controllerNotificationProgress = controllerNotificationProgress;
    this.controllerNotificationSwipe = controllerNotificationSwipe;
    this.controllerNotificationToolbar = controllerNotificationToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without letting the inflater attach, so the addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.controller_notification_center, parent, false);
    // Needs a non-null parent when true, since the call below dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerNotificationCenterBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // Labeled block used as a single exit for every failed lookup; id records which lookup failed.
    missingId: {
      // The list is looked up first, so if it and later views are all absent the error names
      // controller_notification_list.
      id = R.IdResources.controller_notification_list;
      EpoxyRecyclerView controllerNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (controllerNotificationList == null) {
        break missingId;
      }

      id = R.IdResources.controller_notification_nothing_placeholder;
      // findChildViewById searches the whole tree below rootView, not only its direct children, so
      // the placeholder may sit at any depth.
      AppCompatTextView controllerNotificationNothingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controllerNotificationNothingPlaceholder == null) {
        break missingId;
      }

      id = R.IdResources.controller_notification_progress;
      SpinKitView controllerNotificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (controllerNotificationProgress == null) {
        break missingId;
      }

      // The swipe layout is resolved fourth even if it encloses the list, since each lookup
      // searches independently of the others.
      id = R.IdResources.controller_notification_swipe;
      SwipeRefreshLayout controllerNotificationSwipe = ViewBindings.findChildViewById(rootView, id);
      if (controllerNotificationSwipe == null) {
        break missingId;
      }

      id = R.IdResources.controller_notification_toolbar;
      Toolbar controllerNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerNotificationToolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ControllerNotificationCenterBinding((CoordinatorLayout) rootView,
          controllerNotificationList, controllerNotificationNothingPlaceholder,
          controllerNotificationProgress, controllerNotificationSwipe,
          controllerNotificationToolbar);
    }
    // Converts the failing id into its full resource name so the error can be traced to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
