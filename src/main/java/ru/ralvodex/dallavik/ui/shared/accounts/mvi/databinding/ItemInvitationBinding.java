/*
 * Binds an invitation list item, exposing typed references to its eleven named child views, among
 * them a swipe container, an action area, a progress indicator and several text fields, plus the
 * container the item lives in. inflate puts the layout's views straight into a caller-supplied
 * parent and binds that parent. bind then resolves each required id in a fixed order and throws on
 * the first absent one. The constructor is the only place fields are set and all of them are
 * final, so a binding never changes after creation.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;
import ru.ralvodex.dallavik.ui.shared.accounts.views.CustomProgress;

/**
 * The two FrameLayout fields and the four TextView fields share types, so their position in the
 * constructor, not their type, decides which view lands in which field.
 */
public final class ItemInvitationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button itemInvitationAction;

  @NonNull
  public final FrameLayout itemInvitationActionLayout;

  @NonNull
  public final FrameLayout itemInvitationDelete;

  @NonNull
  public final TextView itemInvitationHeader;

  @NonNull
  public final ConstraintLayout itemInvitationLayout;

  @NonNull
  public final ImageView itemInvitationMark;

  @NonNull
  public final TextView itemInvitationPhone;

  @NonNull
  public final CustomProgress itemInvitationProgress;

  @NonNull
  public final SwipeRevealLayout itemInvitationRoot;

  @NonNull
  public final TextView itemInvitationStatus;

  @NonNull
  public final TextView itemInvitationTime;

  /**
   * Parameters run in the same alphabetical order as the fields and the lookups in bind; swapping
   * two of the same type compiles but mislabels the views.
   */
  public ItemInvitationBinding(@NonNull View rootView, @NonNull Button itemInvitationAction,
      @NonNull FrameLayout itemInvitationActionLayout,
      @NonNull FrameLayout itemInvitationDelete, @NonNull TextView itemInvitationHeader,
      @NonNull ConstraintLayout itemInvitationLayout, @NonNull ImageView itemInvitationMark,
      @NonNull TextView itemInvitationPhone, @NonNull CustomProgress itemInvitationProgress,
      @NonNull SwipeRevealLayout itemInvitationRoot, @NonNull TextView itemInvitationStatus,
      @NonNull TextView itemInvitationTime) {
    this.rootView = rootView;
    this.itemInvitationAction = itemInvitationAction;
    this.itemInvitationActionLayout = itemInvitationActionLayout;
    this.itemInvitationDelete = itemInvitationDelete;
    this.itemInvitationHeader = itemInvitationHeader;
    this.itemInvitationLayout = itemInvitationLayout;
    this.itemInvitationMark = itemInvitationMark;
    this.itemInvitationPhone = itemInvitationPhone;
    this.itemInvitationProgress = itemInvitationProgress;
    this.itemInvitationRoot = itemInvitationRoot;
    this.itemInvitationStatus = itemInvitationStatus;
    this.itemInvitationTime = itemInvitationTime;
  }

  /**
   * Returns the view given to bind; after inflate this is the caller's parent, which may hold
   * other children besides the item.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment to parent, because the two-argument LayoutInflater.inflate attaches
   * whenever its root is non-null, then searches parent for the item's ids.
   */
  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against null despite the annotation, which only informs tools, so a null parent fails
    // here with the name parent rather than somewhere later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_invitation, parent);
    return bind(parent);
  }

  /**
   * Can bind any tree that holds these ids, such as a parent filled by inflate; the root is stored
   * as a plain View with no cast.
   */
  @NonNull
  public static ItemInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the constructor's parameter order, and each failure jumps past the return
    // with id still naming the view just searched. For example, id is item_invitation_mark when
    // the first five views were found but the mark was not.
    missingId: {
      id = R.id.item_invitation_action;
      Button itemInvitationAction = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationAction == null) {
        break missingId;
      }

      id = R.id.item_invitation_action_layout;
      FrameLayout itemInvitationActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationActionLayout == null) {
        break missingId;
      }

      id = R.id.item_invitation_delete;
      FrameLayout itemInvitationDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationDelete == null) {
        break missingId;
      }

      id = R.id.item_invitation_header;
      TextView itemInvitationHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationHeader == null) {
        break missingId;
      }

      id = R.id.item_invitation_layout;
      ConstraintLayout itemInvitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationLayout == null) {
        break missingId;
      }

      id = R.id.item_invitation_mark;
      ImageView itemInvitationMark = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationMark == null) {
        break missingId;
      }

      id = R.id.item_invitation_phone;
      TextView itemInvitationPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationPhone == null) {
        break missingId;
      }

      id = R.id.item_invitation_progress;
      // The lookup's generic result is assigned to CustomProgress, so a different view class under
      // this id fails with ClassCastException here rather than returning null.
      CustomProgress itemInvitationProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationProgress == null) {
        break missingId;
      }

      id = R.id.item_invitation_root;
      SwipeRevealLayout itemInvitationRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationRoot == null) {
        break missingId;
      }

      id = R.id.item_invitation_status;
      TextView itemInvitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationStatus == null) {
        break missingId;
      }

      id = R.id.item_invitation_time;
      TextView itemInvitationTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitationTime == null) {
        break missingId;
      }

      return new ItemInvitationBinding(rootView, itemInvitationAction,
          itemInvitationActionLayout, itemInvitationDelete, itemInvitationHeader,
          itemInvitationLayout, itemInvitationMark, itemInvitationPhone, itemInvitationProgress,
          itemInvitationRoot, itemInvitationStatus, itemInvitationTime);
    }
    // Reached only when a lookup broke out of the block; the message carries the resource name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
