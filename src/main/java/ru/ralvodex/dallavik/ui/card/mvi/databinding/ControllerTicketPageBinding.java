/*
 * Binds the controller_ticket_page layout, whose root is a MotionLayout. Bind resolves fifteen
 * children by id, including balance text with its shimmer loader, the chips row and container, a
 * coupons toolbar, an error page, a placeholder, a showcase block (title, "all" text, container
 * and Epoxy list) and a swipe-to-refresh tickets list. Unlike the other bindings here, it exposes
 * the root twice, as rootLayout and as root, and both fields receive the same rootView object. The
 * inflate methods build the tree and hand it to bind. bind builds an instance only when every
 * child is present, and otherwise throws with the first missing id.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.PlaceholderView;
import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;

public final class ControllerTicketPageBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final ShimmerFrameLayout balanceLoading;

  @NonNull
  public final HorizontalScrollView chips;

  @NonNull
  public final LinearLayoutCompat chipsContainer;

  @NonNull
  public final LinearLayoutCompat couponsToolbar;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final MaterialTextView myTicketsTitle;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Holds the same MotionLayout instance as rootLayout, since bind passes rootView for both, so
   * the two fields can be used interchangeably.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final MaterialTextView showcaseAll;

  @NonNull
  public final RelativeLayout showcaseContainer;

  @NonNull
  public final EpoxyRecyclerView showcaseList;

  @NonNull
  public final MaterialTextView showcaseTitle;

  @NonNull
  public final SwipeRefreshLayout ticketsContainer;

  @NonNull
  public final EpoxyRecyclerView ticketsList;

  @NonNull
  public final MaterialTextView title;

  /**
   * Copies all seventeen references without validation; the non-null guarantee comes from bind,
   * which checks each child before calling this.
   */
  public ControllerTicketPageBinding(@NonNull MotionLayout rootLayout,
      @NonNull MaterialTextView balance, @NonNull ShimmerFrameLayout balanceLoading,
      @NonNull HorizontalScrollView chips, @NonNull LinearLayoutCompat chipsContainer,
      @NonNull LinearLayoutCompat couponsToolbar, @NonNull ErrorPageView error,
      @NonNull MaterialTextView myTicketsTitle, @NonNull PlaceholderView placeholder,
      @NonNull MotionLayout root, @NonNull MaterialTextView showcaseAll,
      @NonNull RelativeLayout showcaseContainer, @NonNull EpoxyRecyclerView showcaseList,
      @NonNull MaterialTextView showcaseTitle, @NonNull SwipeRefreshLayout ticketsContainer,
      @NonNull EpoxyRecyclerView ticketsList, @NonNull MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.balance = balance;
    this.balanceLoading = balanceLoading;
    this.chips = chips;
    this.chipsContainer = chipsContainer;
    this.couponsToolbar = couponsToolbar;
    this.error = error;
    this.myTicketsTitle = myTicketsTitle;
    this.placeholder = placeholder;
    this.root = root;
    this.showcaseAll = showcaseAll;
    this.showcaseContainer = showcaseContainer;
    this.showcaseList = showcaseList;
    this.showcaseTitle = showcaseTitle;
    this.ticketsContainer = ticketsContainer;
    this.ticketsList = ticketsList;
    this.title = title;
  }

  /**
   * Returns rootLayout, which is the same object as the root field.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ControllerTicketPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTicketPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied, so the inflater returns the layout's
    // own MotionLayout with params fitted to that parent. Attaching, if asked for, happens
    // afterwards through addView, and bind therefore never receives the parent.
    View root = inflater.inflate(R.layout.controller_ticket_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTicketPageBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming the first missing child
    // in this order. If, say, error and tickets_list are both absent, error is reported.
    missingId: {
      id = R.id.balance;
      // findChildViewById looks only among the views under rootView and returns null when no view
      // has the id. A match of the wrong class throws ClassCastException from this cast rather
      // than taking the missing-id path.
      MaterialTextView balance = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_loading;
      ShimmerFrameLayout balanceLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceLoading == null) {
        break missingId;
      }

      id = R.id.chips;
      HorizontalScrollView chips = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.chips_container;
      LinearLayoutCompat chipsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.coupons_toolbar;
      LinearLayoutCompat couponsToolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (couponsToolbar == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorPageView error = (ErrorPageView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.my_tickets_title;
      MaterialTextView myTicketsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (myTicketsTitle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // This cast uses no id and cannot break out. If rootView is not a MotionLayout,
      // ClassCastException is thrown here, before the showcase and tickets lookups run, so a
      // missing later child would go unreported.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.showcase_all;
      MaterialTextView showcaseAll = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (showcaseAll == null) {
        break missingId;
      }

      id = R.id.showcase_container;
      RelativeLayout showcaseContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (showcaseContainer == null) {
        break missingId;
      }

      id = R.id.showcase_list;
      EpoxyRecyclerView showcaseList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (showcaseList == null) {
        break missingId;
      }

      id = R.id.showcase_title;
      MaterialTextView showcaseTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (showcaseTitle == null) {
        break missingId;
      }

      id = R.id.tickets_container;
      SwipeRefreshLayout ticketsContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.tickets_list;
      EpoxyRecyclerView ticketsList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsList == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached once all fifteen lookups succeed. rootView is cast again for rootLayout, yielding
      // the same object already stored in root.
      return new ControllerTicketPageBinding((MotionLayout) rootView, balance, balanceLoading, chips,
          chipsContainer, couponsToolbar, error, myTicketsTitle, placeholder, root, showcaseAll,
          showcaseContainer, showcaseList, showcaseTitle, ticketsContainer, ticketsList, title);
    }
    // The resource name gives the failing id in package:type/name form, so the message identifies
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
