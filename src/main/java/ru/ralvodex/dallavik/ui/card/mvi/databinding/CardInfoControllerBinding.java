/*
 * Binds the card_info_controller layout: a FrameLayout root with an included error layout, an
 * EpoxyRecyclerView list and a SpinKitView loading indicator. bind looks up the children in the
 * order error, list, loading and throws on the first absent one. The error child is wrapped in its
 * own ViewPrivilegesErrorBinding before the others are searched.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class CardInfoControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding over the included error layout rather than a single view; the error layout's
   * views are reached through that binding.
   */
  @NonNull
  public final ViewPrivilegesErrorBinding error;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final SpinKitView loading;

  public CardInfoControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPrivilegesErrorBinding error, @NonNull EpoxyRecyclerView list,
      @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.error = error;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_info_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The wrapping happens as soon as the error view is found, so anything
      // ViewPrivilegesErrorBinding.bind throws would surface before list and loading are searched.
      ViewPrivilegesErrorBinding binding_error = ViewPrivilegesErrorBinding.bind(error);

      id = R.IdResources.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.IdResources.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, since rootView is cast without a check and any
      // other type fails with a ClassCastException.
      return new CardInfoControllerBinding((FrameLayout) rootView, binding_error, list, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
