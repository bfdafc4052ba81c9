/*
 * Gives typed, one-time access to the pay button, bottom navigation bar and tab content container
 * of the controller_wallet_tabs layout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks each view up by id and either returns a filled binding or throws. bind
 * can also wrap a view tree that was built elsewhere.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of controller_wallet_tabs; bind throws when one of them is missing, so every field is non-null.
 */
public final class ControllerWalletTabsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton payButton;

  @NonNull
  public final BottomNavigationView walletBottomNavBar;

  /**
   * The generic lookup in bind casts at the assignment, so a view with this id that is not a
   * ChangeHandlerFrameLayout throws ClassCastException.
   */
  @NonNull
  public final ChangeHandlerFrameLayout walletTabMainContent;

  public ControllerWalletTabsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton payButton, @NonNull BottomNavigationView walletBottomNavBar, @NonNull ChangeHandlerFrameLayout walletTabMainContent) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.walletBottomNavBar = walletBottomNavBar;
    this.walletTabMainContent = walletTabMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWalletTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWalletTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it; attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.controller_wallet_tabs, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWalletTabsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the first id that was not
    // found.
    int id;
    missingId: {
      id = R.id.pay_button;
      FloatingActionButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.wallet_bottom_nav_bar;
      BottomNavigationView walletBottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomNavBar == null) {
        break missingId;
      }

      id = R.id.wallet_tab_main_content;
      ChangeHandlerFrameLayout walletTabMainContent = ViewBindings.findChildViewById(rootView, id);
      if (walletTabMainContent == null) {
        break missingId;
      }

      return new ControllerWalletTabsBinding((ConstraintLayout) rootView, payButton, walletBottomNavBar, walletTabMainContent);
    }
    // For example, with pay_button found but wallet_bottom_nav_bar absent, id is
    // R.id.wallet_bottom_nav_bar here, and getResourceName gives a
    // package:id/wallet_bottom_nav_bar name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
