/*
 * Binds the dialog_spar_bottom_sheet layout: a ConstraintLayout root with a back button, a title,
 * a description, a FrameLayout for content, a LinearLayout for buttons and a plain view. inflate
 * creates the tree, attaching it only when asked, and passes it to bind, which looks up all six
 * ids in a fixed order before building the binding. getRoot returns the root typed as
 * ConstraintLayout, matching the cast in bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class DialogSparBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backButton;

  @NonNull
  public final LinearLayout sparDialogButtonsContainer;

  @NonNull
  public final FrameLayout sparDialogContent;

  @NonNull
  public final MaterialTextView sparDialogDescription;

  @NonNull
  public final MaterialTextView sparDialogTitle;

  /**
   * Typed only as View, so any view with id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  public DialogSparBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backButton, @NonNull LinearLayout sparDialogButtonsContainer,
      @NonNull FrameLayout sparDialogContent, @NonNull MaterialTextView sparDialogDescription,
      @NonNull MaterialTextView sparDialogTitle, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sparDialogButtonsContainer = sparDialogButtonsContainer;
    this.sparDialogContent = sparDialogContent;
    this.sparDialogDescription = sparDialogDescription;
    this.sparDialogTitle = sparDialogTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSparBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Lookups follow the order back_button, spar_dialog_buttonsContainer, spar_dialog_content,
    // spar_dialog_description, spar_dialog_title, view. When several ids are absent, the message
    // names the earliest in that order; for example, it names spar_dialog_content if both it and
    // view are missing.
    missingId: {
      id = R.id.back_button;
      MaterialTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.spar_dialog_buttonsContainer;
      LinearLayout sparDialogButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sparDialogButtonsContainer == null) {
        break missingId;
      }

      id = R.id.spar_dialog_content;
      FrameLayout sparDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (sparDialogContent == null) {
        break missingId;
      }

      id = R.id.spar_dialog_description;
      MaterialTextView sparDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (sparDialogDescription == null) {
        break missingId;
      }

      id = R.id.spar_dialog_title;
      MaterialTextView sparDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (sparDialogTitle == null) {
        break missingId;
      }

      // This is the last lookup; only after all six succeed is the root cast and the binding
      // built.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast relies on the layout's root type, so a different root throws
      // ClassCastException here rather than the missing-view error.
      return new DialogSparBottomSheetBinding((ConstraintLayout) rootView, backButton,
          sparDialogButtonsContainer, sparDialogContent, sparDialogDescription, sparDialogTitle,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSparBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSparBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent, when given, supply layout params, while the new
    // ConstraintLayout itself is returned for bind.
    View root = inflater.inflate(R.layout.dialog_spar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
