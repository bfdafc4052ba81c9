/*
 * Binds the nine views of one purchase row in the item_purchase layout to typed fields. inflate
 * adds the layout's views directly into the caller's parent and then binds that parent, so the
 * parent is the row's root and no separate root view is created. bind finds each view by ID
 * beneath the root, in the same order as the fields. It stops at the first view that is absent and
 * throws a NullPointerException naming that ID, so a returned binding always has all nine fields
 * set.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import ru.ralvodex.dallavik.ui.purchases.mvi.R;

public final class ItemPurchaseBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view is passed to bind. It stays a plain View
   * because this binding never casts its root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemPurchaseCheck;

  @NonNull
  public final FrameLayout itemPurchaseDelete;

  /**
   * Found by ID beneath rootView like the other fields. It is a descendant of the root, not the
   * root itself.
   */
  @NonNull
  public final SwipeRevealLayout itemPurchaseLayout;

  @NonNull
  public final ConstraintLayout itemPurchaseMainLayout;

  @NonNull
  public final AppCompatEditText itemPurchaseName;

  @NonNull
  public final AppCompatImageView itemPurchaseRenameConfirmIcon;

  @NonNull
  public final AppCompatImageView itemPurchaseSaleIcon;

  @NonNull
  public final View itemPurchaseSeparator;

  @NonNull
  public final AppCompatTextView itemPurchaseTimeRemaining;

  public ItemPurchaseBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemPurchaseCheck, @NonNull FrameLayout itemPurchaseDelete,
      @NonNull SwipeRevealLayout itemPurchaseLayout,
      @NonNull ConstraintLayout itemPurchaseMainLayout,
      @NonNull AppCompatEditText itemPurchaseName,
      @NonNull AppCompatImageView itemPurchaseRenameConfirmIcon,
      @NonNull AppCompatImageView itemPurchaseSaleIcon, @NonNull View itemPurchaseSeparator,
      @NonNull AppCompatTextView itemPurchaseTimeRemaining) {
    this.rootView = rootView;
    this.itemPurchaseCheck = itemPurchaseCheck;
    this.itemPurchaseDelete = itemPurchaseDelete;
    this.itemPurchaseLayout = itemPurchaseLayout;
    this.itemPurchaseMainLayout = itemPurchaseMainLayout;
    this.itemPurchaseName = itemPurchaseName;
    this.itemPurchaseRenameConfirmIcon = itemPurchaseRenameConfirmIcon;
    this.itemPurchaseSaleIcon = itemPurchaseSaleIcon;
    this.itemPurchaseSeparator = itemPurchaseSeparator;
    this.itemPurchaseTimeRemaining = itemPurchaseTimeRemaining;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent".
    // Without this check the failure would come from inside the inflater, because the parent has
    // to serve as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, and bind then searches
    // that same parent for them.
    inflater.inflate(R.layout.item_purchase, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first miss wins. For example, if both
    // item_purchase_name and item_purchase_separator are absent, only item_purchase_name is
    // reported, because the break fires before the separator is ever searched.
    missingId: {
      AppCompatImageView itemPurchaseCheck = ViewBindings.findChildViewById(rootView, R.id.item_purchase_check);
      if (itemPurchaseCheck == null) {
        id = R.id.item_purchase_check;
        break missingId;
      }

      FrameLayout itemPurchaseDelete = ViewBindings.findChildViewById(rootView, R.id.item_purchase_delete);
      if (itemPurchaseDelete == null) {
        id = R.id.item_purchase_delete;
        break missingId;
      }

      SwipeRevealLayout itemPurchaseLayout = ViewBindings.findChildViewById(rootView, R.id.item_purchase_layout);
      if (itemPurchaseLayout == null) {
        id = R.id.item_purchase_layout;
        break missingId;
      }

      ConstraintLayout itemPurchaseMainLayout = ViewBindings.findChildViewById(rootView, R.id.item_purchase_main_layout);
      if (itemPurchaseMainLayout == null) {
        id = R.id.item_purchase_main_layout;
        break missingId;
      }

      AppCompatEditText itemPurchaseName = ViewBindings.findChildViewById(rootView, R.id.item_purchase_name);
      if (itemPurchaseName == null) {
        id = R.id.item_purchase_name;
        break missingId;
      }

      AppCompatImageView itemPurchaseRenameConfirmIcon = ViewBindings.findChildViewById(rootView, R.id.item_purchase_rename_confirm_icon);
      if (itemPurchaseRenameConfirmIcon == null) {
        id = R.id.item_purchase_rename_confirm_icon;
        break missingId;
      }

      AppCompatImageView itemPurchaseSaleIcon = ViewBindings.findChildViewById(rootView, R.id.item_purchase_sale_icon);
      if (itemPurchaseSaleIcon == null) {
        id = R.id.item_purchase_sale_icon;
        break missingId;
      }

      View itemPurchaseSeparator = ViewBindings.findChildViewById(rootView, R.id.item_purchase_separator);
      if (itemPurchaseSeparator == null) {
        id = R.id.item_purchase_separator;
        break missingId;
      }

      AppCompatTextView itemPurchaseTimeRemaining = ViewBindings.findChildViewById(rootView, R.id.item_purchase_time_remaining);
      if (itemPurchaseTimeRemaining == null) {
        id = R.id.item_purchase_time_remaining;
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. That is what lets every
      // field keep its @NonNull promise.
      return new ItemPurchaseBinding(rootView, itemPurchaseCheck, itemPurchaseDelete,
          itemPurchaseLayout, itemPurchaseMainLayout, itemPurchaseName,
          itemPurchaseRenameConfirmIcon, itemPurchaseSaleIcon, itemPurchaseSeparator,
          itemPurchaseTimeRemaining);
    }
    // For example, a missing item_purchase_sale_icon produces "Missing required view with ID: "
    // followed by the package name, ":id/" and item_purchase_sale_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
