/*
 * Binds the card_details_pager_controller layout: a ConstraintLayout root with a close ImageView,
 * a TabLayout of dots and a SwipeConfigurableViewPager. inflate builds the view tree and hands its
 * root to bind. bind resolves the three children by id in that order and wraps them with the root,
 * so a caller gets either all four views or a NullPointerException naming the first one missing.
 * The fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;

public final class CardDetailsPagerControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardDetailsPagerControllerCloseButton;

  @NonNull
  public final TabLayout cardDetailsPagerControllerDots;

  @NonNull
  public final SwipeConfigurableViewPager cardDetailsPagerControllerViewPager;

  public CardDetailsPagerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardDetailsPagerControllerCloseButton,
      @NonNull TabLayout cardDetailsPagerControllerDots,
      @NonNull SwipeConfigurableViewPager cardDetailsPagerControllerViewPager) {
    this.rootView = rootView;
    this.cardDetailsPagerControllerCloseButton = cardDetailsPagerControllerCloseButton;
    this.cardDetailsPagerControllerDots = cardDetailsPagerControllerDots;
    this.cardDetailsPagerControllerViewPager = cardDetailsPagerControllerViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsPagerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsPagerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflation never attaches and the parent only supplies
    // layout params. The addView below does the attaching when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_details_pager_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsPagerControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id holds the view that was not
    // found. For example, if the dots are missing, the close button has already been found and the
    // pager is never looked up.
    missingId: {
      id = R.IdResources.card_details_pager_controller_close_button;
      ImageView cardDetailsPagerControllerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsPagerControllerCloseButton == null) {
        break missingId;
      }

      id = R.IdResources.card_details_pager_controller_dots;
      TabLayout cardDetailsPagerControllerDots = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsPagerControllerDots == null) {
        break missingId;
      }

      id = R.IdResources.card_details_pager_controller_view_pager;
      SwipeConfigurableViewPager cardDetailsPagerControllerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsPagerControllerViewPager == null) {
        break missingId;
      }

      return new CardDetailsPagerControllerBinding((ConstraintLayout) rootView,
          cardDetailsPagerControllerCloseButton, cardDetailsPagerControllerDots,
          cardDetailsPagerControllerViewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
