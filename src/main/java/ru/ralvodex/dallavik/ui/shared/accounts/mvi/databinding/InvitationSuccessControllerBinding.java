/*
 * Connects the screen shown after an invitation succeeds to its inflated view tree, holding a
 * typed reference to each of its eight named child views plus the root. The inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind looks up every required
 * child id in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find. Every field is final and set only by the constructor, so callers
 * read views from the binding instead of repeating id lookups.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

/**
 * Each field refers to a view inside the tree returned by getRoot, and none is null in an instance
 * built by bind, because bind refuses to construct one while any lookup has failed.
 */
public final class InvitationSuccessControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton successControllerButton;

  @NonNull
  public final SwitchMaterial successControllerCheckDetails;

  @NonNull
  public final TextView successControllerHeader;

  @NonNull
  public final ImageView successControllerImageMark;

  @NonNull
  public final TextView successControllerInfo1;

  @NonNull
  public final TextView successControllerInfo2;

  @NonNull
  public final TextView successControllerText;

  @NonNull
  public final Toolbar successControllerToolbar;

  /**
   * Stores the given views as they are, without checking them; bind is the path that guarantees
   * they exist and come from one tree.
   */
  public InvitationSuccessControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton successControllerButton,
      @NonNull SwitchMaterial successControllerCheckDetails,
      @NonNull TextView successControllerHeader, @NonNull ImageView successControllerImageMark,
      @NonNull TextView successControllerInfo1, @NonNull TextView successControllerInfo2,
      @NonNull TextView successControllerText, @NonNull Toolbar successControllerToolbar) {
    this.rootView = rootView;
    this.successControllerButton = successControllerButton;
    this.successControllerCheckDetails = successControllerCheckDetails;
    this.successControllerHeader = successControllerHeader;
    this.successControllerImageMark = successControllerImageMark;
    this.successControllerInfo1 = successControllerInfo1;
    this.successControllerInfo2 = successControllerInfo2;
    this.successControllerText = successControllerText;
    this.successControllerToolbar = successControllerToolbar;
  }

  /**
   * Returns the ConstraintLayout type rather than a plain View, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static InvitationSuccessControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationSuccessControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, while still passing parent so
    // LayoutInflater can build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.invitation_success_controller, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree already contains the layout's ids, for example one inflated
   * elsewhere; rootView must be a ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static InvitationSuccessControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run button, check details, header, image mark, info 1, info 2, text, toolbar. If the
    // button and switch are found but the header is not, id still holds success_controller_header
    // when the block is left, so that is the name reported.
    missingId: {
      id = R.id.success_controller_button;
      ProgressButton successControllerButton = ViewBindings.findChildViewById(rootView, id);
      if (successControllerButton == null) {
        break missingId;
      }

      id = R.id.success_controller_check_details;
      SwitchMaterial successControllerCheckDetails = ViewBindings.findChildViewById(rootView, id);
      if (successControllerCheckDetails == null) {
        break missingId;
      }

      id = R.id.success_controller_header;
      TextView successControllerHeader = ViewBindings.findChildViewById(rootView, id);
      if (successControllerHeader == null) {
        break missingId;
      }

      id = R.id.success_controller_image_mark;
      ImageView successControllerImageMark = ViewBindings.findChildViewById(rootView, id);
      if (successControllerImageMark == null) {
        break missingId;
      }

      id = R.id.success_controller_info_1;
      TextView successControllerInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (successControllerInfo1 == null) {
        break missingId;
      }

      id = R.id.success_controller_info_2;
      TextView successControllerInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (successControllerInfo2 == null) {
        break missingId;
      }

      id = R.id.success_controller_text;
      TextView successControllerText = ViewBindings.findChildViewById(rootView, id);
      if (successControllerText == null) {
        break missingId;
      }

      id = R.id.success_controller_toolbar;
      Toolbar successControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (successControllerToolbar == null) {
        break missingId;
      }

      return new InvitationSuccessControllerBinding((ConstraintLayout) rootView,
          successControllerButton, successControllerCheckDetails, successControllerHeader,
          successControllerImageMark, successControllerInfo1, successControllerInfo2,
          successControllerText, successControllerToolbar);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
