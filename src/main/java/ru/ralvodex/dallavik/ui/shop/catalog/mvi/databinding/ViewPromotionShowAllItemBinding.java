/*
 * Binds the promotion show-all item layout, exposing an open-all button text and a text view.
 * inflate adds the layout into the given parent and binds that parent as root. bind finds
 * openAllBtn, then text, and stops at the first one absent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_promotion_show_all_item}. */
public final class ViewPromotionShowAllItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final MaterialTextView openAllBtn;

  @NonNull
  public final MaterialTextView text;

  public ViewPromotionShowAllItemBinding(@NonNull View root,
      @NonNull MaterialTextView openAllBtn, @NonNull MaterialTextView text) {
    this.root = root;
    this.openAllBtn = openAllBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPromotionShowAllItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If openAllBtn is found and text is not, id is
    // R.ViewIds.text when the block is left, so that ID is named in the exception.
    missingId: {
      id = R.ViewIds.openAllBtn;
      MaterialTextView openAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAllBtn == null) {
        break missingId;
      }

      id = R.ViewIds.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewPromotionShowAllItemBinding(rootView, openAllBtn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPromotionShowAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is inflated into it and parent itself is returned as
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_promotion_show_all_item, parent);
    return bind(parent);
  }
}
