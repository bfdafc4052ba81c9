/*
 * Binds the card_controller layout, whose root must be a CoordinatorLayout holding a SpinKitView
 * progress bar, an EpoxyRecyclerView card list and a Toolbar. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id and returns a binding over the
 * four views, or throws a NullPointerException if any child is absent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class CardControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SpinKitView cardControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView cardList;

  @NonNull
  public final Toolbar toolbar;

  public CardControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SpinKitView cardControllerProgressBar, @NonNull EpoxyRecyclerView cardList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardControllerProgressBar = cardControllerProgressBar;
    this.cardList = cardList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardControllerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view, so the
    // message below names the first absent child in lookup order; for example, it names card_list
    // when the progress bar is found but the list is not.
    missingId: {
      id = R.IdResources.card_controller_progress_bar;
      SpinKitView cardControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardControllerProgressBar == null) {
        break missingId;
      }

      id = R.IdResources.card_list;
      EpoxyRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.IdResources.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new CardControllerBinding((CoordinatorLayout) rootView, cardControllerProgressBar,
          cardList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
