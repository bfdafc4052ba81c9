/*
 * Holds typed references to the views of the shops filter screen: a ConstraintLayout root
 * containing a SpinKit progress spinner, an Epoxy list, a save button and a toolbar. Both inflate
 * overloads inflate R.layout.shops_filter_controller and hand the result to bind, and bind can
 * also be called on a view that is already inflated. bind looks up each child by id in a fixed
 * order and builds the binding only when all four are found. Otherwise it throws, naming the first
 * id it could not find.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.shops.mvi.R;

public final class ShopsFilterControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout shopsFilterControllerRoot;

  @NonNull
  public final SpinKitView shopsFilterControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView shopsFilterControllerRecyclerView;

  @NonNull
  public final Button shopsFilterControllerSaveButton;

  @NonNull
  public final Toolbar shopsFilterControllerToolbar;

  /**
   * Takes views that are already resolved and does no checks of its own; bind is the path that
   * makes sure each one exists before calling this.
   */
  public ShopsFilterControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView shopsFilterControllerProgressBar,
      @NonNull EpoxyRecyclerView shopsFilterControllerRecyclerView,
      @NonNull Button shopsFilterControllerSaveButton, @NonNull Toolbar shopsFilterControllerToolbar) {
    this.shopsFilterControllerRoot = rootView;
    this.shopsFilterControllerProgressBar = shopsFilterControllerProgressBar;
    this.shopsFilterControllerRecyclerView = shopsFilterControllerRecyclerView;
    this.shopsFilterControllerSaveButton = shopsFilterControllerSaveButton;
    this.shopsFilterControllerToolbar = shopsFilterControllerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return shopsFilterControllerRoot;
  }

  @NonNull
  public static ShopsFilterControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. Passing the parent still lets it build
    // layout params, and the root is added by hand only when requested. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shops_filter_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsFilterControllerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was
    // being looked up. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.ViewIds.shops_filter_controller_progress_bar;
      // findChildViewById searches the root's descendants; the cast throws ClassCastException if
      // the view with that id has a different type.
      SpinKitView shopsFilterControllerProgressBar = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (shopsFilterControllerProgressBar == null) {
        break missingId;
      }

      id = R.ViewIds.shops_filter_controller_recycler_view;
      EpoxyRecyclerView shopsFilterControllerRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shopsFilterControllerRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.shops_filter_controller_save_button;
      Button shopsFilterControllerSaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shopsFilterControllerSaveButton == null) {
        break missingId;
      }

      id = R.ViewIds.shops_filter_controller_toolbar;
      Toolbar shopsFilterControllerToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (shopsFilterControllerToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here.
      return new ShopsFilterControllerBinding((ConstraintLayout) rootView,
          shopsFilterControllerProgressBar, shopsFilterControllerRecyclerView,
          shopsFilterControllerSaveButton, shopsFilterControllerToolbar);
    }
    // This is reached only by a break, so id is the first missing view in lookup order (progress
    // bar, recycler view, save button, toolbar). getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
