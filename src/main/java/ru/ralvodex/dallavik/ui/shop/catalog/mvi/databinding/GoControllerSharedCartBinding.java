/*
 * Binds the shared cart layout, whose root is a MotionLayout, to typed fields. The fields are a
 * progress button, a barrier, title and description texts, an error view, a header container, a
 * select-all checkbox with a FrameLayout wrapper, an Epoxy recycler list and a toolbar. Two
 * included layouts, a thin divider and a select-all shimmer, get their own binding objects.
 * inflate turns the layout resource into a view tree and calls bind. bind finds the twelve
 * children by ID in a fixed order and wraps the two included views. It builds the binding only if
 * none of the twelve is missing.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoControllerSharedCartBinding implements ViewBinding {
  /**
   * bind casts the inflated root to MotionLayout, so the layout's top element must be one.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final ProgressButton addToCartButton;

  /**
   * A layout helper rather than visible content, yet bind still requires it, so the layout must
   * keep this ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView description;

  /**
   * Binding of the included divider layout, whose binding class comes from the core UI module
   * rather than this package.
   */
  @NonNull
  public final CommonDivider1ItemBinding dividerThin;

  @NonNull
  public final ErrorModernView error;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CheckBox selectAll;

  /**
   * Also a nested binding; its inner views are reached through its own fields, not through this
   * class.
   */
  @NonNull
  public final ViewSelectAllShimmerBinding selectAllShimmer;

  @NonNull
  public final FrameLayout selectAllWrapper;

  @NonNull
  public final EpoxyRecyclerView sharedCartList;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views and nested bindings as given; only bind ensures that each came from a
   * successful lookup.
   */
  public GoControllerSharedCartBinding(@NonNull MotionLayout root,
      @NonNull ProgressButton addToCartButton, @NonNull Barrier barrier,
      @NonNull MaterialTextView description, @NonNull CommonDivider1ItemBinding dividerThin,
      @NonNull ErrorModernView error, @NonNull LinearLayout headerContainer,
      @NonNull CheckBox selectAll, @NonNull ViewSelectAllShimmerBinding selectAllShimmer,
      @NonNull FrameLayout selectAllWrapper, @NonNull EpoxyRecyclerView sharedCartList,
      @NonNull MaterialTextView title, @NonNull Toolbar toolbar) {
    this.root = root;
    this.addToCartButton = addToCartButton;
    this.barrier = barrier;
    this.description = description;
    this.dividerThin = dividerThin;
    this.error = error;
    this.headerContainer = headerContainer;
    this.selectAll = selectAll;
    this.selectAllShimmer = selectAllShimmer;
    this.selectAllWrapper = selectAllWrapper;
    this.sharedCartList = sharedCartList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoControllerSharedCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerSharedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below, while a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.go_controller_shared_cart, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerSharedCartBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup, so the error path after the block knows which view was
    // absent.
    int id;
    // Any null lookup breaks out here; checks follow field order, so only the first missing view
    // among the twelve is reported.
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

      id = R.ViewIds.dividerThin;
      // The included layout is found as a plain View, because its concrete root type is known only
      // to its binding class.
      View dividerThin = ViewBindings.findChildViewById(rootView, id);
      if (dividerThin == null) {
        break missingId;
      }
      // The divider is wrapped right after its null check, so its binding exists before the later
      // lookups run.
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
      // Same pattern for the shimmer include: find it as a View, then wrap it before moving on.
      ViewSelectAllShimmerBinding binding_selectAllShimmer = ViewSelectAllShimmerBinding.bind(selectAllShimmer);

      // The resource ID is snake_case while the field is camelCase; the constant name follows the
      // ID in the layout.
      id = R.ViewIds.select_all_wrapper;
      FrameLayout selectAllWrapper = ViewBindings.findChildViewById(rootView, id);
      if (selectAllWrapper == null) {
        break missingId;
      }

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

      // The MotionLayout cast comes only after all twelve lookups succeed; a root of another type
      // throws ClassCastException here.
      return new GoControllerSharedCartBinding((MotionLayout) rootView, addToCartButton, barrier,
          description, binding_dividerThin, error, headerContainer, selectAll,
          binding_selectAllShimmer, selectAllWrapper, sharedCartList, title, toolbar);
    }
    // Resolves the failing ID to its resource name so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
