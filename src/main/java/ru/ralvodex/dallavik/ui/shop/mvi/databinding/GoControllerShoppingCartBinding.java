/*
 * Holds typed references to the views of the go_controller_shopping_cart layout, so callers need
 * no repeated id lookups. Callers get an instance in one of two ways: inflate builds the layout
 * and hands its root to bind, or bind is called directly on a root that was already inflated. bind
 * resolves each required child by id and throws a NullPointerException naming the first absent id.
 * It calls the constructor only after every lookup succeeds, so each field of an instance it
 * returns refers to a found view. The root must be a CoordinatorLayout, because bind casts it to
 * that type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import go.shoppingcart.list.itemview.GoEmptyCartView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.core.databinding.CommonDivider1ItemBinding;
import ru.ralvodex.dallavik.ui.core.views.AddressModel;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Every field is final and is set once by the constructor, which does no checks of its own; bind
 * is the path that guarantees each view was found.
 */
public final class GoControllerShoppingCartBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, and getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AddressModel addressModel;

  @NonNull
  public final SpinKitView buttonLoading;

  @NonNull
  public final MaterialTextView buttonName;

  @NonNull
  public final MaterialTextView buttonTotal;

  @NonNull
  public final LinearLayoutCompat cartButton;

  /**
   * This holds the binding of the included divider layout, not the divider view itself; bind
   * builds it by passing the view found under the divider id to CommonDivider1ItemBinding.bind.
   */
  @NonNull
  public final CommonDivider1ItemBinding divider;

  @NonNull
  public final MaterialTextView header;

  /**
   * It is kept as a plain View, so callers get only base View methods on it without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final GoEmptyCartView shoppingCartControllerEmpty;

  @NonNull
  public final ErrorPageView shoppingCartControllerError;

  @NonNull
  public final SpinKitView shoppingCartControllerProgress;

  @NonNull
  public final EpoxyRecyclerView shoppingCartControllerRecyclerView;

  @NonNull
  public final SwipeRefreshLayout shoppingCartControllerSwipeToRefresh;

  @NonNull
  public final Toolbar shoppingCartControllerToolbar;

  /**
   * The constructor stores the given views as they are; a caller other than bind must make sure
   * they come from the same inflated hierarchy, because nothing here checks that.
   */
  public GoControllerShoppingCartBinding(@NonNull CoordinatorLayout root,
      @NonNull AddressModel addressModel, @NonNull SpinKitView buttonLoading,
      @NonNull MaterialTextView buttonName, @NonNull MaterialTextView buttonTotal,
      @NonNull LinearLayoutCompat cartButton, @NonNull CommonDivider1ItemBinding divider,
      @NonNull MaterialTextView header, @NonNull View overlay,
      @NonNull GoEmptyCartView shoppingCartControllerEmpty,
      @NonNull ErrorPageView shoppingCartControllerError,
      @NonNull SpinKitView shoppingCartControllerProgress,
      @NonNull EpoxyRecyclerView shoppingCartControllerRecyclerView,
      @NonNull SwipeRefreshLayout shoppingCartControllerSwipeToRefresh,
      @NonNull Toolbar shoppingCartControllerToolbar) {
    this.root = root;
    this.addressModel = addressModel;
    this.buttonLoading = buttonLoading;
    this.buttonName = buttonName;
    this.buttonTotal = buttonTotal;
    this.cartButton = cartButton;
    this.divider = divider;
    this.header = header;
    this.overlay = overlay;
    this.shoppingCartControllerEmpty = shoppingCartControllerEmpty;
    this.shoppingCartControllerError = shoppingCartControllerError;
    this.shoppingCartControllerProgress = shoppingCartControllerProgress;
    this.shoppingCartControllerRecyclerView = shoppingCartControllerRecyclerView;
    this.shoppingCartControllerSwipeToRefresh = shoppingCartControllerSwipeToRefresh;
    this.shoppingCartControllerToolbar = shoppingCartControllerToolbar;
  }

  /**
   * This satisfies ViewBinding with the narrower CoordinatorLayout type, so callers can use
   * coordinator-specific calls without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root's layout parameters from the XML are not resolved against any
   * container, and the view is left detached.
   */
  @NonNull
  public static GoControllerShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and the
    // explicit addView below does the attaching; parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.go_controller_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static GoControllerShoppingCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // In this labelled block, any break skips the return and jumps straight to the error code,
    // with id still holding the id that was not found; for example, if button_name is absent, id
    // equals R.id.button_name on exit and the message names that resource.
    missingId: {
      id = R.id.addressModel;
      AddressModel addressModel = ViewBindings.findChildViewById(rootView, id);
      if (addressModel == null) {
        break missingId;
      }

      id = R.id.button_loading;
      SpinKitView buttonLoading = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoading == null) {
        break missingId;
      }

      id = R.id.button_name;
      MaterialTextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.button_total;
      MaterialTextView buttonTotal = ViewBindings.findChildViewById(rootView, id);
      if (buttonTotal == null) {
        break missingId;
      }

      id = R.id.cart_button;
      LinearLayoutCompat cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is looked up as a plain View because it is the root of an included layout,
      // which gets its own binding on the next step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // This runs before the lookups that follow, so any exception from the divider binding
      // surfaces ahead of a missing header or any later view.
      CommonDivider1ItemBinding dividerBinding = CommonDivider1ItemBinding.bind(divider);

      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.shoppingCartControllerEmpty;
      GoEmptyCartView shoppingCartControllerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerEmpty == null) {
        break missingId;
      }

      id = R.id.shoppingCartControllerError;
      ErrorPageView shoppingCartControllerError = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerError == null) {
        break missingId;
      }

      id = R.id.shoppingCartControllerProgress;
      SpinKitView shoppingCartControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerProgress == null) {
        break missingId;
      }

      id = R.id.shoppingCartControllerRecyclerView;
      EpoxyRecyclerView shoppingCartControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerRecyclerView == null) {
        break missingId;
      }

      id = R.id.shoppingCartControllerSwipeToRefresh;
      SwipeRefreshLayout shoppingCartControllerSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.shoppingCartControllerToolbar;
      Toolbar shoppingCartControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, and that
      // happens only after all fourteen children were found.
      return new GoControllerShoppingCartBinding((CoordinatorLayout) rootView, addressModel,
          buttonLoading, buttonName, buttonTotal, cartButton, dividerBinding, header, overlay,
          shoppingCartControllerEmpty, shoppingCartControllerError, shoppingCartControllerProgress,
          shoppingCartControllerRecyclerView, shoppingCartControllerSwipeToRefresh,
          shoppingCartControllerToolbar);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
