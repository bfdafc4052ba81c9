/*
 * Binds controller_bonuses_transfer, a CoordinatorLayout root with eight required children: two
 * amount text views, a history EpoxyRecyclerView with its title, a no-transfers text, a
 * SpinKitView progress indicator, a ProgressButton and a Toolbar. inflate produces the view tree,
 * and bind resolves the children by id in that order, stopping at the first missing one. A binding
 * is produced only when all eight are present. Its fields are final, so it stays tied to the one
 * tree it was bound from.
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
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ControllerBonusesTransferBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView bonusesAmount;

  @NonNull
  public final MaterialTextView bonusesAmountTitle;

  @NonNull
  public final EpoxyRecyclerView bonusesTransferHistoryList;

  @NonNull
  public final MaterialTextView bonusesTransferHistoryTitle;

  @NonNull
  public final MaterialTextView bonusesTransferNoTransfers;

  @NonNull
  public final SpinKitView bonusesTransferProgress;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final Toolbar toolbar;

  public ControllerBonusesTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView bonusesAmount, @NonNull MaterialTextView bonusesAmountTitle,
      @NonNull EpoxyRecyclerView bonusesTransferHistoryList,
      @NonNull MaterialTextView bonusesTransferHistoryTitle,
      @NonNull MaterialTextView bonusesTransferNoTransfers,
      @NonNull SpinKitView bonusesTransferProgress, @NonNull ProgressButton progressButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bonusesAmount = bonusesAmount;
    this.bonusesAmountTitle = bonusesAmountTitle;
    this.bonusesTransferHistoryList = bonusesTransferHistoryList;
    this.bonusesTransferHistoryTitle = bonusesTransferHistoryTitle;
    this.bonusesTransferNoTransfers = bonusesTransferNoTransfers;
    this.bonusesTransferProgress = bonusesTransferProgress;
    this.progressButton = progressButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBonusesTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and built without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBonusesTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately
    // below, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.controller_bonuses_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBonusesTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the absent view. For
    // example, if bonusesTransferNoTransfers is missing, the first four views were found, and the
    // progress indicator, progressButton and toolbar are never looked up.
    missingId: {
      id = R.IdResources.bonusesAmount;
      MaterialTextView bonusesAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusesAmount == null) {
        break missingId;
      }

      id = R.IdResources.bonusesAmountTitle;
      MaterialTextView bonusesAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesAmountTitle == null) {
        break missingId;
      }

      id = R.IdResources.bonusesTransferHistoryList;
      EpoxyRecyclerView bonusesTransferHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTransferHistoryList == null) {
        break missingId;
      }

      id = R.IdResources.bonusesTransferHistoryTitle;
      MaterialTextView bonusesTransferHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTransferHistoryTitle == null) {
        break missingId;
      }

      id = R.IdResources.bonusesTransferNoTransfers;
      MaterialTextView bonusesTransferNoTransfers = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTransferNoTransfers == null) {
        break missingId;
      }

      id = R.IdResources.bonusesTransferProgress;
      SpinKitView bonusesTransferProgress = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTransferProgress == null) {
        break missingId;
      }

      id = R.IdResources.progressButton;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.IdResources.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is unchecked, so bind must be given the root of this layout or
      // another CoordinatorLayout with these ids.
      return new ControllerBonusesTransferBinding((CoordinatorLayout) rootView, bonusesAmount,
          bonusesAmountTitle, bonusesTransferHistoryList, bonusesTransferHistoryTitle,
          bonusesTransferNoTransfers, bonusesTransferProgress, progressButton, toolbar);
    }
    // The numeric id is turned into its resource name so the exception identifies the view; for
    // example, it names toolbar when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
