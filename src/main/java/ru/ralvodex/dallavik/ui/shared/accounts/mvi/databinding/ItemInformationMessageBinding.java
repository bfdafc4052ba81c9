/*
 * Holds typed references to the seven named views of an information message list item, with
 * rootView being the container the item was inflated into rather than a view of the item itself.
 * inflate adds the layout's views directly into the given parent and then binds that parent, so
 * the parent is the tree bind searches. bind looks up each required id in a fixed order and throws
 * on the first one absent, so an instance only exists when all seven were found.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.button.MaterialButton;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class ItemInformationMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton itemInformationAction;

  @NonNull
  public final FrameLayout itemInformationDelete;

  @NonNull
  public final TextView itemInformationHeader;

  @NonNull
  public final ConstraintLayout itemInformationLayout;

  @NonNull
  public final SwipeRevealLayout itemInformationRoot;

  @NonNull
  public final TextView itemInformationText;

  @NonNull
  public final TextView itemInformationTime;

  public ItemInformationMessageBinding(@NonNull View rootView,
      @NonNull MaterialButton itemInformationAction,
      @NonNull FrameLayout itemInformationDelete, @NonNull TextView itemInformationHeader,
      @NonNull ConstraintLayout itemInformationLayout,
      @NonNull SwipeRevealLayout itemInformationRoot, @NonNull TextView itemInformationText,
      @NonNull TextView itemInformationTime) {
    this.rootView = rootView;
    this.itemInformationAction = itemInformationAction;
    this.itemInformationDelete = itemInformationDelete;
    this.itemInformationHeader = itemInformationHeader;
    this.itemInformationLayout = itemInformationLayout;
    this.itemInformationRoot = itemInformationRoot;
    this.itemInformationText = itemInformationText;
    this.itemInformationTime = itemInformationTime;
  }

  /**
   * Returns whatever view was passed to bind; after inflate that is the parent container, not the
   * swipe layout, which is held in itemInformationRoot.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag, because the two-argument LayoutInflater.inflate always attaches
   * to a non-null root, so the item's views become children of parent. Calling it twice on one
   * parent adds a second copy.
   */
  @NonNull
  public static ItemInformationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check fails with an exception
    // named parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_information_message, parent);
    return bind(parent);
  }

  /**
   * rootView can be any View, not only a ViewGroup, since it is stored as View and never cast;
   * every id is searched within it.
   */
  @NonNull
  public static ItemInformationMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order action, delete, header, layout, root, text, time, and the first null
    // stops the search, so if both header and time are absent only header is reported.
    missingId: {
      id = R.id.item_information_action;
      MaterialButton itemInformationAction = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationAction == null) {
        break missingId;
      }

      id = R.id.item_information_delete;
      FrameLayout itemInformationDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationDelete == null) {
        break missingId;
      }

      id = R.id.item_information_header;
      TextView itemInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationHeader == null) {
        break missingId;
      }

      id = R.id.item_information_layout;
      ConstraintLayout itemInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationLayout == null) {
        break missingId;
      }

      id = R.id.item_information_root;
      SwipeRevealLayout itemInformationRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationRoot == null) {
        break missingId;
      }

      id = R.id.item_information_text;
      TextView itemInformationText = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationText == null) {
        break missingId;
      }

      id = R.id.item_information_time;
      TextView itemInformationTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInformationTime == null) {
        break missingId;
      }

      return new ItemInformationMessageBinding(rootView, itemInformationAction,
          itemInformationDelete, itemInformationHeader, itemInformationLayout, itemInformationRoot,
          itemInformationText, itemInformationTime);
    }
    // getResourceName resolves the id against the root's resources and throws
    // Resources.NotFoundException itself if the id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
