/*
 * Holds typed references to the views of the shared cart screen layout, so callers look each view
 * up only once. inflate builds the view tree from controller_shared_cart and hands its root to
 * bind. bind looks up each child by id in a fixed order and either returns a filled instance or
 * throws, naming the first id it could not find. Two entries, dividerThin and selectAllShimmer,
 * are included sub-layouts, so bind wraps each in its own binding class, whose bind runs its own
 * checks. The fields never change after construction, and getRoot returns the MotionLayout at the
 * top.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.databinding.CommonDivider1ItemBinding;
import ru.ralvodex.dallavik.ui.core.items.CommonDivider8Model;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ControllerSharedCartBinding implements ViewBinding {
  /**
   * The root is not looked up by id: bind gets it by casting the view it receives, so that view
   * must be a MotionLayout or the cast fails.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ProgressButton addToCartButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final CommonDivider8Model divider;

  /**
   * This is a nested binding rather than a view, so its root and children come from the included
   * layout's own bind call.
   */
  @NonNull
  public final CommonDivider1ItemBinding dividerThin;

  @NonNull
  public final ErrorModernView error;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final ViewSelectAllShimmerBinding selectAllShimmer;

  @NonNull
  public final EpoxyRecyclerView sharedCartList;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Toolbar toolbar;

  public ControllerSharedCartBinding(@NonNull MotionLayout rootView,
      @NonNull ProgressButton addToCartButton, @NonNull Barrier barrier,
      @NonNull MaterialTextView description, @NonNull CommonDivider8Model divider,
      @NonNull CommonDivider1ItemBinding dividerThin, @NonNull ErrorModernView error,
      @NonNull LinearLayout headerContainer, @NonNull CheckBox selectAll,
      @NonNull ViewSelectAllShimmerBinding selectAllShimmer,
      @NonNull EpoxyRecyclerView sharedCartList, @NonNull MaterialTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.barrier = barrier;
    this.description = description;
    this.divider = divider;
    this.dividerThin = dividerThin;
    this.error = error;
    this.headerContainer = headerContainer;
    this.selectAll = selectAll;
    this.selectAllShimmer = selectAllShimmer;
    this.sharedCartList = sharedCartList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ControllerSharedCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSharedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the new root, and bind needs the new root. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.controller_shared_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSharedCartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Control leaves this block only by returning or by breaking to the throw. If description is
    // absent, addToCartButton and barrier are found, id is set to description's id, and the
    // message names description even when later views are also absent.
    missingId: {
      id = R.ViewIds.addToCartButton;
      ProgressButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.divider;
      CommonDivider8Model divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.dividerThin;
      View dividerThin = ViewBindings.findChildViewById(rootView, id);
      if (dividerThin == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it raises that binding's own
      // exception, not this one.
      CommonDivider1ItemBinding binding_dividerThin = CommonDivider1ItemBinding.bind(dividerThin);

      id = R.ViewIds.error;
      ErrorModernView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.ViewIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.ViewIds.selectAllShimmer;
      View selectAllShimmer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllShimmer == null) {
        break missingId;
      }
      ViewSelectAllShimmerBinding binding_selectAllShimmer = ViewSelectAllShimmerBinding.bind(selectAllShimmer);

      id = R.ViewIds.sharedCartList;
      EpoxyRecyclerView sharedCartList = ViewBindings.findChildViewById(rootView, id);
      if (sharedCartList == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All thirteen constructor arguments are non-null here, because every null result broke out
      // of the block above.
      return new ControllerSharedCartBinding((MotionLayout) rootView, addToCartButton, barrier,
          description, divider, binding_dividerThin, error, headerContainer, selectAll,
          binding_selectAllShimmer, sharedCartList, title, toolbar);
    }
    // getResourceName turns the numeric id into a string of the form package:type/entry, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
