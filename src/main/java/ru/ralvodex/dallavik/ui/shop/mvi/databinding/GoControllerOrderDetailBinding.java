/*
 * Gives typed access to the go_controller_order_detail layout. Its ConstraintLayout root holds a
 * back button, cancel and pay ProgressButtons, order number and date text views, an
 * EpoxyRecyclerView list, a SwipeRefreshLayout, and loading placeholder and error page views. It
 * also holds two ConstraintLayout helpers, a Barrier and a Group named toolbar. bind resolves all
 * eleven children in field order before building the binding, so a returned binding has every
 * final field set and a failure names the first id not found.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import go.orderdetail.list.model.GoOrderDetailPlaceholder;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoControllerOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A Barrier is a ConstraintLayout helper that places itself at the outer edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressButton cancel;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final GoOrderDetailPlaceholder loading;

  @NonNull
  public final MaterialTextView orderDateTime;

  @NonNull
  public final MaterialTextView orderNumber;

  @NonNull
  public final ProgressButton pay;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is a Group, a ConstraintLayout helper that sets the visibility of the views it
   * references, not a Toolbar widget.
   */
  @NonNull
  public final Group toolbar;

  public GoControllerOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Barrier barrier,
      @NonNull ProgressButton cancel, @NonNull ErrorPageView error,
      @NonNull EpoxyRecyclerView list, @NonNull GoOrderDetailPlaceholder loading,
      @NonNull MaterialTextView orderDateTime, @NonNull MaterialTextView orderNumber,
      @NonNull ProgressButton pay, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Group toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier = barrier;
    this.cancel = cancel;
    this.error = error;
    this.list = list;
    this.loading = loading;
    this.orderDateTime = orderDateTime;
    this.orderNumber = orderNumber;
    this.pay = pay;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoControllerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself, the view bind searches and casts; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.go_controller_order_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerOrderDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup overwrites id before searching. So when, say, loading and pay are both absent,
    // the break leaves id at R.id.loading and the message names only that view.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cancel;
      ProgressButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      GoOrderDetailPlaceholder loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.order_date_time;
      MaterialTextView orderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTime == null) {
        break missingId;
      }

      id = R.id.order_number;
      MaterialTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay;
      ProgressButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Found by id like the other children, even though a Group has no visible content of its
      // own.
      id = R.id.toolbar;
      Group toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new GoControllerOrderDetailBinding((ConstraintLayout) rootView, backButton, barrier,
          cancel, error, list, loading, orderDateTime, orderNumber, pay, swipeRefresh, toolbar);
    }
    // Only a break reaches here, so id is always the failed lookup's id, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
