/*
 * Holds typed references to the views of the dialog_transfer_bonuses layout: a CoordinatorLayout
 * root, three buttons, a FrameLayout content area and two text views. Inflation goes through the
 * three-argument inflate, which hands the new root to bind. bind resolves the six children in
 * declaration order and either builds the holder or throws for the first one that is absent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class DialogTransferBonusesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to CoordinatorLayout only after every child
   * lookup succeeds, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button additionalButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public DialogTransferBonusesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button additionalButton, @NonNull ImageButton backButton,
      @NonNull ProgressButton confirmButton, @NonNull FrameLayout content,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.additionalButton = additionalButton;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment is deferred to the flag. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_transfer_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBonusesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if additionalButton and backButton resolve but confirmButton does not, id holds
    // R.IdResources.confirmButton and the message reports that name.
    missingId: {
      id = R.IdResources.additionalButton;
      Button additionalButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton == null) {
        break missingId;
      }

      id = R.IdResources.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.IdResources.confirmButton;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.IdResources.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTransferBonusesBinding((CoordinatorLayout) rootView, additionalButton,
          backButton, confirmButton, content, description, title);
    }
    // getResourceName turns the numeric id into its full resource name. The failure is thrown as
    // NullPointerException rather than returned, so callers never receive a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
