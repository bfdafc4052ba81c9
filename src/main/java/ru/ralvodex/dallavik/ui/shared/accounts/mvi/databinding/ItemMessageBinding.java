/*
 * Binds a message list item to typed fields for its seven named views, with the root set to
 * whatever container bind searched. inflate inflates the item layout into a required parent and
 * binds that parent, so the item's views sit directly in it. bind resolves ids one by one and
 * throws as soon as one is missing. The class keeps no other state and never changes a view; it
 * only finds and holds them.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

/**
 * Same shape as the information message binding, except that the action is a plain Button and not
 * a MaterialButton.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button itemMessageAction;

  @NonNull
  public final FrameLayout itemMessageDelete;

  @NonNull
  public final TextView itemMessageHeader;

  @NonNull
  public final ConstraintLayout itemMessageLayout;

  @NonNull
  public final SwipeRevealLayout itemMessageRoot;

  @NonNull
  public final TextView itemMessageText;

  @NonNull
  public final TextView itemMessageTime;

  /**
   * Assigns fields without checks; passing views from another tree would produce a binding that
   * bind itself would never build.
   */
  public ItemMessageBinding(@NonNull View rootView, @NonNull Button itemMessageAction,
      @NonNull FrameLayout itemMessageDelete, @NonNull TextView itemMessageHeader,
      @NonNull ConstraintLayout itemMessageLayout, @NonNull SwipeRevealLayout itemMessageRoot,
      @NonNull TextView itemMessageText, @NonNull TextView itemMessageTime) {
    this.rootView = rootView;
    this.itemMessageAction = itemMessageAction;
    this.itemMessageDelete = itemMessageDelete;
    this.itemMessageHeader = itemMessageHeader;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageRoot = itemMessageRoot;
    this.itemMessageText = itemMessageText;
    this.itemMessageTime = itemMessageTime;
  }

  /**
   * Returns the searched container, which after inflate is the caller's parent rather than
   * itemMessageRoot.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the two-argument
   * LayoutInflater.inflate attaches to parent, and parent then becomes the binding's root.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent, since the annotation alone does not stop a null at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If only the time view is missing, all six earlier lookups succeed, id ends as
    // item_message_time, and that is the name in the exception.
    missingId: {
      id = R.id.item_message_action;
      Button itemMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageAction == null) {
        break missingId;
      }

      id = R.id.item_message_delete;
      FrameLayout itemMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDelete == null) {
        break missingId;
      }

      id = R.id.item_message_header;
      TextView itemMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageHeader == null) {
        break missingId;
      }

      id = R.id.item_message_layout;
      ConstraintLayout itemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLayout == null) {
        break missingId;
      }

      id = R.id.item_message_root;
      SwipeRevealLayout itemMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageRoot == null) {
        break missingId;
      }

      id = R.id.item_message_text;
      TextView itemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageText == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      return new ItemMessageBinding(rootView, itemMessageAction, itemMessageDelete,
          itemMessageHeader, itemMessageLayout, itemMessageRoot, itemMessageText, itemMessageTime);
    }
    // Converts the stored int id back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
