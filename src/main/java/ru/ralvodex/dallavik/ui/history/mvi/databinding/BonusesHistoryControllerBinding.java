/*
 * Holds direct references to the views of the bonuses history screen layout, so callers do not
 * have to repeat view lookups. A caller gets an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind alone when the view tree already exists. bind looks up
 * each required child by ID in a fixed order. It either returns a fully populated binding whose
 * fields are all final, or throws as soon as one lookup fails. The root FrameLayout also serves as
 * the container field, so both fields refer to the same object.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class BonusesHistoryControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to FrameLayout and passes it for both
   * arguments.
   */
  @NonNull
  public final FrameLayout bonusesHistoryControllerContainer;

  @NonNull
  public final LinearLayout bonusesHistoryControllerEmptyMessage;

  @NonNull
  public final LinearLayout bonusesHistoryControllerErrorMessage;

  @NonNull
  public final SpinKitView bonusesHistoryControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView bonusesHistoryControllerRecyclerView;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  /**
   * The parameter order differs from the field order, with the two buttons and the root first.
   * Callers must pass arguments positionally exactly as bind does, since swapping two views of the
   * same type would still compile.
   */
  public BonusesHistoryControllerBinding(@NonNull Button emptyButton,
      @NonNull Button errorButton, @NonNull FrameLayout rootView,
      @NonNull FrameLayout bonusesHistoryControllerContainer,
      @NonNull LinearLayout bonusesHistoryControllerEmptyMessage,
      @NonNull LinearLayout bonusesHistoryControllerErrorMessage,
      @NonNull TextView emptyDescription, @NonNull TextView emptyTitle,
      @NonNull TextView errorDescription, @NonNull TextView errorTitle,
      @NonNull EpoxyRecyclerView bonusesHistoryControllerRecyclerView,
      @NonNull SpinKitView bonusesHistoryControllerProgressBar) {
    this.rootView = rootView;
    this.bonusesHistoryControllerContainer = bonusesHistoryControllerContainer;
    this.bonusesHistoryControllerEmptyMessage = bonusesHistoryControllerEmptyMessage;
    this.bonusesHistoryControllerErrorMessage = bonusesHistoryControllerErrorMessage;
    this.bonusesHistoryControllerProgressBar = bonusesHistoryControllerProgressBar;
    this.bonusesHistoryControllerRecyclerView = bonusesHistoryControllerRecyclerView;
    this.emptyButton = emptyButton;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
    this.errorButton = errorButton;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesHistoryControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout parameters from,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesHistoryControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout parameters that suit
    // parent's type and leaves attaching to the step below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bonuses_history_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesHistoryControllerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the exception can name the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the error path after the block.
    missingId: {
      // The root itself is the container. A root that is not a FrameLayout makes this cast throw
      // ClassCastException before any lookup runs.
      FrameLayout bonusesHistoryControllerContainer = (FrameLayout) rootView;

      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.IdResources.bonuses_history_controller_empty_message;
      LinearLayout bonusesHistoryControllerEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryControllerEmptyMessage == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_history_controller_error_message;
      LinearLayout bonusesHistoryControllerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryControllerErrorMessage == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_history_controller_progress_bar;
      SpinKitView bonusesHistoryControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryControllerProgressBar == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_history_controller_recycler_view;
      EpoxyRecyclerView bonusesHistoryControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryControllerRecyclerView == null) {
        break missingId;
      }

      id = R.IdResources.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.IdResources.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.IdResources.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.IdResources.error_button;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.IdResources.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.IdResources.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new BonusesHistoryControllerBinding(emptyButton, errorButton,
          (FrameLayout) rootView, bonusesHistoryControllerContainer,
          bonusesHistoryControllerEmptyMessage, bonusesHistoryControllerErrorMessage,
          emptyDescription, emptyTitle, errorDescription, errorTitle,
          bonusesHistoryControllerRecyclerView, bonusesHistoryControllerProgressBar);
    }
    // getResourceName returns the package:type/entry form, so a missing emptyTitle, for example,
    // gives a message ending in id/empty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
