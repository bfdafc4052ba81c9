/*
 * Gives typed access to the loyalty_info_controller layout: a LinearLayout root holding a toolbar
 * and a ScrollView. inflate creates the root, optionally adds it to a parent, and passes it to
 * bind. bind checks the toolbar first and the scroll view second, and throws naming whichever is
 * absent first.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class LoyaltyInfoControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar loyaltyInfoControllerToolbar;

  @NonNull
  public final ScrollView scrollView;

  public LoyaltyInfoControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar loyaltyInfoControllerToolbar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.loyaltyInfoControllerToolbar = loyaltyInfoControllerToolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyInfoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyInfoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the parent provide layout params while attachment waits for
    // the flag. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loyalty_info_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyInfoControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    // If both children are missing, only the toolbar's id is reported, because the block exits at
    // the first failed lookup.
    missingId: {
      id = R.IdResources.loyalty_info_controller_toolbar;
      Toolbar loyaltyInfoControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoControllerToolbar == null) {
        break missingId;
      }

      id = R.IdResources.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new LoyaltyInfoControllerBinding((LinearLayout) rootView, loyaltyInfoControllerToolbar,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
