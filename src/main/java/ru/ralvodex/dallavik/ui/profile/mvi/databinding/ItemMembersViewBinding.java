/*
 * Binds the member-item layout by inflating its children straight into a caller-supplied parent.
 * It then looks up the name, phone, card image, card number and main-card label, along with the
 * barrier, group and space helpers around them. Unlike a detached inflate, the parent is required,
 * becomes the binding's root, and is what getRoot returns. bind can also be called on an already
 * populated view. In both cases every lookup must succeed before the holder is built.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class ItemMembersViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when the binding comes from inflate, this is the
   * caller's parent rather than a view created from the layout, so it can also contain unrelated
   * children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier itemMembersViewBarrier;

  @NonNull
  public final Barrier itemMembersViewBarrier2;

  @NonNull
  public final AppCompatImageView itemMembersViewCard;

  @NonNull
  public final AppCompatTextView itemMembersViewCardNumber;

  @NonNull
  public final Space itemMembersViewCardSpace;

  @NonNull
  public final Group itemMembersViewGroupCard;

  @NonNull
  public final AppCompatTextView itemMembersViewIsMainCard;

  @NonNull
  public final AppCompatTextView itemMembersViewName;

  @NonNull
  public final AppCompatTextView itemMembersViewPhone;

  /**
   * Only stores the references; nothing here checks for null, so callers outside bind must supply
   * every view themselves.
   */
  public ItemMembersViewBinding(@NonNull View rootView, @NonNull Barrier itemMembersViewBarrier,
      @NonNull Barrier itemMembersViewBarrier2, @NonNull AppCompatImageView itemMembersViewCard,
      @NonNull AppCompatTextView itemMembersViewCardNumber,
      @NonNull Space itemMembersViewCardSpace, @NonNull Group itemMembersViewGroupCard,
      @NonNull AppCompatTextView itemMembersViewIsMainCard,
      @NonNull AppCompatTextView itemMembersViewName,
      @NonNull AppCompatTextView itemMembersViewPhone) {
    this.rootView = rootView;
    this.itemMembersViewBarrier = itemMembersViewBarrier;
    this.itemMembersViewBarrier2 = itemMembersViewBarrier2;
    this.itemMembersViewCard = itemMembersViewCard;
    this.itemMembersViewCardNumber = itemMembersViewCardNumber;
    this.itemMembersViewCardSpace = itemMembersViewCardSpace;
    this.itemMembersViewGroupCard = itemMembersViewGroupCard;
    this.itemMembersViewIsMainCard = itemMembersViewIsMainCard;
    this.itemMembersViewName = itemMembersViewName;
    this.itemMembersViewPhone = itemMembersViewPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, not a separate item view, so removing the root from its
    // container removes the caller's whole parent.
    return rootView;
  }

  @NonNull
  public static ItemMembersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check enforces the annotation at runtime: a null parent throws a
    // NullPointerException with the message parent before any inflation, because the children have
    // nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent
    // immediately; its return value is ignored because binding is done on parent.
    inflater.inflate(R.layout.item_members_view, parent);
    // Binding the parent rather than a separate result is what lets the lookups reach the children
    // just added; calling inflate twice on the same parent adds a second set of children.
    return bind(parent);
  }

  @NonNull
  public static ItemMembersViewBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.item_members_view_barrier;
      // Each lookup searches below rootView in the order shown, starting with the first barrier; a
      // null at any step jumps past the return with id naming that view.
      Barrier itemMembersViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewBarrier == null) {
        break missingId;
      }

      id = R.id.item_members_view_barrier2;
      Barrier itemMembersViewBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewBarrier2 == null) {
        break missingId;
      }

      id = R.id.item_members_view_card;
      AppCompatImageView itemMembersViewCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewCard == null) {
        break missingId;
      }

      id = R.id.item_members_view_card_number;
      AppCompatTextView itemMembersViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewCardNumber == null) {
        break missingId;
      }

      id = R.id.item_members_view_card_space;
      Space itemMembersViewCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewCardSpace == null) {
        break missingId;
      }

      id = R.id.item_members_view_group_card;
      Group itemMembersViewGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewGroupCard == null) {
        break missingId;
      }

      id = R.id.item_members_view_is_main_card;
      AppCompatTextView itemMembersViewIsMainCard = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewIsMainCard == null) {
        break missingId;
      }

      id = R.id.item_members_view_name;
      AppCompatTextView itemMembersViewName = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewName == null) {
        break missingId;
      }

      id = R.id.item_members_view_phone;
      AppCompatTextView itemMembersViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemMembersViewPhone == null) {
        break missingId;
      }

      // Unlike the layouts bound through a cast, rootView is passed as a plain View, so bind
      // demands no particular root type here.
      return new ItemMembersViewBinding(rootView, itemMembersViewBarrier, itemMembersViewBarrier2,
          itemMembersViewCard, itemMembersViewCardNumber, itemMembersViewCardSpace,
          itemMembersViewGroupCard, itemMembersViewIsMainCard, itemMembersViewName,
          itemMembersViewPhone);
    }
    // Example: if item_members_view_phone is absent, every earlier lookup succeeds, id ends as
    // R.id.item_members_view_phone, and the exception text ends in id/item_members_view_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
