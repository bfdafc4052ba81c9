/*
 * Gives typed access to a dialog layout's back button, title, description, top image, buttons
 * container and content frame. inflate builds a new view tree from the layout, optionally adds it
 * to a parent, and binds its root. bind checks all six children in turn and then casts the root to
 * LinearLayout. Fields named scanGoDialog hold views whose ids begin calsalio_dialog, and fields
 * named sparDialog hold views whose ids begin spar_dialog.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * Binds calsalio_dialog, whose root is a LinearLayout containing the title, description, top image,
 * content frame and buttons container.
 */
public final class ScanGoDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView backButton;

  @NonNull
  public final MaterialTextView scanGoDialogDescription;

  @NonNull
  public final MaterialTextView scanGoDialogTitle;

  @NonNull
  public final ImageView scanGoDialogTopImage;

  @NonNull
  public final LinearLayout sparDialogButtonsContainer;

  @NonNull
  public final FrameLayout sparDialogContent;

  public ScanGoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView backButton, @NonNull MaterialTextView scanGoDialogDescription,
      @NonNull MaterialTextView scanGoDialogTitle, @NonNull ImageView scanGoDialogTopImage,
      @NonNull LinearLayout sparDialogButtonsContainer, @NonNull FrameLayout sparDialogContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scanGoDialogDescription = scanGoDialogDescription;
    this.scanGoDialogTitle = scanGoDialogTitle;
    this.scanGoDialogTopImage = scanGoDialogTopImage;
    this.sparDialogButtonsContainer = sparDialogButtonsContainer;
    this.sparDialogContent = sparDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanGoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanGoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root, and the
    // false argument keeps the root detached. attachToParent then decides separately whether to
    // add it. With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.calsalio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanGoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in a fixed order from back_button to spar_dialog_content, and the first that
    // returns null exits with id set to it. For example, if only the top image is missing, the
    // first three succeed and the message names R.id.calsalio_dialog_top_image.
    missingId: {
      id = R.id.back_button;
      MaterialTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calsalio_dialog_description;
      MaterialTextView scanGoDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanGoDialogDescription == null) {
        break missingId;
      }

      id = R.id.calsalio_dialog_title;
      MaterialTextView scanGoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanGoDialogTitle == null) {
        break missingId;
      }

      id = R.id.calsalio_dialog_top_image;
      ImageView scanGoDialogTopImage = ViewBindings.findChildViewById(rootView, id);
      if (scanGoDialogTopImage == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can only
      // happen after all six children were found.
      return new ScanGoDialogBinding((LinearLayout) rootView, backButton, scanGoDialogDescription,
          scanGoDialogTitle, scanGoDialogTopImage, sparDialogButtonsContainer, sparDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
