/*
 * Gives typed access to the controller_product_filter layout: a CoordinatorLayout root holding a
 * Barrier, a list, a reset button, a submit progress button and a toolbar. The inflate overloads
 * create the layout and delegate to bind. bind looks up the five children by id and returns an
 * immutable holder. It throws a NullPointerException naming the first missing id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ControllerProductFilterBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Even this ConstraintLayout Barrier helper is a required child, so bind fails if the layout
   * drops it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final MaterialButton reset;

  @NonNull
  public final ProgressButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the references as passed, with no null checks or consistency checks of its own.
   */
  public ControllerProductFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull EpoxyRecyclerView list, @NonNull MaterialButton reset,
      @NonNull ProgressButton submit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.list = list;
    this.reset = reset;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent-derived layout params while the
    // attaching happens in addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerProductFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing view breaks out of this block with id still naming it; the return inside runs only
    // after all five lookups succeed.
    missingId: {
      id = R.ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.ViewIds.submit;
      ProgressButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new ControllerProductFilterBinding((CoordinatorLayout) rootView, barrier, list, reset,
          submit, toolbar);
    }
    // Resolves the failed id to its resource name so the message points at the layout entry and
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
