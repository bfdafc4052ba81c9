/*
 * Binds a CoordinatorLayout screen with an error view, a form container, a placeholder loader, a
 * skip text, a toolbar and an Epoxy list, all looked up beneath the inflated root. inflate builds
 * the layout unattached with parent used for layout params, optionally adds it with addView, and
 * then binds it. bind either sets all six fields or throws naming the first missing id, so a
 * binding never holds a null child.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.FormPlaceholderModelView;

public final class UpreadControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WalletMainErrorView errorView;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final FormPlaceholderModelView loader;

  @NonNull
  public final MaterialTextView skip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView upreadList;

  public UpreadControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WalletMainErrorView errorView, @NonNull LinearLayout form,
      @NonNull FormPlaceholderModelView loader, @NonNull MaterialTextView skip,
      @NonNull Toolbar toolbar, @NonNull EpoxyRecyclerView upreadList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.form = form;
    this.loader = loader;
    this.skip = skip;
    this.toolbar = toolbar;
    this.upreadList = upreadList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpreadControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpreadControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upread_controller, parent, false);
    // attachToParent with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpreadControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run error_view, form, loader, skip, toolbar, upread_list; id is set before each, so
    // a break leaves it on the first view that came back null, and later views are not searched.
    missingId: {
      id = R.ViewId.error_view;
      WalletMainErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewId.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.ViewId.loader;
      FormPlaceholderModelView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewId.skip;
      MaterialTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.ViewId.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewId.upread_list;
      EpoxyRecyclerView upreadList = ViewBindings.findChildViewById(rootView, id);
      if (upreadList == null) {
        break missingId;
      }

      // Only reached when all six children exist; the root cast fails if the layout's root is not
      // a CoordinatorLayout.
      return new UpreadControllerBinding((CoordinatorLayout) rootView, errorView, form, loader, skip,
          toolbar, upreadList);
    }
    // The resource name makes the failure readable, for example naming upread_list rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
