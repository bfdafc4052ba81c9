/*
 * Holds typed references to the views of the unavailable cart row layout, whose root is a
 * SwipeRevealLayout. The inflate overloads create the layout and pass its root to bind. bind
 * searches for each required child in a fixed order, and takes swipeLayout from the root itself
 * rather than by lookup. A holder is returned only when every search succeeds; otherwise bind
 * throws a NullPointerException naming the first ID it could not find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemUnavailableShoppingCartBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; after bind it is the same object as
   * swipeLayout.
   */
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final AppCompatImageView productIcon;

  /**
   * Typed as EllipsizingTextView, so its lookup needs the view with ID product_info to be of that
   * type for the assignment to hold.
   */
  @NonNull
  public final EllipsizingTextView productInfo;

  @NonNull
  public final MaterialTextView subtotalText;

  @NonNull
  public final FrameLayout swipeDeleteButton;

  /**
   * Filled by casting the root in bind, not by searching children, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final MaterialTextView unavailableItemText;

  /**
   * Stores the views as given without lookups or checks; bind is the path that ensures each
   * argument was found.
   */
  public ItemUnavailableShoppingCartBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull MaterialTextView priceText, @NonNull AppCompatImageView productIcon,
      @NonNull EllipsizingTextView productInfo, @NonNull MaterialTextView subtotalText,
      @NonNull FrameLayout swipeDeleteButton, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull MaterialTextView unavailableItemText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.priceText = priceText;
    this.productIcon = productIcon;
    this.productInfo = productInfo;
    this.subtotalText = subtotalText;
    this.swipeDeleteButton = swipeDeleteButton;
    this.swipeLayout = swipeLayout;
    this.unavailableItemText = unavailableItemText;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
   * against a container.
   */
  @NonNull
  public static ItemUnavailableShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater; the view is added by hand when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemUnavailableShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unavailable_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so breaking out of missingId leaves id on the failing
   * ID. IDs here mix camelCase and snake_case names, and each must match the layout exactly.
   * Example: if swipeDeleteButton is absent, the six earlier lookups succeed, id equals
   * R.id.swipeDeleteButton at the break, and the message names it.
   */
  @NonNull
  public static ItemUnavailableShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceText;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_icon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_info;
      EllipsizingTextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      MaterialTextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.swipeDeleteButton;
      FrameLayout swipeDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeleteButton == null) {
        break missingId;
      }

      // The cast happens before the unavailableItemText lookup, so a root that is not a
      // SwipeRevealLayout fails with ClassCastException even if that view is also missing.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.unavailableItemText;
      MaterialTextView unavailableItemText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableItemText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again for rootView, making
      // rootView and swipeLayout the same object.
      return new ItemUnavailableShoppingCartBinding((SwipeRevealLayout) rootView, contentLayout,
          divider, priceText, productIcon, productInfo, subtotalText, swipeDeleteButton, swipeLayout,
          unavailableItemText);
    }
    // getResourceName turns the numeric ID into its package:type/name form and throws
    // Resources.NotFoundException if it can't be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
