/*
 * Gives typed access to the views of the filter_controller layout, whose root is a LinearLayout.
 * The six children are a container, a progress indicator, an Epoxy recycler list, a save button, a
 * toolbar and its title. Both inflate overloads inflate that layout and finish in bind, so every
 * path checks the views the same way. bind looks them up in declaration order and either returns a
 * fully populated instance or throws NullPointerException carrying the resource name of the first
 * ID it could not find.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class FilterControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so binding a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout filterControllerContainer;

  @NonNull
  public final SpinKitView filterControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView filterControllerRecyclerView;

  @NonNull
  public final Button filterControllerSaveButton;

  @NonNull
  public final Toolbar filterControllerToolbar;

  @NonNull
  public final TextView filterControllerToolbarTitle;

  /**
   * Does no lookup or validation; a caller using it directly must supply views from the same
   * hierarchy.
   */
  public FilterControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout filterControllerContainer,
      @NonNull SpinKitView filterControllerProgressBar,
      @NonNull EpoxyRecyclerView filterControllerRecyclerView,
      @NonNull Button filterControllerSaveButton, @NonNull Toolbar filterControllerToolbar,
      @NonNull TextView filterControllerToolbarTitle) {
    this.rootView = rootView;
    this.filterControllerContainer = filterControllerContainer;
    this.filterControllerProgressBar = filterControllerProgressBar;
    this.filterControllerRecyclerView = filterControllerRecyclerView;
    this.filterControllerSaveButton = filterControllerSaveButton;
    this.filterControllerToolbar = filterControllerToolbar;
    this.filterControllerToolbarTitle = filterControllerToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while the root is still
    // returned unattached.
    View root = inflater.inflate(R.layout.filter_controller, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterControllerBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only filter_controller_progress_bar is absent, id already holds that ID when
    // the block breaks, so the message names it and not the container.
    missingId: {
      id = R.IdResources.filter_controller_container;
      ConstraintLayout filterControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterControllerContainer == null) {
        break missingId;
      }

      id = R.IdResources.filter_controller_progress_bar;
      SpinKitView filterControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (filterControllerProgressBar == null) {
        break missingId;
      }

      id = R.IdResources.filter_controller_recycler_view;
      EpoxyRecyclerView filterControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterControllerRecyclerView == null) {
        break missingId;
      }

      id = R.IdResources.filter_controller_save_button;
      Button filterControllerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (filterControllerSaveButton == null) {
        break missingId;
      }

      id = R.IdResources.filter_controller_toolbar;
      Toolbar filterControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterControllerToolbar == null) {
        break missingId;
      }

      id = R.IdResources.filter_controller_toolbar_title;
      TextView filterControllerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterControllerToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what lets the fields
      // carry @NonNull.
      return new FilterControllerBinding((LinearLayout) rootView, filterControllerContainer,
          filterControllerProgressBar, filterControllerRecyclerView, filterControllerSaveButton,
          filterControllerToolbar, filterControllerToolbarTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
