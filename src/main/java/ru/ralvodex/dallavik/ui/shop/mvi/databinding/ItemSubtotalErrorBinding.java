/*
 * Binds the title text view of the subtotal error layout, which is inflated straight into a
 * caller-supplied parent instead of getting a root of its own. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemSubtotalErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView itemSubtotalErrorTitle;

  public ItemSubtotalErrorBinding(@NonNull View rootView,
      @NonNull MaterialTextView itemSubtotalErrorTitle) {
    this.rootView = rootView;
    this.itemSubtotalErrorTitle = itemSubtotalErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and checked for null at runtime despite the annotation; the layout is
   * always attached to it, with no detached option.
   */
  @NonNull
  public static ItemSubtotalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_subtotal_error, parent);
    // parent is bound, not the inflater's result, because the layout's views now live inside
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ItemSubtotalErrorBinding bind(@NonNull View rootView) {
    // item_subtotal_error_title is the only ID looked up, so it is the only one a failure can
    // name.
    int id;
    missingId: {
      id = R.id.item_subtotal_error_title;
      MaterialTextView itemSubtotalErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtotalErrorTitle == null) {
        break missingId;
      }

      return new ItemSubtotalErrorBinding(rootView, itemSubtotalErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
