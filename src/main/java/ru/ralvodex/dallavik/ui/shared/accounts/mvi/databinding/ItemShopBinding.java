/*
 * Binds a shop list item to typed fields for its eight named views, including a price field, with
 * the root being the container searched. inflate fills a required parent with the item layout and
 * binds that parent. bind checks each id in a fixed order and throws, naming the first one not
 * found. The swipe container is looked up under item_message_root, the same id name the message
 * item uses, so the shop layout must declare that id for bind to succeed.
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
 * Field order here differs from the constructor's parameter order, so a caller building an
 * instance by hand has to follow the parameters, not the fields.
 */
public final class ItemShopBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipeRevealLayout itemMessageRoot;

  @NonNull
  public final Button itemShopAction;

  @NonNull
  public final FrameLayout itemShopDelete;

  @NonNull
  public final TextView itemShopHeader;

  @NonNull
  public final ConstraintLayout itemShopLayout;

  @NonNull
  public final TextView itemShopPrice;

  @NonNull
  public final TextView itemShopText;

  @NonNull
  public final TextView itemShopTime;

  /**
   * Parameters run action, delete, header, price, text, time, layout, then the swipe root; the
   * four TextViews are adjacent, so mixing them up compiles and only shows at runtime.
   */
  public ItemShopBinding(@NonNull View rootView, @NonNull Button itemShopAction,
      @NonNull FrameLayout itemShopDelete, @NonNull TextView itemShopHeader,
      @NonNull TextView itemShopPrice, @NonNull TextView itemShopText,
      @NonNull TextView itemShopTime, @NonNull ConstraintLayout itemShopLayout,
      @NonNull SwipeRevealLayout itemMessageRoot) {
    this.rootView = rootView;
    this.itemMessageRoot = itemMessageRoot;
    this.itemShopAction = itemShopAction;
    this.itemShopDelete = itemShopDelete;
    this.itemShopHeader = itemShopHeader;
    this.itemShopLayout = itemShopLayout;
    this.itemShopPrice = itemShopPrice;
    this.itemShopText = itemShopText;
    this.itemShopTime = itemShopTime;
  }

  /**
   * Returns the container passed to bind, which after inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the item's views to parent through the two-argument LayoutInflater.inflate and then
   * looks the ids up inside parent.
   */
  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate exception named parent, as the annotation is not
    // checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_shop, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Unlike the constructor, lookups start with the swipe root and then take the shop ids
    // alphabetically. If the swipe root is absent, nothing else is searched and item_message_root
    // is reported.
    missingId: {
      id = R.id.item_message_root;
      SwipeRevealLayout itemMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageRoot == null) {
        break missingId;
      }

      id = R.id.item_shop_action;
      Button itemShopAction = ViewBindings.findChildViewById(rootView, id);
      if (itemShopAction == null) {
        break missingId;
      }

      id = R.id.item_shop_delete;
      FrameLayout itemShopDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDelete == null) {
        break missingId;
      }

      id = R.id.item_shop_header;
      TextView itemShopHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHeader == null) {
        break missingId;
      }

      id = R.id.item_shop_layout;
      ConstraintLayout itemShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemShopLayout == null) {
        break missingId;
      }

      id = R.id.item_shop_price;
      TextView itemShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_text;
      TextView itemShopText = ViewBindings.findChildViewById(rootView, id);
      if (itemShopText == null) {
        break missingId;
      }

      id = R.id.item_shop_time;
      TextView itemShopTime = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTime == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's order, not the lookup order, which keeps each
      // view in its matching field.
      return new ItemShopBinding(rootView, itemShopAction, itemShopDelete, itemShopHeader,
          itemShopPrice, itemShopText, itemShopTime, itemShopLayout, itemMessageRoot);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
