/*
 * Binds the promotion header item layout: an ellipsizing label and a show-all text. inflate places
 * the layout under the given parent and binds that parent as root. bind looks up label first, then
 * showAllBtn, and throws naming the first one not found.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_promotion_header_item}. */
public final class ViewPromotionHeaderItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final EllipsizingTextView label;

  @NonNull
  public final MaterialTextView showAllBtn;

  /**
   * The constructor takes showAllBtn before label, the reverse of field and lookup order; bind
   * passes them in this order, and any other caller must as well.
   */
  public ViewPromotionHeaderItemBinding(@NonNull View root, @NonNull MaterialTextView showAllBtn,
      @NonNull EllipsizingTextView label) {
    this.root = root;
    this.label = label;
    this.showAllBtn = showAllBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPromotionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a break leaves it on the absent view, which is
    // the ID the message reports.
    missingId: {
      id = R.ViewIds.label;
      EllipsizingTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.ViewIds.showAllBtn;
      MaterialTextView showAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllBtn == null) {
        break missingId;
      }

      return new ViewPromotionHeaderItemBinding(rootView, showAllBtn, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPromotionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached to parent, so parent becomes the root whose descendants
    // bind searches.
    inflater.inflate(R.layout.view_promotion_header_item, parent);
    return bind(parent);
  }
}
