/*
 * Holds typed references to the views of the controller_address_search layout, whose root is a
 * CoordinatorLayout. inflate creates the layout and hands the root to bind, which looks up each of
 * ten child views by id and stops at the first one missing. The result exposes the root through
 * getRoot. Callers reach the app bar, back button, query field, list, progress bar, error and
 * empty views, and save button through final fields.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Each field is final and set only by the constructor. getRoot returns the same CoordinatorLayout
 * that was passed as rootView.
 */
public final class ControllerAddressSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout controllerAddressSearchAppbar;

  @NonNull
  public final AppCompatImageButton controllerAddressSearchBackBtn;

  @NonNull
  public final FrameLayout controllerAddressSearchContainer;

  @NonNull
  public final TextView controllerAddressSearchEmptyText;

  @NonNull
  public final ErrorView controllerAddressSearchError;

  @NonNull
  public final SpinKitView controllerAddressSearchProgressBar;

  @NonNull
  public final TextInputEditText controllerAddressSearchQuery;

  @NonNull
  public final EpoxyRecyclerView controllerAddressSearchRecyclerView;

  @NonNull
  public final MaterialButton controllerAddressSearchSave;

  @NonNull
  public final LinearLayout controllerAddressSearchToolbar;

  /**
   * Takes the views in the same order as the fields. bind is the usual path, and it passes only
   * views it actually found.
   */
  public ControllerAddressSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout controllerAddressSearchAppbar,
      @NonNull AppCompatImageButton controllerAddressSearchBackBtn,
      @NonNull FrameLayout controllerAddressSearchContainer,
      @NonNull TextView controllerAddressSearchEmptyText, @NonNull ErrorView controllerAddressSearchError,
      @NonNull SpinKitView controllerAddressSearchProgressBar,
      @NonNull TextInputEditText controllerAddressSearchQuery,
      @NonNull EpoxyRecyclerView controllerAddressSearchRecyclerView,
      @NonNull MaterialButton controllerAddressSearchSave,
      @NonNull LinearLayout controllerAddressSearchToolbar) {
    this.rootView = rootView;
    this.controllerAddressSearchAppbar = controllerAddressSearchAppbar;
    this.controllerAddressSearchBackBtn = controllerAddressSearchBackBtn;
    this.controllerAddressSearchContainer = controllerAddressSearchContainer;
    this.controllerAddressSearchEmptyText = controllerAddressSearchEmptyText;
    this.controllerAddressSearchError = controllerAddressSearchError;
    this.controllerAddressSearchProgressBar = controllerAddressSearchProgressBar;
    this.controllerAddressSearchQuery = controllerAddressSearchQuery;
    this.controllerAddressSearchRecyclerView = controllerAddressSearchRecyclerView;
    this.controllerAddressSearchSave = controllerAddressSearchSave;
    this.controllerAddressSearchToolbar = controllerAddressSearchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, which lets bind receive the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.controller_address_search, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerAddressSearchBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing view
    // for the error message.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out to the throw below, and
    // reaching its end returns a complete binding.
    missingId: {
      id = R.id.controller_address_search_appbar;
      // findChildViewById searches the views under rootView. Lookups run in field order, and the
      // first absent id is the one reported.
      AppBarLayout controllerAddressSearchAppbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchAppbar == null) {
        break missingId;
      }

      id = R.id.controller_address_search_back_btn;
      AppCompatImageButton controllerAddressSearchBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchBackBtn == null) {
        break missingId;
      }

      id = R.id.controller_address_search_container;
      FrameLayout controllerAddressSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchContainer == null) {
        break missingId;
      }

      id = R.id.controller_address_search_empty_text;
      TextView controllerAddressSearchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchEmptyText == null) {
        break missingId;
      }

      id = R.id.controller_address_search_error;
      ErrorView controllerAddressSearchError = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchError == null) {
        break missingId;
      }

      id = R.id.controller_address_search_progress_bar;
      SpinKitView controllerAddressSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.controller_address_search_query;
      TextInputEditText controllerAddressSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchQuery == null) {
        break missingId;
      }

      id = R.id.controller_address_search_recycler_view;
      EpoxyRecyclerView controllerAddressSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.controller_address_search_save;
      MaterialButton controllerAddressSearchSave = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchSave == null) {
        break missingId;
      }

      id = R.id.controller_address_search_toolbar;
      LinearLayout controllerAddressSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerAddressSearchToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ControllerAddressSearchBinding((CoordinatorLayout) rootView,
          controllerAddressSearchAppbar, controllerAddressSearchBackBtn,
          controllerAddressSearchContainer, controllerAddressSearchEmptyText,
          controllerAddressSearchError, controllerAddressSearchProgressBar,
          controllerAddressSearchQuery, controllerAddressSearchRecyclerView,
          controllerAddressSearchSave, controllerAddressSearchToolbar);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // package:id/controller_address_search_save when the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
