/*
 * Holds the views of the controller_gaming layout, whose CoordinatorLayout root contains an error
 * view, an Epoxy games list, a no-games placeholder with title and description, a progress spinner
 * and a toolbar. inflate builds the layout and passes its root to bind, which finds each required
 * view in a fixed order and stops at the first missing one. The binding then exposes every view as
 * a final field, with getRoot returning the coordinator.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.gaming.mvi.R;

public final class ControllerGamingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ErrorModernView gamingControllerError;

  @NonNull
  public final EpoxyRecyclerView gamingControllerGamesList;

  @NonNull
  public final ConstraintLayout gamingControllerNoGamesPlaceholder;

  @NonNull
  public final MaterialTextView gamingControllerNoGamesPlaceholderDescription;

  @NonNull
  public final MaterialTextView gamingControllerNoGamesPlaceholderTitle;

  @NonNull
  public final SpinKitView gamingControllerProgress;

  /**
   * Same object as rootView: bind passes the inflated root itself for both.
   */
  @NonNull
  public final CoordinatorLayout gamingControllerRoot;

  @NonNull
  public final Toolbar gamingControllerToolbar;

  public ControllerGamingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorModernView gamingControllerError,
      @NonNull EpoxyRecyclerView gamingControllerGamesList,
      @NonNull ConstraintLayout gamingControllerNoGamesPlaceholder,
      @NonNull MaterialTextView gamingControllerNoGamesPlaceholderDescription,
      @NonNull MaterialTextView gamingControllerNoGamesPlaceholderTitle,
      @NonNull SpinKitView gamingControllerProgress, @NonNull CoordinatorLayout gamingControllerRoot,
      @NonNull Toolbar gamingControllerToolbar) {
    this.rootView = rootView;
    this.gamingControllerError = gamingControllerError;
    this.gamingControllerGamesList = gamingControllerGamesList;
    this.gamingControllerNoGamesPlaceholder = gamingControllerNoGamesPlaceholder;
    this.gamingControllerNoGamesPlaceholderDescription = gamingControllerNoGamesPlaceholderDescription;
    this.gamingControllerNoGamesPlaceholderTitle = gamingControllerNoGamesPlaceholderTitle;
    this.gamingControllerProgress = gamingControllerProgress;
    this.gamingControllerRoot = gamingControllerRoot;
    this.gamingControllerToolbar = gamingControllerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, which leaves the returned root detached.
   */
  @NonNull
  public static ControllerGamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerGamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, and
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.controller_gaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerGamingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Lookups run in a fixed order and each sets id before it, so when a break leaves this block
    // id names the failing view; for example, if the error view is found but the games list is
    // not, the message names gaming_controller_games_list.
    missingId: {
      id = R.id.gaming_controller_error;
      // The cast is not checked against the layout: a view with this id but a different class
      // fails with a ClassCastException rather than the missing-view exception.
      ErrorModernView gamingControllerError = (ErrorModernView) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerError == null) {
        break missingId;
      }

      id = R.id.gaming_controller_games_list;
      EpoxyRecyclerView gamingControllerGamesList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerGamesList == null) {
        break missingId;
      }

      id = R.id.gaming_controller_no_games_placeholder;
      // The placeholder's title and description are looked up from rootView like every other view,
      // not from inside the placeholder.
      ConstraintLayout gamingControllerNoGamesPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerNoGamesPlaceholder == null) {
        break missingId;
      }

      id = R.id.gaming_controller_no_games_placeholder_description;
      MaterialTextView gamingControllerNoGamesPlaceholderDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerNoGamesPlaceholderDescription == null) {
        break missingId;
      }

      id = R.id.gaming_controller_no_games_placeholder_title;
      MaterialTextView gamingControllerNoGamesPlaceholderTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerNoGamesPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.gaming_controller_progress;
      SpinKitView gamingControllerProgress = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerProgress == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, so it cannot be reported missing; a
      // root of another type fails with a ClassCastException instead.
      CoordinatorLayout gamingControllerRoot = (CoordinatorLayout) rootView;

      id = R.id.gaming_controller_toolbar;
      Toolbar gamingControllerToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (gamingControllerToolbar == null) {
        break missingId;
      }

      // Constructed only after every lookup has succeeded, so no field of the binding is null.
      return new ControllerGamingBinding((CoordinatorLayout) rootView, gamingControllerError,
          gamingControllerGamesList, gamingControllerNoGamesPlaceholder,
          gamingControllerNoGamesPlaceholderDescription, gamingControllerNoGamesPlaceholderTitle,
          gamingControllerProgress, gamingControllerRoot, gamingControllerToolbar);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
