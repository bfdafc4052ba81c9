/*
 * Binds the views of one shop_item entry. inflate adds the layout straight into the supplied
 * parent and then binds that parent, so the binding's root is the parent view rather than a
 * separate layout root. bind looks up seven required children in order and throws a
 * NullPointerException naming the first missing id, and getRoot just returns the stored root.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shops.mvi.R;

public final class ShopItemBinding implements ViewBinding {
  /**
   * Typed as View and never cast in bind, so any container holding the seven ids can serve as
   * root; after inflate it is the parent ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton shopItemChooseButton;

  @NonNull
  public final Group shopItemChooseButtonGroup;

  @NonNull
  public final Space shopItemChooseButtonSpace;

  @NonNull
  public final TextView shopItemDistance;

  @NonNull
  public final TextView shopItemName;

  @NonNull
  public final TextView shopItemOpeningHours;

  @NonNull
  public final TextView shopItemShopAddress;

  public ShopItemBinding(@NonNull View rootView, @NonNull ProgressButton shopItemChooseButton,
      @NonNull Group shopItemChooseButtonGroup, @NonNull Space shopItemChooseButtonSpace,
      @NonNull TextView shopItemDistance, @NonNull TextView shopItemName,
      @NonNull TextView shopItemOpeningHours, @NonNull TextView shopItemShopAddress) {
    this.rootView = rootView;
    this.shopItemChooseButton = shopItemChooseButton;
    this.shopItemChooseButtonGroup = shopItemChooseButtonGroup;
    this.shopItemChooseButtonSpace = shopItemChooseButtonSpace;
    this.shopItemDistance = shopItemDistance;
    this.shopItemName = shopItemName;
    this.shopItemOpeningHours = shopItemOpeningHours;
    this.shopItemShopAddress = shopItemShopAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup viewGroup) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here with
    // the message parent rather than somewhere inside the inflater.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    } else {
      // The two-argument inflate attaches the layout to viewGroup because the root argument is
      // non-null; its return value is not needed since bind receives the parent directly.
      inflater.inflate(R.layout.shop_item, viewGroup);
      // Precondition: the parent should hold no other views with these ids, because lookups scan
      // its children from first to last and would return those earlier views instead of the new
      // ones.
      return bind(viewGroup);
    }
  }

  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    int id;
    // Same single-exit pattern: id is set before each lookup, a null result breaks out, and the
    // code after the block names that id in the exception.
    missingId: {
      id = R.ViewIds.shop_item_choose_button;
      ProgressButton shopItemChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (shopItemChooseButton == null) {
        break missingId;
      }

      id = R.ViewIds.shop_item_choose_button_group;
      Group shopItemChooseButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopItemChooseButtonGroup == null) {
        break missingId;
      }

      id = R.ViewIds.shop_item_choose_button_space;
      Space shopItemChooseButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (shopItemChooseButtonSpace == null) {
        break missingId;
      }

      id = R.ViewIds.shop_item_distance;
      TextView shopItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopItemDistance == null) {
        break missingId;
      }

      id = R.ViewIds.shop_item_name;
      TextView shopItemName = ViewBindings.findChildViewById(rootView, id);
      if (shopItemName == null) {
        break missingId;
      }

      id = R.ViewIds.shop_item_opening_hours;
      TextView shopItemOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (shopItemOpeningHours == null) {
        break missingId;
      }

      id = R.ViewIds.shop_item_shop_address;
      TextView shopItemShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopItemShopAddress == null) {
        break missingId;
      }

      // Reached only when all seven views were found; rootView is stored unchanged, with no cast.
      return new ShopItemBinding(rootView, shopItemChooseButton, shopItemChooseButtonGroup,
          shopItemChooseButtonSpace, shopItemDistance, shopItemName, shopItemOpeningHours,
          shopItemShopAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
