/*
 * Holds typed references to the referral share dialog's views: ten child views under a
 * ConstraintLayout root, including two ProgressButtons, several text views and an image. inflate
 * builds the tree and calls bind, and bind checks the ten ids one after another in a fixed order.
 * The first id not found ends the search and throws a NullPointerException that names that id's
 * resource. So a returned binding always has every field non-null. Nothing is cached, and each
 * call to inflate or bind produces a new, independent binding.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class DialogReferralShareBinding implements ViewBinding {
  /**
   * This is bind's argument cast to ConstraintLayout, so a layout with another root type fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressButton negativeButton;

  /**
   * The field is fed from the id refferal_code, since R.ViewIds keeps the layout's snake_case
   * spelling while fields use camelCase. The misspelling appears in both places and must stay in
   * step with the layout.
   */
  @NonNull
  public final MaterialTextView refferalCode;

  @NonNull
  public final MaterialTextView refferalDescription;

  @NonNull
  public final ProgressButton share;

  @NonNull
  public final MaterialTextView title;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View view;

  public DialogReferralShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayoutCompat content,
      @NonNull MaterialTextView description, @NonNull AppCompatImageView image,
      @NonNull ProgressButton negativeButton, @NonNull MaterialTextView refferalCode,
      @NonNull MaterialTextView refferalDescription, @NonNull ProgressButton share,
      @NonNull MaterialTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.content = content;
    this.description = description;
    this.image = image;
    this.negativeButton = negativeButton;
    this.refferalCode = refferalCode;
    this.refferalDescription = refferalDescription;
    this.share = share;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the rootView field, typed as ConstraintLayout instead of View.
    return rootView;
  }

  @NonNull
  public static DialogReferralShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; when
    // attachToParent is true the view is added explicitly below, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_referral_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralShareBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores the id before searching, so a break leaves id on the first
    // view that is missing.
    missingId: {
      id = R.ViewIds.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.negativeButton;
      ProgressButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.ViewIds.refferal_code;
      MaterialTextView refferalCode = ViewBindings.findChildViewById(rootView, id);
      if (refferalCode == null) {
        break missingId;
      }

      id = R.ViewIds.refferal_description;
      MaterialTextView refferalDescription = ViewBindings.findChildViewById(rootView, id);
      if (refferalDescription == null) {
        break missingId;
      }

      id = R.ViewIds.share;
      ProgressButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the order of arguments must match the
      // constructor's parameter order.
      return new DialogReferralShareBinding((ConstraintLayout) rootView, codeLayout, content,
          description, image, negativeButton, refferalCode, refferalDescription, share, title, view);
    }
    // For example, if image is missing, the lookups for codeLayout, content and description
    // succeeded, id equals R.ViewIds.image, and negativeButton and the later views are never
    // searched; the message ends with image's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
