/*
 * Binds a subcategory list item: a name text and a product count text. inflate attaches the
 * layout's views to the given parent and binds that parent. bind looks up name before productCount
 * and builds the binding only when both are found. Otherwise it throws, naming the first missing
 * id.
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

public final class ViewSubcategoryListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EllipsizingTextView name;

  @NonNull
  public final MaterialTextView productCount;

  /**
   * Takes productCount before name, which is the reverse of both the field order and the lookup
   * order; positional calls must follow this parameter order.
   */
  public ViewSubcategoryListItemBinding(@NonNull View rootView,
      @NonNull MaterialTextView productCount, @NonNull EllipsizingTextView name) {
    this.rootView = rootView;
    this.name = name;
    this.productCount = productCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubcategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup is running, so a break reports it. If name is found but
    // productCount is not, the message names R.ViewIds.productCount.
    missingId: {
      id = R.ViewIds.name;
      EllipsizingTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.productCount;
      MaterialTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      return new ViewSubcategoryListItemBinding(rootView, productCount, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSubcategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the item's views there, so the children are searched under
    // parent and parent becomes the root.
    inflater.inflate(R.layout.view_subcategory_list_item, parent);
    return bind(parent);
  }
}
