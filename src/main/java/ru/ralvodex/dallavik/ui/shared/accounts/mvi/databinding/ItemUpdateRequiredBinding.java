/*
 * Gives typed access to the five required children of the update-required item layout, in the same
 * way as the transaction-message binding: inflate adds the layout into a parent and binds that
 * parent, while bind looks up each child by id, casts it and builds the object, or throws naming
 * the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class ItemUpdateRequiredBinding implements ViewBinding {
  /**
   * Set from the view bind searched; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button itemUpdateRequiredAction;

  @NonNull
  public final FrameLayout itemUpdateRequiredDelete;

  @NonNull
  public final TextView itemUpdateRequiredHeader;

  @NonNull
  public final SwipeRevealLayout itemUpdateRequiredRoot;

  @NonNull
  public final TextView itemUpdateRequiredText;

  /**
   * Here parameter order matches field order. Header and text are both TextView, so swapping them
   * in a call would compile but bind each to the other's view.
   */
  public ItemUpdateRequiredBinding(@NonNull View rootView,
      @NonNull Button itemUpdateRequiredAction,
      @NonNull FrameLayout itemUpdateRequiredDelete,
      @NonNull TextView itemUpdateRequiredHeader,
      @NonNull SwipeRevealLayout itemUpdateRequiredRoot,
      @NonNull TextView itemUpdateRequiredText) {
    this.rootView = rootView;
    this.itemUpdateRequiredAction = itemUpdateRequiredAction;
    this.itemUpdateRequiredDelete = itemUpdateRequiredDelete;
    this.itemUpdateRequiredHeader = itemUpdateRequiredHeader;
    this.itemUpdateRequiredRoot = itemUpdateRequiredRoot;
    this.itemUpdateRequiredText = itemUpdateRequiredText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming the argument, since the layout is added
    // into parent and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the views to it; the returned view is
    // not needed because bind works on parent.
    inflater.inflate(R.layout.item_update_required, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemUpdateRequiredBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported when several views are missing: if both delete and
    // text are absent, delete's id is reported because it is checked second and the block is left
    // at once.
    missingId: {
      id = R.id.item_update_required_action;
      Button itemUpdateRequiredAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRequiredAction == null) {
        break missingId;
      }

      id = R.id.item_update_required_delete;
      FrameLayout itemUpdateRequiredDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRequiredDelete == null) {
        break missingId;
      }

      id = R.id.item_update_required_header;
      TextView itemUpdateRequiredHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRequiredHeader == null) {
        break missingId;
      }

      id = R.id.item_update_required_root;
      // Throws ClassCastException rather than reaching the labeled break if this id belongs to a
      // view that is not a SwipeRevealLayout.
      SwipeRevealLayout itemUpdateRequiredRoot = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRequiredRoot == null) {
        break missingId;
      }

      id = R.id.item_update_required_text;
      TextView itemUpdateRequiredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRequiredText == null) {
        break missingId;
      }

      return new ItemUpdateRequiredBinding((View) rootView, itemUpdateRequiredAction,
          itemUpdateRequiredDelete, itemUpdateRequiredHeader, itemUpdateRequiredRoot,
          itemUpdateRequiredText);
    }
    // Runs only after a break, so id holds the missing view's id; its full resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
