/*
 * Binds the controller_showcase_page layout, whose root is a MotionLayout, to eleven typed child
 * references. These include a balance view, a horizontally scrolling chips row and its container,
 * a back icon, two placeholder views, title and subtitle texts inside a title wrapper, and a
 * SwipeRefreshLayout wrapping an Epoxy list. inflate creates the tree and passes it to bind. bind
 * resolves each child by id in a fixed sequence and fails on the first that is absent. A binding
 * is built only when the whole set is present, and its final fields stay fixed to that tree.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.PlaceholderView;
import ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model.ShowcaseBalanceView;

public final class ControllerShowcasePageBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final ShowcaseBalanceView balance;

  @NonNull
  public final HorizontalScrollView chips;

  @NonNull
  public final LinearLayoutCompat chipsContainer;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LinearLayoutCompat showcasePlaceholder;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final SwipeRefreshLayout ticketsContainer;

  @NonNull
  public final EpoxyRecyclerView ticketsList;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout titleWrapper;

  /**
   * Assigns the views as received without checking them; callers that need the guarantee that
   * nothing is missing should go through bind.
   */
  public ControllerShowcasePageBinding(@NonNull MotionLayout rootLayout,
      @NonNull ShowcaseBalanceView balance, @NonNull HorizontalScrollView chips,
      @NonNull LinearLayoutCompat chipsContainer, @NonNull AppCompatImageView icBack,
      @NonNull PlaceholderView placeholder, @NonNull LinearLayoutCompat showcasePlaceholder,
      @NonNull MaterialTextView subtitle, @NonNull SwipeRefreshLayout ticketsContainer,
      @NonNull EpoxyRecyclerView ticketsList, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout titleWrapper) {
    this.rootLayout = rootLayout;
    this.balance = balance;
    this.chips = chips;
    this.chipsContainer = chipsContainer;
    this.icBack = icBack;
    this.placeholder = placeholder;
    this.showcasePlaceholder = showcasePlaceholder;
    this.subtitle = subtitle;
    this.ticketsContainer = ticketsContainer;
    this.ticketsList = ticketsList;
    this.title = title;
    this.titleWrapper = titleWrapper;
  }

  /**
   * The root is typed as MotionLayout, so callers can drive its transitions directly without
   * casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ControllerShowcasePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerShowcasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout params; attachToRoot stays false so the
    // inflater returns the layout's MotionLayout rather than the parent. The requested attach is
    // then done by addView, before binding.
    View root = inflater.inflate(R.layout.controller_showcase_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerShowcasePageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each search, so on a break it holds the id that failed.
    // Because balance is checked first, a layout lacking both balance and title reports balance.
    missingId: {
      id = R.id.balance;
      // A null result means no view under rootView has this id. A view with the id but another
      // class throws ClassCastException from the cast instead.
      ShowcaseBalanceView balance = (ShowcaseBalanceView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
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

      id = R.id.ic_back;
      AppCompatImageView icBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.showcase_placeholder;
      LinearLayoutCompat showcasePlaceholder = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (showcasePlaceholder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.title_wrapper;
      ConstraintLayout titleWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // Runs only when every one of the eleven lookups found a view. The root is cast to
      // MotionLayout here, so a differently typed root fails with ClassCastException.
      return new ControllerShowcasePageBinding((MotionLayout) rootView, balance, chips, chipsContainer,
          icBack, placeholder, showcasePlaceholder, subtitle, ticketsContainer, ticketsList, title,
          titleWrapper);
    }
    // Converts the failing numeric id to its resource name so the exception message names the
    // view, for example the tickets_list entry when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
