/*
 * Gives typed access to the children of the transaction-message item layout, so callers can reach
 * them without repeated lookups. inflate adds the layout's views into a given parent and then
 * hands that same parent to bind. bind finds each required child by id, casts it to its widget
 * type and passes all eight to the constructor, or throws with the resource name of the first id
 * it could not find. The built object only keeps final references and shares no other state.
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

public final class ItemTransactionMessageBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a view created from the layout,
   * because bind is called on parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button itemTransactionalNotificationAction;

  @NonNull
  public final FrameLayout itemTransactionalNotificationDelete;

  @NonNull
  public final TextView itemTransactionalNotificationHeader;

  @NonNull
  public final ConstraintLayout itemTransactionalNotificationLayout;

  @NonNull
  public final TextView itemTransactionalNotificationPrice;

  /**
   * Distinct from rootView: this is a child found by id and typed as SwipeRevealLayout, while the
   * root stays a plain View of whatever type the caller supplied.
   */
  @NonNull
  public final SwipeRevealLayout itemTransactionalNotificationRoot;

  @NonNull
  public final TextView itemTransactionalNotificationText;

  @NonNull
  public final TextView itemTransactionalNotificationTime;

  /**
   * Parameter order differs from field order: layout and root come last, after time. bind passes
   * arguments in this order, and header, price, text and time are all TextView, so mixing up their
   * positions would still compile and bind the wrong views.
   */
  public ItemTransactionMessageBinding(@NonNull View rootView,
      @NonNull Button itemTransactionalNotificationAction,
      @NonNull FrameLayout itemTransactionalNotificationDelete,
      @NonNull TextView itemTransactionalNotificationHeader,
      @NonNull TextView itemTransactionalNotificationPrice,
      @NonNull TextView itemTransactionalNotificationText,
      @NonNull TextView itemTransactionalNotificationTime,
      @NonNull ConstraintLayout itemTransactionalNotificationLayout,
      @NonNull SwipeRevealLayout itemTransactionalNotificationRoot) {
    this.rootView = rootView;
    this.itemTransactionalNotificationAction = itemTransactionalNotificationAction;
    this.itemTransactionalNotificationDelete = itemTransactionalNotificationDelete;
    this.itemTransactionalNotificationHeader = itemTransactionalNotificationHeader;
    this.itemTransactionalNotificationLayout = itemTransactionalNotificationLayout;
    this.itemTransactionalNotificationPrice = itemTransactionalNotificationPrice;
    this.itemTransactionalNotificationRoot = itemTransactionalNotificationRoot;
    this.itemTransactionalNotificationText = itemTransactionalNotificationText;
    this.itemTransactionalNotificationTime = itemTransactionalNotificationTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a message naming it, because the views go into parent and
    // parent is what bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to parent; its
    // return value is ignored because the binding is built on parent itself.
    inflater.inflate(R.layout.item_transaction_message, parent);
    // The search covers all of parent's children, so if parent already held a view with one of
    // these ids, that earlier view can be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ItemTransactionMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, so the code
    // after the block knows which one was absent; reaching the return inside means all eight were
    // found.
    missingId: {
      id = R.id.item_transactional_notification_action;
      // The cast throws ClassCastException if a view with this id exists but is not a Button; only
      // a missing view leads to the labeled break.
      Button itemTransactionalNotificationAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationAction == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_delete;
      FrameLayout itemTransactionalNotificationDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationDelete == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_header;
      TextView itemTransactionalNotificationHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationHeader == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_layout;
      ConstraintLayout itemTransactionalNotificationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationLayout == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_price;
      TextView itemTransactionalNotificationPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationPrice == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_root;
      SwipeRevealLayout itemTransactionalNotificationRoot = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationRoot == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_text;
      TextView itemTransactionalNotificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationText == null) {
        break missingId;
      }

      id = R.id.item_transactional_notification_time;
      TextView itemTransactionalNotificationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionalNotificationTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order rather than the lookup order: price, text and
      // time are passed before layout and root.
      return new ItemTransactionMessageBinding((View) rootView, itemTransactionalNotificationAction,
          itemTransactionalNotificationDelete, itemTransactionalNotificationHeader,
          itemTransactionalNotificationPrice, itemTransactionalNotificationText,
          itemTransactionalNotificationTime, itemTransactionalNotificationLayout,
          itemTransactionalNotificationRoot);
    }
    // Example: if action and delete are found but header is not, id is
    // R.id.item_transactional_notification_header here, and the message ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
